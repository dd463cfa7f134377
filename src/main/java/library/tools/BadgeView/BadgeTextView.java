/*
 * An AppCompatTextView with a badge: BadgeHelper reads the badge attributes from the same
 * AttributeSet, receives each new width and height in onSizeChanged, and draws after the text in
 * onDraw so the badge covers it.
 */
package library.tools.BadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BadgeTextView extends AppCompatTextView {

    private BadgeHelper badgeHelper;

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeHelper = new BadgeHelper(this, context, attrs);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        badgeHelper.updateAnchorSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badgeHelper.draw(canvas);
    }
}
