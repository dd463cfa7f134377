/*
 * Builds a wheel of hour labels inside a panel with cancel and confirm handlers, and maps the
 * chosen position back to an hour count; showing dims the activity window and every dismissal,
 * whatever its cause, restores it.
 */
package library.tools.viewWidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welretra.ccpark.tools.widget.loopview.LoopView;

import library.tools.viewWidget.timepicker.PickerFrame;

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
        // context must be an Activity, or this cast throws.
        activity = (Activity) context;
        final List<String> hours = new ArrayList<>();
        // maxTime below 1 leaves the list empty.
        for (int i = 1; i <= maxTime; i++) {
            hours.add(i + "小时");
        }
        final LoopView loopView = new LoopView(context);
        loopView.setItems(hours);
        loopView.setInitPosition(0);
        loopView.configure();
        // The first handler only closes; the second reports the selection and then closes.
        LinearLayout root = PickerFrame.panel(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = loopView.getSelectedItem();
                // Position 0 is 1 hour, so index + 1 is the hour count: position 2 gives the third
                // label and 3.
                listener.onTimeSelected(hours.get(index), index + 1);
                dismiss();
            }
        });
        root.addView(loopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable let the back key or a tap outside dismiss the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, so the dim from showAtLocation never stays.
                DialogHelper.setBackgroundAlpha(activity, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method dims; other show paths skip it, while dismissal still resets alpha
        // to 1.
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
