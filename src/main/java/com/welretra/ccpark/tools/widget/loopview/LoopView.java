/*
 * The wheel's position is a single pixel offset, totalScrollY, which drags, flings and settling
 * animations change and onDraw reads. A touch first stops any running animation. Moves then shift
 * the offset directly, the GestureDetector flags a fling or a tap, and a release that was not a
 * fling calls smoothScroll. Animations run as steps inside a Ticker that is reposted on handler
 * every TICK_MS; startTicker stops the old one first, so only one runs. Callers set the items and
 * the initial position, then call configure.
 */
package com.welretra.ccpark.tools.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items; the item in the middle, between two lines, is the selected one. It can be
 * dragged, flung or tapped, always comes to rest with an item in the middle and then reports that
 * item to the listener. The list does not loop: it stops at the first and the last item.
 */
public class LoopView extends View {

    enum ScrollAction {
        // a tap: the tapped row moves to the middle
        CLICK,
        // a fling has run out: the nearest row moves to the middle
        FLING,
        // the finger let go without a fling: the nearest row moves to the middle
        DRAG
    }

    /**
     * Sets the default height, five rows, and how many rows onDraw checks around the middle.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final long TICK_MS = 10;

    /**
     * A LoopViewHandler built with this view; every Ticker posts to it, and FlingStep sends its
     * messages to it.
     */
    final Handler handler;
    // Pixels scrolled from the first item; item i is in the middle when this is i * itemHeight.
    int totalScrollY;
    OnItemSelectedListener onItemSelectedListener;

    private List<String> items = new ArrayList<>();
    private int initPosition;
    /**
     * 2.5 times the text size in pixels; where 16sp is 48px, rows are 120px.
     */
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * The running animation, or null; stopScroll cancels and clears it.
     */
    private Ticker ticker;
    private float lastY;
    /**
     * flung and tapped are reset on every ACTION_DOWN and set by the gesture callbacks, so they
     * describe only the current touch.
     */
    private boolean flung;
    private boolean tapped;
    // Rows between the middle and the tapped row, negative above the middle.
    private int tappedRows;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new LoopViewHandler(this);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        itemHeight = (int) (textSize * 2.5f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flung = true;
                // The fling starts its own ticker, and flung stops ACTION_UP from also settling
                // the wheel.
                startTicker(new FlingStep(velocityY));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tapped = true;
                // Rounds the distance from the centre to whole rows. With 120px rows and a 600px
                // view, a tap at y 430 gives (430 - 300) / 120 = 1.08, so 1 row below.
                tappedRows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        // Stores the caller's list reference without redrawing; configure must follow to place the
        // initial item.
        this.items = items;
    }

    public void setInitPosition(int position) {
        initPosition = position;
    }

