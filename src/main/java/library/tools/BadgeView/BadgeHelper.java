/*
 * Draws a red badge in the top-right corner of a host view: the constructor reads count,
 * visibility, margins and color from XML attributes and fixes the badge size once, the host passes
 * its size to updateAnchorSize, and the host's onDraw calls draw. A count of 0 gives a plain dot,
 * 1 to 9 a circle with the number, 10 and above a rounded rectangle, and more than 99 shows "99+".
 */
package library.tools.BadgeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welretra.ccpark.R;

/**
 * 小红点控件
 */
public class BadgeHelper {

    private int density;
    private int marginTop = 0;
    private int marginRight = 0;
    private int badgeCount = 0;
    private int radius;

    private View targetView;
    private RectF badgeRect;
    private boolean visible = false;
    public int badgeColor = Color.parseColor("#FD3737");

    private Paint backgroundPaint;
    private Paint textPaint;
    private Context context;

    private int badgeWidth, badgeHeight;
    private int anchorWidth, anchorHeight;

    /**
     * 设置小红点的依赖控件和属性
     */
    public BadgeHelper(View targetView, Context context, AttributeSet attrs) {
        this.targetView = targetView;
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);

        // 获取小红点相关的xml属性.
        marginTop = a.getDimensionPixelOffset(R.styleable.BadgeView_badgeMarginTop, 0);
        marginRight = a.getDimensionPixelOffset(R.styleable.BadgeView_badgeMarginRight, 0);
        badgeCount = a.getInteger(R.styleable.BadgeView_badgeCount, 0);
        visible = a.getBoolean(R.styleable.BadgeView_badgeVisible, false);
        badgeColor = a.getColor(R.styleable.BadgeView_badgeColor, badgeColor);
        // A positive count turns the badge on even when badgeVisible is false or absent.
        if (badgeCount > 0) {
            visible = true;
        }

        // 初始化画笔
        initPaints();

        a.recycle();
    }

    /**
     * 绘制小红点
     */
    protected void draw(Canvas canvas) {
        synchronized (this) {
            // The round-rect branch uses badgeRect, which only updateAnchorSize builds, so the
            // host must have been sized before a count of 10 or more is drawn.
            if (visible) {
                // 默认绘制圆形小红点
                if (badgeCount < 10) {
                    // 绘制圆形背景
                    canvas.drawCircle(anchorWidth - badgeWidth / 2 - marginRight, badgeHeight / 2
                            + marginTop, radius, backgroundPaint);
                } else {
                    // 绘制带有圆角的小红点
                    canvas.drawRoundRect(badgeRect, (int) (badgeWidth * 0.6), (int) (badgeWidth * 0.6), backgroundPaint);
                }

                // A visible badge with count 0 is drawn as a bare dot with no text.
                if (badgeCount > 0) {
                    // 绘制文本
                    Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
                    // Baseline that centers the text vertically, since top is negative: with
                    // badgeHeight 40, top -30 and bottom 8 the baseline is (40 - 8 + 30) / 2 = 31,
                    // so the glyph box spans 1 to 39.
                    int y = (0 + badgeHeight - fm.bottom - fm.top) / 2;

                    canvas.drawText(badgeCount > 99 ? "99+" : badgeCount + "",
                                    anchorWidth - badgeWidth / 2 - marginRight,
                                    y + marginTop,
                                    textPaint);
                }
            }
        }
    }

    /**
     * 记录依赖控件的尺寸并计算小红点区域
     */
    protected void updateAnchorSize(int valueWidth, int valueHeight) {
        this.anchorWidth = valueWidth;
        this.anchorHeight = valueHeight;
        // Has the same center as the circle in draw: the right edge sits marginRight in from the
        // anchor's right edge and the top sits marginTop down.
        badgeRect = new RectF(anchorWidth - badgeWidth - marginRight, marginTop, anchorWidth - marginRight, badgeHeight + marginTop);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // Pixel size of 1 dp; every badge size in updateSize is a multiple of it.
        density = BadgeDimensions.dpToPx(this.context, 1.0F);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(badgeColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        updateSize();
    }

    /**
     * 更新尺寸和小红点的样式
     */
    private void updateSize() {

        // 计算小红点的宽度
        if (badgeCount >= 10) {
            badgeWidth = density * BadgeDimensions.getWideBadgeWidth(context);
            badgeHeight = density * BadgeDimensions.getBadgeSize(context);
        } else if (badgeCount > 0) {
            badgeWidth = density * BadgeDimensions.getBadgeSize(context);
            badgeHeight = density * BadgeDimensions.getBadgeSize(context);
        } else {
            badgeHeight = badgeWidth = density * BadgeDimensions.getDotSize(context);
        }

        // 计算半径
        radius = badgeWidth / 2;
        if (badgeCount > 99) {
            textPaint.setTextSize(badgeHeight * 0.7f);
        } else {
            textPaint.setTextSize(badgeHeight * 0.8f);
        }
        targetView.invalidate();
    }
}
