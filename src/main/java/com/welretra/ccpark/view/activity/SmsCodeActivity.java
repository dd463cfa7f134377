/*
 * SMS verification code screen. It reads the flow flag and phone number from the intent, shows the
 * number masked, starts the view model's countdown and watches the code field. The next button
 * looks like it is active only when exactly 6 characters are entered, and only then asks the view
 * model to verify. Send again requests a new code, and an event-bus event of type 0 closes the
 * screen.
 */
package com.welretra.ccpark.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.VerifyCodeVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

public class SmsCodeActivity extends BaseActivity<VerifyCodeVModel> {

    /**
     * Updated on every edit by the watcher; both the button background and the next click check it
     * against 6.
     */
    private int codeLength;

    @Override
    protected Class<VerifyCodeVModel> getViewModelClass() {
        return VerifyCodeVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.next.setOnClickListener(this);
        viewModel.bind.sendAgain.setOnClickListener(this);

        viewModel.fromActivity = getIntent().getIntExtra("fromActivity", 0);
        viewModel.phone = getIntent().getStringExtra("phone");


        // An empty or missing number leaves the label blank.
        if(TextUtils.isEmpty(viewModel.phone)){
            viewModel.bind.phone.setText("");
        }else{
            // mask the middle digits of the phone number
            viewModel.bind.phone.setText(viewModel.phone.substring(0, 3)+"****"+viewModel.phone.substring(7, viewModel.phone.length()));
        }

        viewModel.countDown();
        bindCodeWatcher();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_code;
    }

    public void bindCodeWatcher(){
        viewModel.bind.smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                codeLength = editable.length();
                // For example, entering 6 characters switches to the btn image, and removing one
                // switches back to btn_danlan.
                viewModel.bind.next.setBackgroundResource(codeLength==6?R.mipmap.btn:R.mipmap.btn_danlan);
            }
        });
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.next:
                // A click with fewer or more than 6 characters does nothing.
                if(6==codeLength){viewModel.verificationCode();}
                break;

            case R.id.sendAgain:
                viewModel.getCode();
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        switch (eventModel.eventType){
            // Event type 0 finishes this screen; other event types are ignored here.
            case 0:
                finishActivity();
                break;
        }
    }
}
