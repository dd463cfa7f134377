/*
 * Full-screen transparent popup listing five share targets and a cancel button. Each target button
 * passes the clicked view to its own ShareListener method and then dismisses, while cancel only
 * dismisses. The listener is given at construction and captured by the click handlers, so it must
 * not be null. A release above the top edge of one stored share view closes the popup, and on API
 * 24 and later showAsDropDown sets the height to the space below the anchor.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.R;

import library.App.AppConfig;

public class SharePopup extends PopupWindow {

    private Context context;
    private View contentView;
    private TextView weiboText;

    public SharePopup(Context context, final ShareListener listener) {
        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_share, null);

        // Kept only as the reference edge for the outside-touch check below.
        weiboText = (TextView) contentView.findViewById(R.id.weibo);

        //QQ分享
        contentView.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the popup is still showing while it
                // executes; the other share buttons follow the same order.
                listener.onQqShare(v);
                dismiss();
            }
        });

        //QQ空间分享
        contentView.findViewById(R.id.qqZone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQzoneShare(v);
                dismiss();
            }
        });

        //微博分享
        contentView.findViewById(R.id.weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWeiboShare(v);
                dismiss();
            }
        });

        //微信分享
        contentView.findViewById(R.id.weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWeixinShare(v);
                dismiss();
            }
        });

        //微信朋友圈分享
        contentView.findViewById(R.id.weixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWeixinCircleShare(v);
                dismiss();
            }
        });

        //取消
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes and reports nothing to the listener.
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(AppConfig.screenWidth);
        setHeight(AppConfig.screenHeight);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above this view's top edge dismisses. Returning true for every event
                // keeps the gesture coming so ACTION_UP arrives.
                final int top = weiboText.getTop();
                int y = (int) event.getY();
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The height becomes the display height minus the anchor's bottom in screen coordinates,
        // so an anchor bottom of 300 on a 1920-pixel display gives 1620.
        if(Build.VERSION.SDK_INT >= 24){
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
    }

    /**
     * One method per share button, and each receives the view that was tapped.
     */
    public interface ShareListener{
        public void onWeixinShare(View v);
        public void onWeixinCircleShare(View v);
        public void onQqShare(View v);
        public void onQzoneShare(View v);
        public void onWeiboShare(View v);
    }
}
