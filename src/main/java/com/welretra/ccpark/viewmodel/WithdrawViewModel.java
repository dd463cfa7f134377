/*
 * Handles a withdrawal. checkAmount validates the typed amount against balance. accessToken
 * exchanges an authorization code and, on success, calls withDrawal. withDrawal checks again and
 * posts the amount with operate type 2 to the consume-history endpoint. price is written by each
 * checkAmount call and read by withDrawal, which is why withDrawal checks first.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.welretra.ccpark.databinding.ActivityApplyWithdrawBinding;
import com.welretra.ccpark.request.RechargeBean;
import com.welretra.ccpark.tools.pay.AuthTokenBean;

import library.App.AppConfig;
import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class WithdrawViewModel extends BaseVModel<ActivityApplyWithdrawBinding> {
    /**
     * Available balance set by the screen; any amount above it is refused.
     */
    public double balance;
    /**
     * 3 is refused outright with a not-supported toast; the default 2 passes.
     */
    public int payType = 2;
    private double price;

    /**
     * The withdrawal rules, run by the sure button before the WeChat sign-in and again by
     * withDrawal. True when the typed amount (kept in price) may be withdrawn.
     */
    public boolean checkAmount() {
        if (3 == payType) {
            ToastUtils.showToast("暂不支持支付宝");
            return false;
        }
        String money = bind.priceEdit.getText().toString();
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        // Text that is not a number, such as a lone ".", counts as 0.
        try {
            price = Double.valueOf(money);
        } catch (NumberFormatException e) {
            price = 0;
        }
        // Amounts under 1 are refused, e.g. "0.5" parses to 0.5 and fails, while "1" passes when
        // balance is at least 1.
        if (price < 1) {
            ToastUtils.showToast("请输入提现金额");
            return false;
        }
        // An amount equal to the balance is allowed, e.g. balance 20 and amount 20.
        if (price > balance) {
            ToastUtils.showToast("您的余额不足");
            return false;
        }
        return true;
    }

    /**
     * 提现
     */
    public void withDrawal() {
        // Checking again reads the field anew, so the value validated and sent is the one in the
        // field at this moment, even if it was edited during sign-in.
        if (!checkAmount()) {
            return;
        }
        RechargeBean rechargeBean = new RechargeBean();
        rechargeBean.setUserId(SharedPrefs.getLong("userId"));
        rechargeBean.setAmount(price);
        rechargeBean.setOperateType(2);
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/userConsumeHistory/wechatAppRecharge");
        requestBean.setBsrqBean(rechargeBean);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext,true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The server's own message is shown as the success toast.
                ToastUtils.showToast(bean.getMsg());
                updataView.finishActivity();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }

        });
    }

    /**
     * 用授权码请求access_token
     */
    public void accessToken(Context context, String code) {
        // An empty code stops before any request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("code+授权失败");
            return;
        }
        AuthTokenBean authTokenBean = new AuthTokenBean();
        // The app id, secret, code and grant type "authorization_code" are sent as the query of
        // the OAuth2 token exchange at sns/oauth2/access_token.
        authTokenBean.setAppid(AppConfig.wechatAppId);
        authTokenBean.setSecret(AppConfig.wechatAppSecret);
        authTokenBean.setCode(code);
        authTokenBean.setGrant_type("authorization_code");
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("sns/oauth2/access_token");
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(authTokenBean);
        // The progress dialog is built on the context passed in, not on mContext.
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(context,false) {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The token response body is not read; success alone is enough to go on to
                // withDrawal.
                withDrawal();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }


}
