/*
 * Drives page turns from a self-reposting runnable on the view's own message queue;
 * startAutoScroll begins the chain, touches pause and restart it, and detaching stops it while the
 * autoScroll flag lets reattaching start it again.
 */
package library.tools.viewWidget.AutoViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that turns the page by itself every INTERVAL_MS once startAutoScroll is called. A
 * finger on the pager holds it; lifting the finger restarts the timer.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    private static final long INTERVAL_MS = 3000;

    private int direction = RIGHT;
    /**
     * Set once startAutoScroll runs and never cleared here, so touch handling and reattaching only
     * act after that call.
     */
    private boolean autoScroll;

    /**
     * Each run turns one page and reposts itself, so the chain goes on until removeCallbacks drops
     * it.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * LEFT turns back one page each time; any other value turns forward.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a repeated call from running two chains, which would turn pages
        // twice as often.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL_MS);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        // There is no wrap-around: at the last page (or the first, for LEFT) the task keeps
        // running but turns nothing.
        if (next >= 0 && next < adapter.getCount()) {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(scrollTask);
                postDelayed(scrollTask, INTERVAL_MS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so no page turns are posted while off screen.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
