package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.welretra.ccpark.databinding.ForgetPwdBinding;
import com.welretra.ccpark.view.activity.SmsCodeActivity;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.util.StringValidator;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

/**
 * Requests an SMS verification code for the phone number typed into the bound field. The number
 * must first pass an empty check and then a format check. On success, the code screen opens and
 * receives the phone number along with an origin tag.
 */
public class SmsCodeViewModel extends BaseVModel<ForgetPwdBinding> {

    public void getCode() {
        // The empty check runs first, so a blank field gets its own message instead of the format
        // error.
        if (TextUtils.isEmpty(bind.phoneInput.getText().toString())) {
            ToastUtils.showToast("请填写电话号码");
            return;
        }
        if (!StringValidator.isPhoneNumber(bind.phoneInput.getText().toString())) {
            ToastUtils.showToast("请输入正确的电话号码");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setBsrqBean(new BaseRequestBean());
        // The phone number is sent only as the last segment of the path; the request body is an
        // empty base bean.
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/sendsmscode/" + bind.phoneInput.getText().toString());
        // Client instance 1 is used here, the same one the login token request uses.
        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The toast shows the server's own message instead of fixed text.
                ToastUtils.showToast(bean.getMsg());
                Intent intent = new Intent(mContext, SmsCodeActivity.class);
                // Tag 0 tells the code screen it was opened from this flow. The phone number is
                // read from the field again at the moment of success.
                intent.putExtra("fromActivity", 0);
                intent.putExtra("phone", bind.phoneInput.getText().toString());
                updataView.navigate(intent, false);
            }

            @Override
            public void onError(int code, String content) {
                ToastUtils.showToast(content);
            }
        });
    }
}
