/*
 * SMS code step. getCode asks the server to send a code to phone and, on success, starts a
 * 60-second countdown before another send is allowed. verificationCode sends phone and the typed
 * code for checking. If they are accepted, it opens SetPwdActivity with fromActivity, phone and
 * code. The caller must set phone and fromActivity before either method runs. One countdown timer
 * is created and reused for every send.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.databinding.SmsCodeActivityBinding;
import com.welretra.ccpark.view.activity.SetPwdActivity;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class VerifyCodeVModel extends BaseVModel<SmsCodeActivityBinding> {
    public int fromActivity;
    public String phone;
    /**
     * Created on the first countDown and kept afterwards, so repeated sends start the same timer
     * instead of adding new ones.
     */
    private CountDownTimer countDownTime;

    public void getCode() {
        RequestBean requestBean = new RequestBean();
        requestBean.setBsrqBean(new BaseRequestBean());
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/sendsmscode/" + phone);

        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                ToastUtils.showToast(response.getMsg());
                countDown();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void verificationCode() {
        // trim makes a field holding only spaces count as empty and strips any padding before the
        // code goes into the path.
        String code = bind.smsCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入短信验证码");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setBsrqBean(new BaseRequestBean());
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/verificationCode/" + phone + "/" + code);
        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                Intent intent = new Intent(mContext, SetPwdActivity.class);
                intent.putExtra("fromActivity", fromActivity);
                intent.putExtra("phone", phone);
                // The next screen receives the checked code so it can send it again together with
                // the new password.
                intent.putExtra("code", code);
                updataView.navigate(intent, false);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void countDown() {
        bind.countDown.setVisibility(View.VISIBLE);
        if (countDownTime == null) {
            // 60000 ms in total with a tick every 1000 ms. Integer division drops the fraction, so
            // 45800 ms remaining shows as "(45s)".
            countDownTime = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // sendAgain is disabled again on every tick, so it stays unclickable for the
                    // whole countdown.
                    bind.sendAgain.setClickable(false);
                    bind.countDown.setText("(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, sendAgain becomes clickable again and the countdown
                    // label is hidden.
                    bind.sendAgain.setClickable(true);
                    bind.countDown.setVisibility(View.GONE);
                }
            };
        }
        // Runs after every successful send, including resends, using the single stored timer.
        countDownTime.start();
    }
}
