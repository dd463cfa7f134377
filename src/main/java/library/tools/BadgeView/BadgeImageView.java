/*
 * An ImageView that overlays a badge: a BadgeHelper built from the same XML attributes gets the
 * view's size on each size change and paints after the image in onDraw, so the badge sits on top.
 */
package library.tools.BadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BadgeImageView extends ImageView {

    private BadgeHelper badgeHelper;

    public BadgeImageView(Context context, AttributeSet attrs) {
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
