/*
 * A RelativeLayout carrying a badge: the helper is given the layout's size whenever it changes and
 * paints in onDraw, which runs before the children are drawn, so any child overlapping the corner
 * covers the badge.
 */
package library.tools.BadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BadgeRelativeLayout extends RelativeLayout {

    private BadgeHelper badgeHelper;

    public BadgeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeHelper = new BadgeHelper(this, context, attrs);
        // A layout draws itself only when told to, and the badge is drawn in onDraw.
        setWillNotDraw(false);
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
