package com.welretra.ccpark.viewmodel;

import android.content.Intent;

import com.welretra.ccpark.databinding.ActivityLoginBinding;
import com.welretra.ccpark.model.AppUserInfo;
import com.welretra.ccpark.request.LoginRequestBean;
import com.welretra.ccpark.view.activity.MainActivityTab;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.util.LogUtil;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

/**
 * Logs the user in with a password grant and then loads the user's profile into shared
 * preferences. On success `login` stores the token and immediately calls `appUserInfo`. That call
 * saves the user id and the profile fields that other screens read, then opens the main tabbed
 * activity. Because of this order, the profile request runs only after the token has been saved.
 */
public class LoginViewModel extends BaseVModel<ActivityLoginBinding> {

    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<AppUserInfo>() {
    }.getType();

    public void login() {
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setUsername(bind.phone.getText().toString());
        loginRequestBean.setPassword(bind.password.getText().toString());
        // The request carries the phone number as the username, the password, and the grant type
        // "password", and it goes out as a GET request.
        loginRequestBean.setGrant_type("password");

        RequestBean requestBean = new RequestBean();
        requestBean.setRequestMethod("GET");
        requestBean.setPath("zjtc-park-app/oauth/token");
        requestBean.setBsrqBean(loginRequestBean);
        // Client instance 1 is used here and for the SMS code request; the data calls use instance
        // 0.
        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                if (bean != null) {
                    // The token is stored as type, a space, then the token value, for example
                    // "bearer abc123".
                    SharedPrefs.saveLoginValue("token", bean.getToken_type() + " " + bean.getAccess_token());
                    SharedPrefs.saveLoginValue("phone", bind.phone.getText().toString());
                    // The profile is fetched only after the token has been saved.
                    appUserInfo();
                }
            }

            @Override
            public void onError(int code, String content) {
                // Both branches show the same toast. Rewriting `content` changes only the text
                // written to the debug log.
                if (content.equals("Bad credentials")) {
                    content = "密码错误";
                    ToastUtils.showToast("用户名或密码有误");
                }else{
                    ToastUtils.showToast("用户名或密码有误");
                }
                LogUtil.logDebug("login_error" + content);
            }
        });
    }

    public void appUserInfo() {

        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/info");
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                AppUserInfo appUserInfo = gson.fromJson(bean.getData() + "", type);
                // The other view models read this value with SharedPrefs.getLong("userId") to
                // identify the user in their requests.
                SharedPrefs.saveLong("userId", appUserInfo.getId());
                SharedPrefs.saveLoginValue("nickname", appUserInfo.getNickname());
                // This replaces the phone that `login` saved from the input field with the
                // registered phone returned by the server.
                SharedPrefs.saveLoginValue("phone", appUserInfo.getRegisterPhone());
                // Numbers are stored as text by appending "", for example a balance of 12.5
                // becomes "12.5".
                SharedPrefs.saveLoginValue("creditScore", appUserInfo.getCreditScore() + "");
                SharedPrefs.saveLoginValue("image", appUserInfo.getAvatarUrl());
                SharedPrefs.saveLoginValue("balance", appUserInfo.getBalance() + "");
                SharedPrefs.saveLoginValue("autoPay", appUserInfo.getAutoPay());
                updataView.navigate(new Intent(mContext, MainActivityTab.class), true);
            }

            @Override
            public void onError(int code, String content) {
                ToastUtils.showToast(content);
            }
        });
    }
}
