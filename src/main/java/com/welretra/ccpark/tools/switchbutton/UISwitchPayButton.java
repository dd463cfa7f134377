/*
 * A slide switch on CheckBox that differs from the other switch only in its images: btn_on and
 * btn_off for the track, and btn_light for both thumb states. It draws the scaled bitmaps itself
 * and keeps its own checked flag. A short tap animates toward the opposite state. A drag moves the
 * thumb with the finger, and on release it animates to the side the thumb passed. A Handler steps
 * the animation every 16 ms. When the thumb reaches an end, setChecked is posted, and it snaps the
 * thumb, swaps the track and calls the listeners.
 */
package com.welretra.ccpark.tools.switchbutton;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welretra.ccpark.R;

public class UISwitchPayButton extends CheckBox {


    private float bgWidth, bgHeight, thumbWidth;//背景资源宽、高，按钮宽
    private float minThumbX, maxThumbX, thumbX;//按钮最小X，最大X，最终X
    private float animationPosition, animationVelocity, animationDistance;// 动画X位置，X速度，X距离
    private float pressStartThumbX, touchDownX, touchDownY;//按下时X坐标，按下时位置X，Y
    private Paint paint;
    private Bitmap onBackground, offBackground;//ON背景图，OFF背景图
    private Bitmap thumbNormal, thumbPressed, thumbBitmap;//正常图片，按下图片，当前图片
    private Bitmap backgroundBitmap; //当前背景
    private RectF bounds;
    private final int fullAlpha = 255;
    /**
     * 255 when enabled or 85 when disabled; applied to the whole drawing in onDraw.
     */
    private int alpha = fullAlpha;
    /**
     * True from the start, so the switch first shows on with the thumb at maxThumbX.
     */
    private boolean checked = true;//按钮是否选中
    private boolean animating;//滑动动画是否进行中
    /**
     * The side a release animates to; set on ACTION_DOWN, then recomputed on each move.
     */
    private boolean pendingChecked;//滑动是否位移超过一半，是否选中
    private int touchSlop, tapTimeout;//手动可触发滑动最小值，单击事件

    private ClickRunnable clickRunnable;

    /**
     * Used as a speed in pixels per second after init scales it by the display density.
     */
    private final float thresholdDp = 350;
    /**
     * Pixel sizes that replace both attributes when either one is absent.
     */
    private final int defaultWidth = 82;
    private final int defaultHeight = 50;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener widgetCheckedChangeListener;

    /**
     * Stops a listener's own call to setChecked from notifying the listeners again.
     */
    private boolean notifying;

    public UISwitchPayButton(Context context) {
        this(context, null);
    }

