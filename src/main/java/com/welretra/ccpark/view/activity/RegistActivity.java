/*
 * Phone sign-up step: a text watcher tracks the phone field's length and shows a clear icon while
 * it has text, and the tongyi toggle tracks agreement. getCode asks RegisterPhoneVModel to check
 * the phone only when the length is 11 and agreement is on; updateNextButton shows that same
 * condition through the button background. Event type 0 closes the screen.
 */
package com.welretra.ccpark.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.RegisterPhoneVModel;

import library.tools.viewWidget.CustomEditTextRight;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class RegistActivity extends BaseActivity<RegisterPhoneVModel> implements TextWatcher, CustomEditTextRight.DrawableRightListener {

    @Override
    protected Class<RegisterPhoneVModel> getViewModelClass() {
        return RegisterPhoneVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.phone.setDrawableRightListener(this);
        viewModel.bind.phone.addTextChangedListener(this);
        viewModel.bind.getCode.setOnClickListener(this);
        viewModel.bind.xieyi.setOnClickListener(this);
        viewModel.bind.tongyi.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    /**
     * Set in afterTextChanged; it starts at 0, so getCode does nothing until text is entered.
     */
    private int phoneLength;
    /**
     * Starts true, so only the phone length has to be satisfied at first.
     */
    private boolean agreeChecked = true;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.getCode:
                // The test counts characters, not digits: 10 characters does nothing, 11 triggers
                // the check, and 12 does nothing again.
                if(11 == phoneLength && agreeChecked) {
                    viewModel.checkRegisterPhone();
                }
                break;
            case R.id.tongyi:
                agreeChecked = !agreeChecked;
                // Each tap flips the flag, swaps the left icon between kaobei and kaobeihui, and
                // refreshes the button background so it matches the new state.
                viewModel.bind.tongyi.setCompoundDrawablesWithIntrinsicBounds(agreeChecked ? R.mipmap.kaobei
                        : R.mipmap.kaobeihui, 0, 0, 0);
                updateNextButton();
                break;
        }
    }

    @Override
    public void onDrawableRightClick(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // Clearing the field fires the text watcher, which sets phoneLength to 0, removes
                // the delete icon and refreshes the button.
                viewModel.bind.phone.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon appears only while there is text, so the right-drawable click that
        // clears the field is only reachable then.
        if (s.length() > 0) {
            viewModel.bind.phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.delete, 0);
        } else {
            viewModel.bind.phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        phoneLength = s.length();
        updateNextButton();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        switch(eventModel.eventType){
            case 0:
                finishActivity();
                break;
        }
    }

    public void updateNextButton(){
        // Uses the same length-11-and-agreed test as the getCode click, so the background matches
        // whether a tap will do anything.
        viewModel.bind.getCode.setBackgroundResource(11 == phoneLength && agreeChecked ? R.mipmap.btn : R.mipmap.btn_danlan);
    }
}
