/*
 * A bottom popup lets the user pick a car type from a string-array resource on a wheel view and
 * passes the pick to a listener. The constructor wires everything. Scrolling the wheel updates
 * selectedCarType; confirm passes that value to OnCarTypeSelectedListener and dismisses. Cancel,
 * or a tap above the panel, only dismisses. The constructor dims the host Activity to 0.6 alpha
 * and the dismiss listener restores it to 1, so the context must be an Activity.
 */
package library.tools.viewWidget.xrecyclerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.R;
import com.welretra.ccpark.tools.widget.loopview.LoopView;
import com.welretra.ccpark.tools.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import library.tools.util.ActivityUtils;

/**
 * 选择车型的弹窗
 */

public class CarTypePopupWindow extends PopupWindow {

    /**
     * This value is sent when the wheel is never moved. It is a literal rather than carTypes[0],
     * though the wheel starts at position 0.
     */
    private String selectedCarType = "轿车";
    private Context context;
    private View rootView;
    private TextView confirmButton, cancelButton;
    private LinearLayout timePanel;
    private LoopView loopView;

    public CarTypePopupWindow(final Context context, final OnCarTypeSelectedListener listener) {
        super(context);
        this.context = context;

        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_car, null);
        confirmButton = (TextView) rootView.findViewById(R.id.text_sure);
        cancelButton = (TextView) rootView.findViewById(R.id.text_cancel);
        final String[] carTypes = context.getResources().getStringArray(R.array.carType);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < carTypes.length; i++) {
            list.add(carTypes[i]);
        }
        timePanel = (LinearLayout) rootView.findViewById(R.id.ll_stop_time);
        loopView = (LoopView) rootView.findViewById(R.id.loopView);
        loopView.setItems(list);
        loopView.setInitPosition(0);
        loopView.configure();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel's index points into the same array the list was built from, so
                // positions line up.
                selectedCarType = carTypes[index];
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCarTypeSelected(selectedCarType);
                dismiss();
            }
        });

        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dimming happens at construction, not when the popup is shown. The cast throws
        // ClassCastException if the context is not an Activity.
        ActivityUtils.setBackgroundAlpha((Activity) context, 0.6f);

        // 点击面板上方的空白区域时关闭弹窗
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This is the panel top in rootView coordinates; a release above it, in the
                // transparent area, dismisses the popup. Returning true consumes every touch on
                // the root view.
                int height = timePanel.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ActivityUtils.setBackgroundAlpha((Activity) context, 1f);
            }
        });
    }

    public interface OnCarTypeSelectedListener {
        void onCarTypeSelected(String carType);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later, the height is set to the space between the anchor's visible bottom
        // and the screen bottom. For example, a 1920px screen with an anchor bottom of 400 gives
        // 1520.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
