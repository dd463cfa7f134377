/*
 * Collects the old and new passwords, with show/hide toggles, and sends them to
 * viewModel.updateAppUser after checking them. Two flags track whether each field is shown.
 * initData and both eye buttons use the same mapping: shown means
 * TYPE_TEXT_VARIATION_VISIBLE_PASSWORD with the open-eye icon. Hidden means
 * TYPE_TEXT_VARIATION_PASSWORD with the closed-eye icon.
 */
package com.welretra.ccpark.view.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PasswordViewModel;

import library.tools.ToastUtils;
import library.tools.util.StringValidator;
import library.view.BaseActivity;

public class ChangePwdActivity extends BaseActivity<PasswordViewModel> {

    /**
     * Both start false, so each field starts masked.
     */
    private boolean newPwdVisible, oldPwdVisible;

    @Override
    protected Class<PasswordViewModel> getViewModelClass() {
        return PasswordViewModel.class;
    }

    @Override
    protected void initData() {
        // Applies the starting masked state on entry, using the same mapping as the toggles below.
        viewModel.bind.eyesNew.setImageResource(newPwdVisible ? R.mipmap.eyes_open : R.mipmap.eyes_close);
        viewModel.bind.eyes.setImageResource(oldPwdVisible ? R.mipmap.eyes_open : R.mipmap.eyes_close);
        viewModel.bind.oldPwd.setInputType(oldPwdVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewModel.bind.newPwd.setInputType(newPwdVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewModel.bind.eyes.setOnClickListener(this);
        viewModel.bind.eyesNew.setOnClickListener(this);
        viewModel.bind.save.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save:
                // Not trimmed, unlike the nickname screen, so spaces count as password characters.
                String oldPwd = viewModel.bind.oldPwd.getText().toString();
                String newPwd = viewModel.bind.newPwd.getText().toString();
                // The checks run in order: old empty, then new empty, then new length. Only the
                // first failure shows a toast.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showToast("请输入您的旧密码");
                } else if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast("请输入您的新密码");
                } else if (!StringValidator.isMinLengthSix(newPwd)) {
                    ToastUtils.showToast("密码为6-12位,字母,数字和任意字符组成");
                } else {
                    viewModel.updateAppUser(oldPwd, newPwd);
                }
                break;
            case R.id.eyes:
                // Flips the flag, then applies the icon and input type again so the two stay
                // matched.
                oldPwdVisible = !oldPwdVisible;
                viewModel.bind.eyes.setImageResource(oldPwdVisible ? R.mipmap.eyes_open : R.mipmap.eyes_close);
                viewModel.bind.oldPwd.setInputType(oldPwdVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.eyesNew:
                newPwdVisible = !newPwdVisible;
                viewModel.bind.eyesNew.setImageResource(newPwdVisible ? R.mipmap.eyes_open : R.mipmap.eyes_close);
                viewModel.bind.newPwd.setInputType(newPwdVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }
}
