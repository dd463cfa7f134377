/*
 * Saves the user's sex. updateAppUser sends sexType with the user id in a PUT to the user update
 * endpoint. On success it posts an EventModel of type 4 whose data joins the label and code with
 * "#", then closes the screen.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.ChangeSexBinding;
import com.welretra.ccpark.request.AppUserSexBean;

import org.greenrobot.eventbus.EventBus;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

public class SexViewModel extends BaseVModel<ChangeSexBinding> {
    /**
     * Label and numeric code are held separately and must be set together by the screen; the
     * defaults pair "保密" with 3.
     */
    public String sex="保密";
    public int sexType=3;
    //更新
    public void updateAppUser() {
        AppUserSexBean appUser = new AppUserSexBean();
        appUser.setSex(sexType);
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
                event.eventType = 4;
                // The data has the form label#code, e.g. "保密#3", so a receiver can split on "#" to
                // get both parts.
                event.eventData = sex + "#" + sexType;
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
