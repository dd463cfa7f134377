/*
 * Intercepts the finger-up event, measures the right compound drawable's span from the view's
 * right padding, and routes hits to the listener instead of EditText's own handling.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * EditText that reports a tap on its right compound drawable (e.g. clear or show-password icon).
 */
public class CustomEditTextRight extends EditText {

    private DrawableRightListener drawableRightListener;

    public CustomEditTextRight(Context context) {
        super(context);
    }

    public CustomEditTextRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.drawableRightListener = listener;
    }

    /**
     * A finger lifted over the right drawable (between its left edge and the right padding) goes
     * to the listener and is consumed; other touches behave as in EditText.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && drawableRightListener != null) {
            // Compound drawables come in left, top, right, bottom order, so index 2 is the right
            // one.
            Drawable right = getCompoundDrawables()[2];
            if (right != null) {
                int rightEdge = getWidth() - getPaddingRight();
                // Only the horizontal position is tested: width 300, right padding 10 and a
                // 24-pixel drawable give a hit zone from 266 to 290 at any height.
                int leftEdge = rightEdge - right.getBounds().width();
                if (event.getX() >= leftEdge && event.getX() <= rightEdge) {
                    drawableRightListener.onDrawableRightClick(this);
                    // Returning true keeps EditText from also handling this up event.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }
}
