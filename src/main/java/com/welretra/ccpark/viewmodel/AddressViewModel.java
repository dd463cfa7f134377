/*
 * Saves the user's address. updateAppUser checks that a region has been chosen into address and
 * that the detail field is filled, then sends a PUT to the user update endpoint with the two
 * joined. On success it posts an EventModel of type 9 carrying the same joined text on the default
 * EventBus and closes the screen. On error it only shows the server message.
 */
package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;

import com.welretra.ccpark.databinding.ActivityChangeAddressBinding;
import com.welretra.ccpark.request.AppUserBean;

import org.greenrobot.eventbus.EventBus;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

public class AddressViewModel extends BaseVModel<ActivityChangeAddressBinding> {
    /**
     * Region text picked elsewhere on the screen; an empty or null value stops the save before any
     * request is built.
     */
    public String address;
    //更新
    public void updateAppUser(){
        if (TextUtils.isEmpty(address)){
            ToastUtils.showToast("请选择省市区");
            return;
        }
        String permanent=bind.addressDetailEdit.getText().toString();
        if (TextUtils.isEmpty(permanent)){
            ToastUtils.showToast("请填写详细地址");
            return;
        }
        AppUserBean appUser = new AppUserBean();
        // Region and detail are joined with no separator, e.g. region "AB" and detail "12 Road"
        // become "AB12 Road".
        appUser.setAddress(address + bind.addressDetailEdit.getText().toString());
        appUser.setId(SharedPrefs.getLong("userId"));
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/update");
        requestBean.setRequestMethod("PUT");
        requestBean.setBsrqBean(appUser);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext,true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtils.showToast("保存成功");
                EventModel event = new EventModel();
                event.eventType = 9;
                // Reads the edit field again instead of using permanent, so it matches what was
                // sent as long as the text has not been edited during the request.
                event.eventData = address + bind.addressDetailEdit.getText().toString();
                EventBus.getDefault().post(event);
                updataView.finishActivity();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
