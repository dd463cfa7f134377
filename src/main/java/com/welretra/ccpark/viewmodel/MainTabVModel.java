/*
 * login reads the stored phone and password, sends them as a password grant to the token path, and
 * saves the token type and access token joined by a space as "token". On error it empties the
 * token and opens the login screen. With no stored login it calls toLoginNoPwd, which wipes all
 * saved values except the location and one int flag before opening login.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.welretra.ccpark.databinding.MainTabBinding;
import com.welretra.ccpark.request.LoginRequestBean;
import com.welretra.ccpark.view.activity.LoginActivity;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.tools.http.HttpClient;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

/**
 * View model of the main tab screen; login renews the token with the saved login.
 */
public class MainTabVModel extends BaseVModel<MainTabBinding> {

    /**
     * 获取token
     */
    public void login() {
        String mUserName = SharedPrefs.getString("phone");
        String mPassword = SharedPrefs.getString("");
        // If either value is empty, the request is never sent.
        if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mPassword)) {
            toLoginNoPwd();
            return;
        }
        LoginRequestBean requestBean = new LoginRequestBean();
        requestBean.setUsername(mUserName);
        requestBean.setPassword(mPassword);
        requestBean.setGrant_type("password");

        RequestBean bean = new RequestBean();
        bean.setRequestMethod("GET");
        bean.setPath("zjtc-park-app/oauth/token");
        bean.setBsrqBean(requestBean);

        // subscription holds the request handle; the outcome arrives in the BaseProgressDialog
        // callbacks.
        subscription = HttpClient.getInstance(1).request(bean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean data) {
                if (data != null) {
                    // Joins type and value with a space, as in "Bearer abc123". A null response
                    // leaves the old token in place.
                    SharedPrefs.saveLoginValue("token", data.getToken_type() + " " + data.getAccess_token());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // Any error shows the message and goes through toLogin, which empties the token
                // first.
                toLogin();
            }
        });
    }


    public void toLogin() {
        SharedPrefs.saveLoginValue("token", "");
        updataView.startActivity(new Intent(mContext, LoginActivity.class), false);
    }

    @Override
    public void toLoginNoPwd() {
        // lat, lng and the flag are read before clearAll and written back after it, so they
        // survive the wipe.
        String lat = SharedPrefs.getString("lat");
        String lng = SharedPrefs.getString("lng");
        int flag = SharedPrefs.getInt("");
        //清除所有的信息
        SharedPrefs.clearAll();
        SharedPrefs.saveLoginValue("lat", lat);
        SharedPrefs.saveLoginValue("lng", lng);
        SharedPrefs.saveInt("", flag);
        updataView.startActivity(new Intent(mContext, LoginActivity.class), true);
    }
}
