/*
 * Every key press flows through input or delete, which update the shared chars array and count,
 * redraw the cells and then call notifyChanged; that method reports to both listeners and either
 * hides the keyboard when count reaches length or switches the key page. length and count together
 * decide which cells show, which cell is framed and which page is up. The keyboard is built lazily
 * on the first tap and then reused, being added to and removed from its container rather than
 * rebuilt.
 */
package library.tools.viewWidget.carInputView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Licence plate entry: a row of character cells, 7 for a normal plate and 8 for a new-energy
 * plate, typed on its own keyboard. A tap on the cells shows the keyboard at the bottom of the
 * container given to setKeyboardContainerLayout; the first key page offers the province
 * characters, the next one digits and letters (no I or O). When the last cell is filled the
 * plate is reported and the keyboard hides. Both listener shapes may be set; they hear the same
 * events.
 */
public class LicensePlateView extends LinearLayout {

    private static final int NORMAL_LENGTH = 7;
    private static final int NEW_ENERGY_LENGTH = 8;
    /**
     * 31 keys in four rows; the last row also gets the delete key.
     */
    private static final String[][] PROVINCE_ROWS = {
            {"京", "津", "沪", "渝", "冀", "豫", "云", "辽"},
            {"黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣"},
            {"鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽"},
            {"贵", "粤", "青", "藏", "川", "宁", "琼"}};
    /**
     * Each string becomes one key per character in buildKeyboard.
     */
    private static final String[] ALNUM_ROWS = {"1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM"};
    /**
     * The label doubles as the key's identity: key() compares the text against it to tell delete
     * from input.
     */
    private static final String DELETE = "删除";

    /**
     * Both arrays are sized for the longer plate, so changing length only hides or shows the
     * eighth cell and drops characters.
     */
    private final TextView[] cells = new TextView[NEW_ENERGY_LENGTH];
    /**
     * Positions at or after count hold null, which refreshCells shows as empty text.
     */
    private final String[] chars = new String[NEW_ENERGY_LENGTH];
    private int length = NORMAL_LENGTH;
    /**
     * Number of typed characters, from 0 to length; it is also the index of the next cell to fill.
     */
    private int count;

    /**
     * Must be set before the first tap: showKeyboard adds to it without a null check.
     */
    private ViewGroup keyboardContainer;
    private LinearLayout keyboard;
    private LinearLayout provincePage;
    private LinearLayout alnumPage;

    private OnPlateInputListener plateInputListener;
    private InputListener inputListener;

    public LicensePlateView(Context context) {
        this(context, null);
    }

