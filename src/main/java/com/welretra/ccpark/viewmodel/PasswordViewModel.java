/*
 * Changes the password. updateAppUser sends the old and new password, together with the stored
 * user id and phone, to the password endpoint. On success, toLogin clears the stored token, posts
 * an EventModel of type 0 and opens LoginActivity. Errors only show the server message and leave
 * the stored token as it is.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;

import com.welretra.ccpark.databinding.ChangePwdBinding;
import com.welretra.ccpark.request.AppUserBean;
import com.welretra.ccpark.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

public class PasswordViewModel extends BaseVModel<ChangePwdBinding> {

    /**
     * 更新
     */
    public void updateAppUser(String oldPwd,String pwd) {
        AppUserBean appUser = new AppUserBean();
        appUser.setId(SharedPrefs.getLong("userId"));
        appUser.setPassword(oldPwd);
        appUser.setNewPassword(pwd);
        // The phone is read from the "phone" entry in SharedPrefs, which
        // UserInfoViewModel.appUserInfo writes.
        appUser.setRegisterPhone(SharedPrefs.getString("phone"));
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/updatePassword");
        requestBean.setRequestMethod("POST");
        requestBean.setBsrqBean(appUser);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext,true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                toLogin();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 修改密码去登陆界面
     */
    public void toLogin(){
        // The token is cleared before the event is posted, so any listener that reads it already
        // finds it empty.
        SharedPrefs.saveLoginValue("token","");
        EventModel event = new EventModel();
        event.eventType = 0;
        EventBus.getDefault().post(event);

        updataView.navigate(new Intent(mContext, LoginActivity.class), true);
    }

}
