/*
 * The adapter supplies item count and text; a drag only moves scrollingOffset, which onDraw adds
 * to each item's position, and release turns the offset into a whole number of items passed to
 * setCurrentItem, which clamps, stores and notifies. currentItem and scrollingOffset are the
 * shared state: onDraw reads both, touches write both, and the offset is always reset to 0 once a
 * drag settles.
 */
package library.tools.viewWidget.selectAddr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import library.tools.viewWidget.selectAddr.adapter.ArrayWheelAdapter;

/**
 * Vertical wheel showing a few items around the current one, which sits between two lines in
 * the middle. Dragging moves the items; on release the item nearest the middle becomes current
 * and the changing listeners are told.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    /**
     * Sets the measured height: the default 5 asks for five rows.
     */
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2.5 times the text size, e.g. 16 sp at density 2 is 32 px text and 80 px rows.
     */
    private final int itemHeight;
    // Drag distance since the finger went down; positive when the items moved down.
    private float scrollingOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        itemHeight = (int) (textSize * 2.5f);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Only the offset is reset; currentItem is kept and is clamped to the new adapter only by
        // a later setCurrentItem.
        scrollingOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps index to the adapter's items; when it differs from the current item the listeners
     * are called with the old and new index.
     */
    public void setCurrentItem(int index) {
        if (adapter != null) {
            // With an empty adapter this yields 0; with no adapter any index is taken as is.
            index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the text's middle sits on y: ascent is negative, so ascent -30 and
        // descent 8 give a shift of 11.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // One row beyond the visible half on each side, so items sliding in during a drag are
        // drawn: 5 visible items give half 3 and seven indexes.
        int half = visibleItems / 2 + 1;
        // The window of drawn indexes follows the drag in whole rows; a drag of 2.4 rows down
        // shifts it by 2 toward earlier items.
        int shift = Math.round(scrollingOffset / itemHeight);
        for (int i = currentItem - shift - half; i <= currentItem - shift + half; i++) {
            if (i < 0 || i >= adapter.getItemsCount()) {
                continue;
            }
            float y = centerY + (i - currentItem) * itemHeight + scrollingOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(adapter.getItemText(i).toString(), getWidth() / 2f, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            // Touches are consumed even without an adapter, so nothing behind the wheel gets them.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrollingOffset = 0;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastY;
                lastY = event.getY();
                // No dragging past the first or the last item.
                float max = currentItem * itemHeight;
                float min = -(adapter.getItemsCount() - 1 - currentItem) * itemHeight;
                scrollingOffset = Math.max(min, Math.min(max, scrollingOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Positive offset moves to earlier items: an offset of -2.4 rows rounds to -2, so
                // the target is currentItem + 2.
                int target = currentItem - Math.round(scrollingOffset / itemHeight);
                // Reset before setCurrentItem so the listeners and the redraw see the settled
                // position.
                scrollingOffset = 0;
                setCurrentItem(target);
                invalidate();
                break;
        }
        return true;
    }
}