    /**
     * Applies setItems and setInitPosition: the initial item goes to the middle.
     */
    public void configure() {
        stopScroll();
        // Places the initial item exactly in the middle: position 3 with 120px rows gives 360. The
        // position is used as given, and getSelectedItem clamps later reads.
        totalScrollY = initPosition * itemHeight;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Index of the item nearest the middle.
     */
    public int getSelectedItem() {
        // Rounding picks the nearest row: 170 / 120 = 1.42 gives 1, and 190 / 120 = 1.58 gives 2.
        // The clamp never passes the last index and returns 0 for an empty list.
        int index = Math.round(totalScrollY / (float) itemHeight);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    /**
     * Eases a row into the middle (see ScrollAction); when done, ScrollRunnable stops and the
     * selection is reported.
     */
    void smoothScroll(ScrollAction action) {
        int target = getSelectedItem();
        if (action == ScrollAction.CLICK) {
            // A tap moves by tappedRows from the nearest row, clamped to the list. With row 2
            // selected and a tap 2 rows below, 10 items give 4, while 3 items give 2.
            target = Math.max(0, Math.min(target + tappedRows, items.size() - 1));
        }
        // The ScrollRunnable is built with the distance still to go: target 4 with 120px rows and
        // totalScrollY 250 gives 480 - 250 = 230.
        startTicker(new ScrollRunnable(this, target * itemHeight - totalScrollY));
    }

    /**
     * Tells the listener the selected item a moment after the wheel came to rest.
     */
    void notifyItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new NotifySelectRunnable(this), 200L);
        }
    }

    void stopScroll() {
        if (ticker != null) {
            // Setting cancelled reaches a Ticker that is already running its step, which
            // removeCallbacks cannot. Without it, that run would repost itself.
            ticker.cancelled = true;
            handler.removeCallbacks(ticker);
            ticker = null;
        }
    }

    private void startTicker(Runnable step) {
        // Stopping first keeps a single animation, so a new fling or settle replaces the old one
        // instead of both moving totalScrollY.
        stopScroll();
        ticker = new Ticker(step);
        handler.post(ticker);
    }

    private int maxScrollY() {
        // The largest offset puts the last item in the middle, so 10 items at 120px give 1080. An
        // empty list gives 0, not a negative bound.
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to five rows, 600px at 120px rows, unless the parent fixes it; width
        // falls back to the suggested minimum.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two lines sit half a row above and below the centre, framing the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the text's ascent-to-descent box is centred on the row's y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // Only rows near the middle are drawn. With totalScrollY 250 and 120px rows, middle is 2
        // and half is 3, so rows -1 to 5 are tried and those outside the list are skipped.
        int middle = totalScrollY / itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            // Row 2 with totalScrollY 250 lands at 240 - 250 = 10px above the centre.
            float y = centerY + i * itemHeight - totalScrollY;
            // Only the row within half a row of the centre gets the dark colour; the others are
            // drawn grey.
            boolean inMiddle = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(inMiddle ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
            canvas.drawText(items.get(i), getWidth() / 2f, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The finger takes over at the current offset, and any fling or settle stops.
            stopScroll();
            flung = false;
            tapped = false;
            lastY = event.getY();
            if (getParent() != null) {
                // Keeps a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // The detector sees every event before the switch, so by ACTION_UP its fling or tap
        // callback has already set flung or tapped.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving down by 30px lowers totalScrollY by 30, bringing earlier items
                // toward the middle; the value is then clamped to 0..maxScrollY.
                totalScrollY -= (int) (event.getY() - lastY);
                totalScrollY = Math.max(0, Math.min(totalScrollY, maxScrollY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling, FlingStep handles the settling, so release settles only taps, as
                // CLICK, and everything else, as DRAG.
                if (!flung) {
                    smoothScroll(tapped ? ScrollAction.CLICK : ScrollAction.DRAG);
                }
                break;
        }
        return true;
    }

    // Runs its step every TICK_MS on the main thread until stopScroll.
    private final class Ticker implements Runnable {

        final Runnable step;
        boolean cancelled;

        Ticker(Runnable step) {
            this.step = step;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // The step may call stopScroll itself, as FlingStep does at its end, so cancelled is
            // checked again before reposting.
            step.run();
            if (!cancelled) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    }

    // Keeps moving after a fling and slows down; at a slow speed or an end of the list it asks
    // the handler to settle (message 2000).
    private final class FlingStep implements Runnable {

        float velocity;

        FlingStep(float velocityY) {
            velocity = velocityY;
        }

        @Override
        public void run() {
            int before = totalScrollY;
            // Moves by velocity times the 10 ms tick, so 3000 px/s moves 30px. A downward fling
            // has positive velocity and lowers totalScrollY, just as a drag does.
            totalScrollY -= (int) (velocity * TICK_MS / 1000f);
            totalScrollY = Math.max(0, Math.min(totalScrollY, maxScrollY()));
            // Each tick keeps 92% of the speed: 3000 becomes 2760, then 2539, and it drops below
            // 100 px/s after about 41 ticks.
            velocity *= 0.92f;
            // While the speed is at least 100 px/s, each tick moves at least 1px, so an unchanged
            // offset can only come from the clamp at an end.
            if (Math.abs(velocity) < 100 || totalScrollY == before) {
                // Stops before sending, so the Ticker running this step does not repost.
                stopScroll();
                handler.sendEmptyMessage(2000);
            } else {
                handler.sendEmptyMessage(1000);
            }
        }
    }
}
