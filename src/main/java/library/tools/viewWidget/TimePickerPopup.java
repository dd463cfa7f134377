package library.tools.viewWidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.tools.widget.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup to pick a parking duration of 1 to maxTime hours. The screen is dimmed while it
 * shows.
 */
public class TimePickerPopup extends PopupWindow {

    private final Activity activity;

    public TimePickerPopup(Context context, final OnTimeSelectListener listener, int maxTime) {
        super(context);
        activity = (Activity) context;
        final List<String> hours = new ArrayList<>();
        for (int i = 1; i <= maxTime; i++) {
            hours.add(i + "小时");
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setPadding(padding, padding, padding, padding);
        sure.setGravity(Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        final LoopView loopView = new LoopView(context);
        loopView.setItems(hours);
        loopView.setInitPosition(0);
        loopView.configure();
        root.addView(loopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = loopView.getSelectedItem();
                listener.onTimeSelected(hours.get(index), index + 1);
                dismiss();
            }
        });

        setContentView(root);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogHelper.setBackgroundAlpha(activity, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        DialogHelper.setBackgroundAlpha(activity, 0.6f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnTimeSelectListener {
        /**
         * time is the shown text, e.g. "3小时"; timeLen the hours, 3.
         */
        void onTimeSelected(String time, int timeLen);
    }
}
