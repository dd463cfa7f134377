/*
 * Login screen that gates sign-in on the lengths of the phone and password fields. The activity is
 * the text watcher for the phone field, and an anonymous watcher handles the password field. Each
 * watcher stores its field's length in phoneLength or pwdLength and calls updateLoginButton, which
 * switches the button background. A login click re-checks those lengths, runs format checks that
 * toast and stop on the first failure, and only then calls viewModel.login(). The right-hand field
 * icons either clear the phone field or toggle password masking, and the other two buttons open
 * the forgot-password and register screens.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.LoginViewModel;

import library.tools.ToastUtils;
import library.tools.util.StringValidator;
import library.tools.viewWidget.CustomEditTextRight;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class LoginActivity extends BaseActivity<LoginViewModel> implements TextWatcher, CustomEditTextRight.DrawableRightListener {
    /**
     * Starts false, so initData applies the masked input type; only the eye icon in
     * onDrawableRightClick flips it.
     */
    private boolean passwordVisible;
    /**
     * Character counts of the phone and password fields, kept current by the two afterTextChanged
     * callbacks and read by onClick and updateLoginButton.
     */
    private int phoneLength;
    private int pwdLength;

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Both fields share this activity as icon listener; onDrawableRightClick tells them apart
        // by view id.
        viewModel.bind.password.setDrawableRightListener(this);
        viewModel.bind.phone.setDrawableRightListener(this);
        // Only the phone field uses this activity as its TextWatcher; the password field gets its
        // own watcher from initPwdWatcher.
        viewModel.bind.phone.addTextChangedListener(this);
        viewModel.bind.loginButton.setOnClickListener(this);
        viewModel.bind.forgetPwdLayout.setOnClickListener(this);
        viewModel.bind.registButton.setOnClickListener(this);
        viewModel.bind.password.setInputType(passwordVisible?InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        initPwdWatcher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing both fields on every resume fires their watchers, which reset the stored
        // lengths to 0 and set the dimmed button background.
        viewModel.bind.phone.setText("");
        viewModel.bind.password.setText("");
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        switch (eventModel.eventType) {
            case 1:
                
                break;
        }
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login:
                // A click that fails this length gate does nothing and shows no toast, for example
                // a 10-digit phone number or a 5-character password.
                if(phoneLength == 11 && pwdLength>5){
                    String phone = viewModel.bind.phone.getText().toString();
                    String pwd = viewModel.bind.password.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast("请填写电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showToast("请填写登录密码");
                        return;
                    }
                    // Even with exactly 11 characters the phone text can still fail this format
                    // check; each check shows its own toast and returns before login.
                    if (!StringValidator.isPhoneNumber(phone)) {
                        ToastUtils.showToast("请输入正确的电话号码");
                        return;
                    }
                    if (!StringValidator.isMinLengthSix(pwd)) {
                        ToastUtils.showToast("密码为6-12位,字母,数字和任意字符组成");
                        return;
                    }
                    // Only reached when the length gate and all four checks pass.
                    viewModel.login();
                }
                break;
            case R.id.forgetpwd:
                navigate(new Intent(LoginActivity.this, ForgetPwdActivity.class), false);
                break;
            case R.id.regist:
                navigate(new Intent(LoginActivity.this, RegistActivity.class), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDrawableRightClick(View view) {
        switch (view.getId()) {
            // The phone icon works as a clear button; setText("") triggers afterTextChanged, so
            // phoneLength drops to 0 and the button dims.
            case R.id.phone:
                viewModel.bind.phone.setText("");
                break;
            case R.id.pwd:
                // Flip the flag first so that the icon and the input type below both follow the
                // new state.
                passwordVisible = !passwordVisible;
                viewModel.bind.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, (passwordVisible?R.mipmap.eyes_open:R.mipmap.eyes_close), 0);
                viewModel.bind.password.setInputType(passwordVisible?InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon appears only while the phone field has text, so an empty field has no
        // icon to tap.
        if (s.length() > 0) {
            viewModel.bind.phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.delete, 0);
        } else {
            viewModel.bind.phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged reports the final text, so its length is the value the login gate uses.
        phoneLength = s.length();
        updateLoginButton();
        
    }

    public void initPwdWatcher(){
        viewModel.bind.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwdLength = s.length();
                updateLoginButton();
            }
        });
    }

    public void updateLoginButton(){
        // The bright background needs exactly 11 phone characters and at least 6 password
        // characters; with phone 11 and password 5 it stays btn_danlan. Only the background
        // changes, so the button can still be clicked and onClick re-checks both lengths.
        if(11 != phoneLength || pwdLength <=5){
            viewModel.bind.loginButton.setBackgroundResource(R.mipmap.btn_danlan);
        }else{
            viewModel.bind.loginButton.setBackgroundResource(R.mipmap.btn);
        }
    }
}
