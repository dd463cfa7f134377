/*
 * The row's whole state lives in its scroll offset. Measuring sums the menu children's widths into
 * menuWidth, layout places every child side by side from x 0, and scrolling by up to menuWidth
 * slides the menu into view. onInterceptTouchEvent records the down point and claims horizontal
 * drags. onTouchEvent then follows the finger and, on release, calls setOpen. setOpen animates
 * through the Scroller, which computeScroll applies frame by frame, and it updates open so that a
 * later tap knows to close.
 */
package com.welretra.ccpark.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row whose first child fills the width and whose other children (the menu) wait beyond its
 * right edge. Swiping left reveals the menu; on release it opens when more than half is shown,
 * else it closes. While open, a tap on the content closes it. The listener hears each change.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Minimum travel in pixels, from the platform, before a move counts as a drag.
     */
    private final int touchSlop;
    private final Scroller scroller;
    private ScrollListener scrollListener;
    /**
     * menuWidth is recomputed on every measure and bounds the scroll range to 0..menuWidth.
     */
    private int menuWidth;
    private boolean open;
    /**
     * downX and downY stay at the ACTION_DOWN point to judge the drag direction, while lastX moves
     * with each handled event, so each MOVE scrolls by only its own delta.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child 0 must exist, or this fails. Its measured height becomes the row height that the
        // menu children are forced to.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // Under an UNSPECIFIED width, as in a horizontally scrolling parent, the row takes the
        // content's own width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu child is measured with its own layout width, capped by the row width, and
            // exactly the content height. A row with two 80px buttons gets a menuWidth of 160.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go left to right from 0, so the menu starts at the content's right edge, which
        // is the row width, and stays off screen until scrollX grows.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // While open, touches on the content are taken to close the menu.
                return open && ev.getX() < getWidth() - menuWidth;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move past the slop that is more horizontal than vertical is taken. With a
                // slop of 8, dx 20 and dy 5 start a drag, while dx 20 and dy 30 leave the event to
                // the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops an enclosing list from taking the gesture back once the swipe has
                    // started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the rest of the gesture coming here when no child took the
                // down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Starts drags that reach this view directly rather than through interception.
                // This check ignores vertical motion.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left makes the delta negative and scrollX larger, which
                    // reveals the menu. With menuWidth 160, the clamp turns 190 into 160 and -10
                    // into 0.
                    int x = getScrollX() - (int) (ev.getX() - lastX);
                    scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Half-way rule: with menuWidth 160, scrollX 81 opens and 80 closes, since 160
                    // / 2 is 80 and the test is strictly greater.
                    setOpen(getScrollX() > menuWidth / 2);
                } else if (open) {
                    // A tap without a drag closes an open menu; on a closed menu the tap changes
                    // nothing here.
                    setOpen(false);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void setOpen(boolean open) {
        int target = open ? menuWidth : 0;
        // The Scroller only computes positions over 200 ms; invalidate leads to computeScroll,
        // which applies them. Opening from scrollX 100 with menuWidth 160 runs a dx of 60.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        invalidate();
        // The listener hears only real changes. A release that keeps the state still animates
        // back, but sends no callback.
        if (open != this.open) {
            this.open = open;
            if (scrollListener != null) {
                if (open) {
                    scrollListener.onMenuOpened();
                } else {
                    scrollListener.onMenuClosed();
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation is over, which ends the chain of
        // redraws.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    public interface ScrollListener {
        void onMenuOpened();

        void onMenuClosed();
    }
}