    public UISwitchPayButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchPayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.WHITE);//背景画笔
        Resources resources = context.getResources();
        // 获取自定义参数，这里是开关的宽，高
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        int width = ta.getDimensionPixelSize(R.styleable.SwitchButton_switchWidth, 0);
        int height = ta.getDimensionPixelSize(R.styleable.SwitchButton_switchHeight, 0);
        ta.recycle();

        // Both values fall back together, e.g. a height of 40 with no width still gives 82 x 50.
        if (width <= 0 || height <= 0) {
            width = defaultWidth;
            height = defaultHeight;
        }
        tapTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 背景按钮，分为选中和没选中
        onBackground = BitmapFactory.decodeResource(resources, R.mipmap.btn_on);
        offBackground = BitmapFactory.decodeResource(resources, R.mipmap.btn_off);
        // 中间按钮，区分按下和非按下。可通过自定义属性进行宽高设置。
        thumbNormal = BitmapFactory.decodeResource(resources, R.mipmap.btn_light);
        // Both thumb states load the same resource, so the pressed swap in onTouchEvent shows the
        // same image.
        thumbPressed = BitmapFactory.decodeResource(resources, R.mipmap.btn_light);

        // 按钮bitmap进行放缩处理。
        onBackground = Bitmap.createScaledBitmap(onBackground, width, height, true);
        offBackground = Bitmap.createScaledBitmap(offBackground, width, height, true);
        // The thumb is scaled to a square of the track height, e.g. 50 x 50 with the defaults.
        thumbNormal = Bitmap.createScaledBitmap(thumbNormal, height, height, true);
        thumbPressed = Bitmap.createScaledBitmap(thumbPressed, height, height, true);

        thumbBitmap = thumbNormal;
        backgroundBitmap = checked ? onBackground : offBackground;

        bgWidth = onBackground.getWidth();
        bgHeight = onBackground.getHeight();
        thumbWidth = thumbNormal.getWidth();
        minThumbX = 0;
        // With the defaults the thumb can move from 0 to 82 - 50 = 32.
        maxThumbX = bgWidth - thumbWidth;

        thumbX = checked ? maxThumbX : minThumbX;

        // 根据当前display类，进行参数设置，此处可用作下拉偏移量dp
        final float density = resources.getDisplayMetrics().density;
        // Pixels per second, rounded; at density 3 this is (int)(1050 + 0.5) = 1050, or 16.8 px
        // per frame.
        animationDistance = (int) (thresholdDp * density + 0.5f);

        // Sized to the track for the alpha layer in onDraw.
        bounds = new RectF(0, 0, bgWidth, bgHeight);
    }

    /**
     * 设置是否可用
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // 255 / 3 = 85 in integer division.
        alpha = enabled ? fullAlpha : fullAlpha / 3;
        super.setEnabled(enabled);
    }

    @Override
    public boolean isChecked() {
        // Reads this class's field, which setChecked maintains, not the superclass state.
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Delays the commit by 10 ms so it follows the final animation frame.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {
            public void run() {
                setChecked(checked);
            }
        }, 10);
    }

    /**
     * 设置是否选中
     *
     * @param value
     */
    @Override
    public void setChecked(boolean value) {
        // An unchanged value returns early, with no redraw and no listener calls.
        if (checked != value) {
            checked = value;
            thumbX = checked ? maxThumbX : minThumbX;
            backgroundBitmap = checked ? onBackground : offBackground;
            invalidate();

            if (!notifying) {
                notifying = true;
                if (onCheckedChangeListener != null) {
                    // Only this branch puts back the normal thumb image before the public listener
                    // runs.
                    thumbBitmap = thumbNormal;
                    invalidate();
                    onCheckedChangeListener.onCheckedChanged(this, this.checked);
                }
                if (widgetCheckedChangeListener != null) {
                    widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }
    }

    /**
     * 设置监听事件
     *
     * @param listener
     */
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Register a callback to be invoked when the checked state of this button
     * changes. This callback is used for internal purpose only.
     *
     * @param listener Interface definition for a callback to be invoked when the checked
     *                 state is changed.
     * @hide
     */
    void setOnCheckedChangeWidgetListener(CompoundButton.OnCheckedChangeListener listener) {
        // Called after the public listener whenever setChecked changes the state outside a
        // notification.
        widgetCheckedChangeListener = listener;
    }

    /**
     * 触摸事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // 获取当前触摸位置的X,Y坐标
        float x = ev.getX();
        float y = ev.getY();
        // 移动差值,getXVelocity方法监控的是上一个事件和当前事件的区别。因此此处使用getX()
        final float deltaX = Math.abs(x - touchDownX);
        final float deltaY = Math.abs(y - touchDownY);

        switch (action) {
            // 按下操作
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();
                if (parent != null) {
                    // Asks ancestors not to intercept, so a scroll container doesn't steal the
                    // horizontal drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                //按下记录操作
                touchDownX = x;
                touchDownY = y;
                thumbBitmap = thumbPressed;
                // The drag offset is added to the thumb's rest position for the current state.
                pressStartThumbX = checked ? maxThumbX : minThumbX;
                // A release without a drag keeps the current state.
                pendingChecked = checked;
                break;
            }

            // 放开操作
            case MotionEvent.ACTION_UP: {
                thumbBitmap = thumbNormal;

                // 记录放开时间
                final long eventTime = ev.getEventTime();
                final long downTime = ev.getDownTime();
                final long deltaTime = eventTime - downTime;
                // 单击事件（此处通过 单击事件点击差，判断是否为单击事件。）
                if (deltaY < touchSlop && deltaX < touchSlop && deltaTime < tapTimeout) {
                    if (clickRunnable == null) {
                        clickRunnable = new ClickRunnable();
                    }
                    // If the view isn't attached, post fails and performClick runs right away.
                    if (!post(clickRunnable)) {
                        performClick();
                    }
                }
                // 滑动事件
                else {
                    // 使用是否超过按钮位置中心为判断
                    startAnimation(pendingChecked);
                }
                break;
            }

            // 滑动事件
            case MotionEvent.ACTION_MOVE: {
                final long time = ev.getEventTime();
                final long downTime = ev.getDownTime();
                final long elapsed = time - downTime;
                // Finger offset from the press, e.g. from on (32) moving 10 px left gives 22.
                thumbX = pressStartThumbX + ev.getX() - touchDownX;
                if (thumbX >= maxThumbX) {
                    thumbX = maxThumbX;
                }
                if (thumbX <= minThumbX) {
                    thumbX = minThumbX;
                }
                //手指移动过程中用于判断松手需不需要滑动到 ON/OFF，使用中间点判断。
                pendingChecked = thumbX > (bgWidth / 2 - thumbWidth / 2);
                break;
            }
            default:
                break;
        }

        invalidate();
        // A disabled switch leaves the ACTION_DOWN unconsumed, so it gets no ACTION_MOVE or
        // ACTION_UP for that gesture.
        return isEnabled();
    }


    @Override
    public boolean performClick() {
        // The state changes later, when the animation reaches the opposite end.
        startAnimation(!checked);
        return true;
    }

    /**
     * 绘制UI
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Wraps both bitmaps in one layer so the disabled alpha fades them together.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        canvas.drawBitmap(thumbBitmap, thumbX, 0, paint);
        canvas.restore();
    }

    /**
     * 测定View宽度
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured size is fixed to the track bitmap whatever the parent allows.
        setMeasuredDimension((int) bgWidth, (int) bgHeight);
    }


    /**
     * 开始移动滑动块
     *
     * @param newChecked
     */
    private void startAnimation(boolean newChecked) {
        animating = true;
        animationVelocity = newChecked ? animationDistance : -animationDistance;
        // Starts from wherever the thumb is, e.g. a drag released at 22 moves on from 22.
        animationPosition = thumbX;
        // A loop still running is dropped, so one loop moves the thumb.
        handler.removeMessages(1000);
        new AnimationRunnable().run();
    }

    /**
     * 停止移动滑动快
     */
    private void stopAnimation() {
        animating = false;
    }

    /**
     * 进行移动动画
     */
    private void advanceAnimation() {
        // Each frame advances by speed x 16 ms, e.g. 1050 px/s moves 16.8 px, so 0 to 32 takes two
        // frames (16.8, then 33.6 clamped).
        animationPosition += animationVelocity * 16f / 1000;

        // Reaching an end stops the loop and posts the matching state; the position is clamped
        // into range first.
        if (animationPosition <= minThumbX) {
            stopAnimation();
            animationPosition = minThumbX;
            setCheckedDelayed(false);
        } else if (animationPosition >= maxThumbX) {
            stopAnimation();
            animationPosition = maxThumbX;
            setCheckedDelayed(true);
        }

        thumbX = animationPosition;
        invalidate();
    }

    /**
     * 移动线程
     */
    private final class AnimationRunnable implements Runnable {
        public void run() {
            if (animating) {
                advanceAnimation();
                // Reposts after every step; the extra run after the final frame finds animating
                // false and stops.
                postFrame(this);
            }
        }
    }

    private class ClickRunnable implements Runnable {
        public void run() {
            performClick();
        }
    }

    /**
     * Runs the Runnable held in each what-1000 message on the looper of the thread that built the
     * view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    if (msg.obj != null)
                        ((Runnable) msg.obj).run();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 暂停。主要用于滑动时16毫秒停顿效果，实现平滑滑动。
     *
     * @param runnable
     */
    public void postFrame(Runnable runnable) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = runnable;
        // 16 ms between frames, which matches the step size in advanceAnimation.
        handler.sendMessageDelayed(msg, 16);
    }
}
