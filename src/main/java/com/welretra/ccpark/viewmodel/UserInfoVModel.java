/*
 * Loads the signed-in user's profile from the server, stores its fields in SharedPrefs, and shows
 * the balance and the auto-pay switch. updateAutoPay sends a new auto-pay value and stores it
 * locally only after the server accepts it. updateAutoPay reads the userId that appUserInfo saves,
 * and RechargeVModel reads the same key.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.MyWalletOneBinding;
import com.welretra.ccpark.model.AppUserInfo;
import com.welretra.ccpark.request.AutoPayRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.http.HttpClient;
import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class UserInfoVModel extends BaseVModel<MyWalletOneBinding> {

    private Gson gson = new GsonBuilder().create();
    private Type typeUserInfo = new TypeToken<AppUserInfo>() {
    }.getType();


    //用户信息
    public void appUserInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/info");
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                AppUserInfo userInfo = gson.fromJson(responseBean.getData() + "", typeUserInfo);
                // The saved userId is what updateAutoPay and the recharge requests send as the
                // user's id.
                SharedPrefs.saveLong("userId", userInfo.getId());
                SharedPrefs.saveLoginValue("nickname", userInfo.getNickname());
                SharedPrefs.saveLoginValue("phone", userInfo.getRegisterPhone());
                SharedPrefs.saveLoginValue("creditScore", userInfo.getCreditScore() + "");
                SharedPrefs.saveLoginValue("image", userInfo.getAvatarUrl());
                SharedPrefs.saveLoginValue("balance", userInfo.getBalance() + "");
                // autoPay is saved as an int; updateAutoPay overwrites the same key.
                SharedPrefs.saveInt("autoPay", userInfo.getAutoPay());
                bind.balance.setText(userInfo.getBalance() + "");
                // The switch is inverted from the flag: autoPay 1 leaves it unchecked and 0 checks
                // it.
                bind.switchButton.setChecked(!(userInfo.getAutoPay() == 1));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast("获取用户信息失败");
            }
        });
    }

    public void updateAutoPay(final int autoPay) {
        final AutoPayRequest autoPayRequest = new AutoPayRequest();
        autoPayRequest.setAutoPay(autoPay);
        // The saved long id is sent as a string, e.g. 42 becomes "42".
        autoPayRequest.setId(SharedPrefs.getLong("userId") + "");
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/update");
        requestBean.setRequestMethod("PUT");
        requestBean.setBsrqBean(autoPayRequest);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean response) {
                // The local value changes only on success; on error only a toast shows, so the
                // saved value stays as it was.
                SharedPrefs.saveInt("autoPay", autoPay);

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
