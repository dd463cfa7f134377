/*
 * Creates a parking reservation. creatOrder checks maxTime and that a car was picked, then posts
 * the park, car, duration and user id to the order save endpoint. On success it opens
 * OrderPayActivity with the returned order id as the long extra "id". address, parkName and
 * parkRule are not read in this class.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;

import com.welretra.ccpark.databinding.ActivityAppointmentStopCarBinding;
import com.welretra.ccpark.request.ParkingDurationRequest;
import com.welretra.ccpark.view.activity.OrderPayActivity;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class OrderViewModel extends BaseVModel<ActivityAppointmentStopCarBinding> {
    public String address;
    /**
     * Largest reservable duration for the park; when it is below 1, no request is sent.
     */
    public int maxTime;
    public int parkId;
    public String parkName;
    public String parkRule;
    public int carId=-1;
    /**
     * Reservation length sent as timeLen; it starts at 1 and is not compared with maxTime here.
     */
    public int timeLen=1;


    /**
     * 车辆预约
     */
    public void creatOrder(){
        // maxTime is checked before the car, so a park with maxTime 0 gets the duration toast even
        // when no car is picked.
        if (maxTime<1){
            ToastUtils.showToast("预约最大时间小于1小时");
            return;
        }
        // -1 is the unset value for carId.
        if (-1==carId){
            ToastUtils.showToast("请选择车辆");
            return;
        }
        ParkingDurationRequest bean=new ParkingDurationRequest();
        bean.setParkId(parkId);
        bean.setUserCarId(carId);
        bean.setTimeLen(timeLen);
        bean.setOperateUserId(SharedPrefs.getLong("userId"));
        RequestBean requestBean=new RequestBean();
        requestBean.setPath("zjtc-park-app/carFlowOrder/save");
        requestBean.setBsrqBean(bean);
            subscription = HttpClient.getInstance(0).request(requestBean, null,
                    new BaseProgressDialog(mContext,true) {

                        @Override
                        public void onSuccess(ResponseBean bean) {
                            String orderId =bean.getData().toString();
                            // The order id arrives as text that may be in decimal form. Parsing it
                            // through Double keeps the whole part, for example "123.0" becomes 123.
                            long result=Double.valueOf(orderId).longValue();
                            Intent intent=new Intent(mContext, OrderPayActivity.class);
                            intent.putExtra("id",result);
                            updataView.navigate(intent,false);
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.showToast(message);
                        }
                    });
    }
}
