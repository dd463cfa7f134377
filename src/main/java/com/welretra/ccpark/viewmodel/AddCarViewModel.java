/*
 * Collects a plate number and two integer flags from the view. addCard posts them, with the user
 * id stored in SharedPrefs, to the userCars save path through HttpClient. It reports the outcome
 * by toast and, on success, through updataView.onActionSuccess.
 */
package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;

import com.welretra.ccpark.databinding.AddCarActivityBinding;
import com.welretra.ccpark.request.CarInfoRequest;
import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.http.HttpClient;
import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class AddCarViewModel extends BaseVModel<AddCarActivityBinding> {

    /**
     * Must be non-empty before addCard sends anything; an empty or null value only shows a toast.
     */
    public String carNum;
    /**
     * Both flags start at 1 and are sent unchanged unless the view assigns them first.
     */
    public int isEv = 1;
    public int carType = 1;


    public void addCard() {
        if (TextUtils.isEmpty(carNum)) {
            ToastUtils.showToast("请输入车牌号");
        } else {
            CarInfoRequest request = new CarInfoRequest();
            request.setUserId(SharedPrefs.getLong("userId"));
            request.setCarNumber(carNum);
            request.setIsEv(isEv);
            request.setCarType(carType);

            RequestBean requestBean = new RequestBean();
            requestBean.setPath("zjtc-park-app/userCars/save");
            requestBean.setBsrqBean(request);
            // The returned handle is stored in subscription, replacing any earlier one.
            subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                @Override
                public void onSuccess(ResponseBean response) {
                    ToastUtils.showToast("添加成功");
                    updataView.onActionSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        }
    }
}
