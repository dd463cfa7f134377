/*
 * Final step of both registering and resetting a password. The caller sets phone and code
 * beforehand. register or forgetPwd then checks the typed password and sends phone, the
 * URL-encoded password and code in the request path. A successful register shows a dialog whose
 * confirm button calls doSure. A successful reset goes straight to toLogin. toLogin blanks the
 * saved token, posts an EventModel with eventType 0 on the default EventBus, and finishes the
 * screen.
 */
package com.welretra.ccpark.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import com.welretra.ccpark.databinding.SetPwdActivityBinding;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.util.StringValidator;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.viewWidget.DialogHelper;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordVModel extends BaseVModel<SetPwdActivityBinding> implements DialogHelper.SureListener {
    /**
     * phone and code must be set before register or forgetPwd. If either is null, string
     * concatenation puts the text "null" into the path.
     */
    public String phone;
    public String code;
    public int fromActivity;

    public void register() {
        if (TextUtils.isEmpty(bind.pwd.getText().toString())) {
            ToastUtils.showToast("请填写登录密码");
            return;
        }
        // An empty field gets its own toast first. isMinLengthSix then decides whether the text is
        // accepted.
        if (!StringValidator.isMinLengthSix(bind.pwd.getText().toString())) {
            ToastUtils.showToast("密码为6-12位,字母,数字和任意字符组成");
            return;
        }

        RequestBean requestBean = new RequestBean();
        // Uri.encode escapes characters such as '/' so the password cannot split the path;
        // "ab/cd12" is sent as "ab%2Fcd12". Phone and code are appended without encoding.
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/register/" + phone + "/" + Uri.encode(bind.pwd.getText().toString()) + "/" + code);
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                // Passing this class as the SureListener is what makes the dialog's confirm button
                // reach doSure below.
                DialogHelper.showRegisterDialog(mContext, SetPasswordVModel.this);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void forgetPwd() {
        if (TextUtils.isEmpty(bind.pwd.getText().toString())) {
            ToastUtils.showToast("请填写新密码");
            return;
        }
        if (!StringValidator.isMinLengthSix(bind.pwd.getText().toString())) {
            ToastUtils.showToast("密码为6-12位,字母,数字和任意字符组成");
            return;
        }

        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/forgetPassword/" + phone + "/" + Uri.encode(bind.pwd.getText().toString()) + "/" + code);
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                // A reset skips the dialog and leaves at once.
                toLogin();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void doSure() {
        toLogin();
    }

    public void toLogin() {
        // The stored token is overwritten with an empty string before the event is posted.
        SharedPrefs.saveLoginValue("token", "");
        EventModel eventModel = new EventModel();
        eventModel.eventType = 0;
        // Every subscriber to EventModel on the default bus receives this event with eventType 0,
        // before the screen finishes.
        EventBus.getDefault().post(eventModel);
        updataView.finishActivity();
    }

}
