/*
 * First step of registration. checkRegisterPhone validates the typed phone number and asks the
 * server whether it is already registered. Only a success reply leads to getCode, which requests
 * an SMS code and then opens SmsCodeActivity with the phone number and fromActivity 1. Both
 * requests put the phone number straight into the URL path. Both assign their call to
 * subscription, so the second request replaces the handle of the first.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.welretra.ccpark.databinding.RegisterActivityBinding;
import com.welretra.ccpark.view.activity.SmsCodeActivity;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.util.StringValidator;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class RegisterPhoneVModel extends BaseVModel<RegisterActivityBinding> {

    /**
     * Reads the phone number from the view again instead of taking a parameter. It therefore sends
     * whatever checkRegisterPhone validated, as long as the text has not changed in between.
     * Unlike checkRegisterPhone, it sets no request method.
     */
    public void getCode() {
        RequestBean requestBean = new RequestBean();
        requestBean.setBsrqBean(new BaseRequestBean());
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/sendsmscode/" + bind.phone.getText().toString());

        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                ToastUtils.showToast(response.getMsg());
                Intent intent = new Intent(mContext, SmsCodeActivity.class);
                // The value 1 travels with the intent as fromActivity and is passed along to the
                // screens that follow.
                intent.putExtra("fromActivity", 1);
                intent.putExtra("phone", bind.phone.getText().toString());
                updataView.navigate(intent, false);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void checkRegisterPhone() {
        if (TextUtils.isEmpty(bind.phone.getText().toString())) {
            ToastUtils.showToast("请填写电话号码");
            return;
        }
        // The format check runs only after the empty check, so a blank field and a malformed
        // number each get their own toast.
        if (!StringValidator.isPhoneNumber(bind.phone.getText().toString())) {
            ToastUtils.showToast("请输入正确的电话号码");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setBsrqBean(new BaseRequestBean());
        requestBean.setRequestMethod("GET");
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/checkRegisterPhone/" + bind.phone.getText().toString());
        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                // Phone number is free, send the SMS code
                getCode();
            }

            // Every failure shows the same "already registered" toast; errorCode and msg are not
            // used.
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast("该手机号已注册");
            }
        });

    }
}
