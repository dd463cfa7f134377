/*
 * Refreshes the cached profile after a payment. appUserInfo fetches the current user with GET and
 * writes id, nickname, phone, credit score, avatar, balance and the auto-pay setting into
 * SharedPrefs. The record list and the payment requests read the userId key stored here.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.PaySuccessBinding;
import com.welretra.ccpark.model.AppUserInfo;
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
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class PaySuccessVModel extends BaseVModel<PaySuccessBinding> {
    public long id;
    public int from = 10;
    private Gson gson = new GsonBuilder().create();
    private Type typeUserInfo = new TypeToken<AppUserInfo>() {
    }.getType();

    public void appUserInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/info");
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                AppUserInfo appUserInfo = gson.fromJson(responseBean.getData() + "", typeUserInfo);
                // userId is stored as a long and the rest as login values; numbers become text by
                // concatenation, e.g. a balance of 12.5 is saved as 12.5.
                SharedPrefs.saveLong("userId", appUserInfo.getId());
                SharedPrefs.saveLoginValue("nickname", appUserInfo.getNickname());
                SharedPrefs.saveLoginValue("phone", appUserInfo.getRegisterPhone());
                SharedPrefs.saveLoginValue("creditScore", appUserInfo.getCreditScore() + "");
                SharedPrefs.saveLoginValue("image", appUserInfo.getAvatarUrl());
                SharedPrefs.saveLoginValue("balance", appUserInfo.getBalance() + "");
                SharedPrefs.saveLoginValue("autoPay", appUserInfo.getAutoPay());
            }

            @Override
            public void onError(int errorCode, String description) {
                // A failure only shows a toast, so values saved earlier stay in place.
                ToastUtils.showToast("获取用户信息失败");
            }
        });
    }

}