    /**
     * All eight cells are created up front; refreshCells at the end hides the eighth for the
     * default length of 7.
     */
    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = dp(3);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setMinHeight(dp(44));
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(cell, lp);
            cells[i] = cell;
        }
        // The cells set no listener of their own, so a tap on any of them reaches this one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
        refreshCells();
    }

    public void setInputListener(OnPlateInputListener listener) {
        plateInputListener = listener;
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /**
     * The keyboard is added to this container, at its bottom, when shown.
     */
    public void setKeyboardContainerLayout(ViewGroup container) {
        keyboardContainer = container;
    }

    public void setNormalPlate() {
        setLength(NORMAL_LENGTH);
    }

    public void setNewEnergyPlate() {
        setLength(NEW_ENERGY_LENGTH);
    }

    /**
     * Same effect as setNormalPlate; setEnergyCarMode likewise matches setNewEnergyPlate.
     */
    public void setCommonCarMode() {
        setLength(NORMAL_LENGTH);
    }

    public void setEnergyCarMode() {
        setLength(NEW_ENERGY_LENGTH);
    }

    // Characters beyond the new length are dropped; when something was typed, the listeners hear
    // whether the plate is now complete.
    private void setLength(int newLength) {
        // Example: with 8 typed, switching to 7 clears chars[7], count becomes 7 and notifyChanged
        // reports the 7-character plate as complete and hides the keyboard; with 7 typed,
        // switching to 8 reports incomplete instead.
        length = newLength;
        while (count > length) {
            chars[--count] = null;
        }
        refreshCells();
        if (count > 0) {
            notifyChanged();
        }
    }

    private void input(String key) {
        // Keys pressed once the plate is full are ignored, with no callbacks.
        if (count < length) {
            chars[count++] = key;
            refreshCells();
            notifyChanged();
        }
    }

    private void delete() {
        if (count > 0) {
            chars[--count] = null;
            refreshCells();
            notifyChanged();
        }
    }

    private void notifyChanged() {
        // Changed always comes first, then complete or incomplete; InputListener hears only
        // completion.
        if (plateInputListener != null) {
            plateInputListener.onPlateInputChanged();
        }
        if (count == length) {
            StringBuilder plate = new StringBuilder();
            for (int i = 0; i < count; i++) {
                plate.append(chars[i]);
            }
            if (plateInputListener != null) {
                plateInputListener.onPlateInputComplete(plate.toString());
            }
            if (inputListener != null) {
                inputListener.onPlateInput(plate.toString());
            }
            hideKeyboard();
        } else {
            if (plateInputListener != null) {
                plateInputListener.onPlateInputIncomplete();
            }
            // showKeyPage only switches pages on an existing keyboard and never adds a hidden one
            // back; deleting down to zero brings the province page back.
            showKeyPage();
        }
    }

    // The cell to be typed next has an orange frame.
    private void refreshCells() {
        // When count equals length the framed index is hidden or past the array, e.g. 7 of 7
        // frames the GONE eighth cell, so a complete plate shows no orange frame.
        for (int i = 0; i < cells.length; i++) {
            cells[i].setVisibility(i < length ? VISIBLE : GONE);
            cells[i].setText(chars[i] == null ? "" : chars[i]);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setCornerRadius(dp(4));
            frame.setStroke(dp(1), Color.parseColor(i == count ? "#FF5A00" : "#CCCCCC"));
            cells[i].setBackground(frame);
        }
    }

    private void showKeyboard() {
        if (keyboard == null) {
            keyboard = buildKeyboard();
        }
        // The page is chosen before attaching, so the keyboard appears on the right page for
        // count.
        showKeyPage();
        // The parent check keeps a second tap from adding the view twice, which ViewGroup rejects,
        // and from repeating onKeyboardShown.
        if (keyboard.getParent() == null) {
            keyboardContainer.addView(keyboard, keyboardLayoutParams());
            if (inputListener != null) {
                inputListener.onKeyboardShown();
            }
        }
    }

    private void hideKeyboard() {
        // Removes from whatever parent holds it, and only reports when it was actually shown.
        if (keyboard != null && keyboard.getParent() != null) {
            ((ViewGroup) keyboard.getParent()).removeView(keyboard);
            if (inputListener != null) {
                inputListener.onKeyboardHidden();
            }
        }
    }

    private void showKeyPage() {
        if (keyboard != null) {
            provincePage.setVisibility(count == 0 ? VISIBLE : GONE);
            alnumPage.setVisibility(count == 0 ? GONE : VISIBLE);
        }
    }

    private ViewGroup.LayoutParams keyboardLayoutParams() {
        // Params match the container type so the keyboard sits at the bottom; any other ViewGroup
        // gets plain params and places it by its own rules.
        if (keyboardContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            return lp;
        }
        if (keyboardContainer instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout buildKeyboard() {
        Context context = getContext();
        LinearLayout board = new LinearLayout(context);
        board.setOrientation(VERTICAL);
        board.setBackgroundColor(Color.parseColor("#D2D5DB"));
        // Clickable so taps between keys are consumed by the board rather than passed to views
        // beneath.
        board.setClickable(true);

        TextView done = new TextView(context);
        done.setText("完成");
        done.setTextColor(Color.parseColor("#FF5A00"));
        done.setGravity(Gravity.END);
        done.setPadding(dp(12), dp(8), dp(12), dp(8));
        // Done only hides; it reports nothing and keeps the typed characters.
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        board.addView(done, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        provincePage = new LinearLayout(context);
        provincePage.setOrientation(VERTICAL);
        for (int r = 0; r < PROVINCE_ROWS.length; r++) {
            provincePage.addView(keyRow(PROVINCE_ROWS[r], r == PROVINCE_ROWS.length - 1));
        }
        alnumPage = new LinearLayout(context);
        alnumPage.setOrientation(VERTICAL);
        for (int r = 0; r < ALNUM_ROWS.length; r++) {
            // The zero-width split at every position except the start yields single characters,
            // e.g. "ZXCVBNM" gives 7 keys.
            alnumPage.addView(keyRow(ALNUM_ROWS[r].split("(?!^)"), r == ALNUM_ROWS.length - 1));
        }
        board.addView(provincePage);
        board.addView(alnumPage);
        return board;
    }

    private LinearLayout keyRow(String[] keys, boolean withDelete) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        for (String key : keys) {
            row.addView(key(key, 1));
        }
        if (withDelete) {
            row.addView(key(DELETE, 2));
        }
        return row;
    }

    private TextView key(final String text, float weight) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        key.setTextColor(Color.parseColor("#333333"));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        key.setBackground(bg);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DELETE.equals(text)) {
                    delete();
                } else {
                    input(text);
                }
            }
        });
        // Zero width with a weight shares the row's width among keys by weight, e.g. a row of 7
        // keys plus delete splits it into nine parts.
        LayoutParams lp = new LayoutParams(0, dp(42), weight);
        lp.setMargins(dp(2), dp(3), dp(2), dp(3));
        key.setLayoutParams(lp);
        return key;
    }

    private int dp(float dp) {
        // The cast truncates: 3 dp at density 1.5 is 4.5, giving 4 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Changed after every key that alters the plate, then Complete with the plate or Incomplete.
     */
    public interface OnPlateInputListener {
        void onPlateInputComplete(String plate);

        void onPlateInputChanged();

        void onPlateInputIncomplete();
    }

    /**
     * onPlateInput gets the complete plate; the other two follow the keyboard.
     */
    public interface InputListener {
        void onPlateInput(String plate);

        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
