/*
 * Handles the first step of a password reset. The user types a phone number, and the field shows a
 * clear icon while it holds text. The next button changes its background and requests a code
 * through viewModel.getCode only when exactly 11 characters are entered. An event-bus event of
 * type 0 closes the screen.
 */
package com.welretra.ccpark.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.SmsCodeViewModel;

import library.tools.viewWidget.CustomEditTextRight;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class ForgetPwdActivity extends BaseActivity<SmsCodeViewModel> implements TextWatcher, CustomEditTextRight.DrawableRightListener {
    /**
     * Length of the phone field, refreshed after every edit in afterTextChanged; onClick reads it
     * to decide whether to request a code.
     */
    private int inputLength;

    @Override
    protected Class<SmsCodeViewModel> getViewModelClass() {
        return SmsCodeViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.phoneInput.setDrawableRightListener(this);
        viewModel.bind.phoneInput.addTextChangedListener(this);
        viewModel.bind.next.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks at any other length, e.g. 10 digits, do nothing.
        if (inputLength == 11){
            viewModel.getCode();
        }
    }

    @Override
    public void onDrawableRightClick(View v) {
        switch (v.getId()){
            case R.id.phone:
                // Clearing the text fires the watcher, which then hides the icon and resets the
                // button background.
                viewModel.bind.phoneInput.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the delete icon on the right only while the field is non-empty.
        if (s.length() > 0){
            viewModel.bind.phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.delete, 0);
        }else {
            viewModel.bind.phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputLength = s.length();
        viewModel.bind.next.setBackgroundResource(inputLength == 11 ? R.mipmap.btn : R.mipmap.btn_danlan);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true opts this screen into event-bus delivery, so onEventMainThread receives
        // events such as type 0.
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventBusModel) {
        super.onEventMainThread(eventBusModel);
        switch (eventBusModel.eventType){
            case 0:
                finishActivity();
            default:
                break;
        }
    }
}
