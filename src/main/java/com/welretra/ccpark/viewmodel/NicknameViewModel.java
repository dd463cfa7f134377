/*
 * Saves one text field of the user profile, chosen by fromActivity: 5 writes the nickname, 7 the
 * email and 8 the birthday, each through a PUT to the user update endpoint. On success it posts an
 * EventModel whose type is mapped from fromActivity, with the entered text as data, and then
 * closes the screen.
 */
package com.welretra.ccpark.viewmodel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import com.welretra.ccpark.databinding.ChangeNickBinding;
import com.welretra.ccpark.model.AppUserInfo;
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

public class NicknameViewModel extends BaseVModel<ChangeNickBinding> {
    /**
     * Set by the screen before updateAppUser; any value other than 5, 7 or 8 sends only the user
     * id.
     */
    public int fromActivity=5;//5昵称 7邮箱 8生日
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<AppUserInfo>() {}.getType();
    //更新
    public void updateAppUser(){
        // Read once and reused in the success callback, so the event carries the text that was
        // entered, without the time suffix added for birthdays.
        String value=bind.content.getText().toString();
        AppUserBean appUser = new AppUserBean();
        appUser.setId(SharedPrefs.getLong("userId"));
        if (fromActivity==5){
            appUser.setNickname(value);
        }else if (fromActivity==7){
            appUser.setEmail(value);
        }else if (fromActivity==8){
            // A fixed midnight time is appended to the day from the field, e.g. "D" becomes "D
            // 00:00:00".
            appUser.setBirthday(value+" 00:00:00");
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/update");
        requestBean.setRequestMethod("PUT");
        requestBean.setBsrqBean(appUser);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext,true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtils.showToast("保存成功");
                EventModel event=new EventModel();
                // Maps fromActivity 5, 6, 7 and 8 to event types 3, 5, 6 and 10; any other value
                // leaves eventType at EventModel's default.
                switch (fromActivity){
                    case 5:
                        event.eventType=3;
                        break;
                    case 6:
                        event.eventType=5;
                        break;
                    case 7:
                        event.eventType=6;
                        break;
                    case 8:
                        event.eventType=10;
                        break;
                }
                event.eventData=value;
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
