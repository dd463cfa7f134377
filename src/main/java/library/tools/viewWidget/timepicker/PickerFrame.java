/*
 * Shared view builder for the date and time dialogs. setUp puts the button bar from panel above a
 * row of equal-width pickers and pins the dialog window to the bottom at full width. picker makes
 * a wheel with a clamped start value. The dialog classes call picker first and setUp last, passing
 * in their own click handlers.
 */
package library.tools.viewWidget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The pickers' content: a bar with 取消 and 确定 above the pickers; the dialogs' number pickers
 * stand side by side at the bottom of the screen.
 */
public final class PickerFrame {

    private PickerFrame() {
    }

    static void setUp(Dialog dialog, View.OnClickListener onCancel, View.OnClickListener onSure, NumberPicker... pickers) {
        Context context = dialog.getContext();
        LinearLayout root = panel(context, onCancel, onSure);

        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker picker : pickers) {
            // Blocks focus to the picker's text field, so the wheels can only be scrolled, not
            // typed into with the keyboard.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Zero width with weight 1 splits the row equally: three wheels get a third each.
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** A white column whose first row is the 取消 / 确定 bar; the caller adds the pickers below it. */
    public static LinearLayout panel(Context context, View.OnClickListener onCancel, View.OnClickListener onSure) {
        // 15 dp converted to pixels, for example 30 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(onCancel);
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setPadding(padding, padding, padding, padding);
        sure.setGravity(Gravity.END);
        sure.setOnClickListener(onSure);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        return root;
    }

    static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps into min..max before setting: a value of 1850 with the range 1900 to 2100 starts
        // at 1900.
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }
}
