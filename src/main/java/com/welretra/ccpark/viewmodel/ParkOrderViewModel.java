/*
 * Loads one parking record by id and writes it into the ActivityTakeCarYuBinding views. orderInfo
 * reads a reservation order from the carFlowOrder info path, and stopCarInfo reads a parking
 * history entry from the parkCarHistory info path. cancelAppointment cancels the reservation with
 * that id and reports through updataView.onActionSuccess. Both readers parse their reply with Gson
 * into their own model type and fill overlapping views such as park name, plate and car type, so a
 * later reply overwrites those shared views. stopCarInfo reads status when no reservation order is
 * attached.
 */
package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.databinding.ActivityTakeCarYuBinding;
import com.welretra.ccpark.model.CarFlowOrder;
import com.welretra.ccpark.model.ParkCarHistory;
import com.welretra.ccpark.request.CarParkInfo;
import com.welretra.ccpark.request.OrderInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.http.HttpClient;
import library.tools.ToastUtils;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class ParkOrderViewModel extends BaseVModel<ActivityTakeCarYuBinding> {
    /**
     * Record id placed in every request path; it must be set before any of the three calls.
     */
    public long id;
    public int fromActivity = 16;
    public int tableType;
    public int pickMode;
    /**
     * Only stopCarInfo reads it: a value of 1 or 2 shows otherLayout when the record has no
     * reservation order.
     */
    public int status;

    private Gson gson = new GsonBuilder().create();
    /**
     * type parses orderInfo replies and typeStop parses stopCarInfo replies.
     */
    private Type type = new TypeToken<CarFlowOrder>() {
    }.getType();
    private Type typeStop = new TypeToken<ParkCarHistory>() {
    }.getType();


    public void orderInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/carFlowOrder/info/" + id);
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                CarFlowOrder order = gson.fromJson("" + response.getData(), type);
                bind.stopParkName.setText(order.getCarParkName());
                bind.carNumber.setText(order.getCarCard());
                // Car type 1 is shown as 轿车, and any other value as SUV.
                bind.carType.setText(1 == order.getCarType() ? "轿车" : "SUV");
                CarParkInfo info = order.getCarPark();
                if (info != null) {
                    // The address joins city alias, region alias and street address with no
                    // separators; the parkName view shows the cost description.
                    bind.address.setText(info.getCityAlias() + info.getRegionAlias() + info.getCarParkAddress());
                    bind.parkName.setText(info.getCostDescription());
                }
                String arriveTime = order.getReserveendtime();
                // Takes characters 5 to 15 of the reserved end time; for text laid out as
                // YYYY-MM-DD hh:mm:ss, this keeps MM-DD hh:mm and drops the year and seconds.
                bind.time.setText(arriveTime.substring(5, 16));
                bind.timeLen.setText(order.getTimeLen() + "小时");
                bind.orderNumber.setText(order.getFlowOrderNo());
                bind.creatTime.setText(order.getCreateTime());
                // Amounts are shown as returned with a ¥ prefix; relief is shown as a deduction
                // with -¥, and the second pair of total and coupon views repeats the same numbers.
                bind.totalPrice.setText("¥" + order.getAmount());
                bind.couponPrice.setText("-¥" + order.getReliefPrice());
                bind.lastPrice.setText("¥" + order.getPrepayment());
                bind.totalPriceTv2.setText("¥" + order.getAmount());
                bind.couponPriceTv2.setText("-¥" + order.getReliefPrice());
                bind.refundPrice.setText("¥" + order.getRefund());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void cancelAppointment() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/carFlowOrder/cancelAppointment/" + id);
        requestBean.setBsrqBean(new BaseRequestBean());
        // No request method is set here, unlike the two readers, which ask for GET.
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                ToastUtils.showToast("取消预约成功");
                updataView.onActionSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void stopCarInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/parkCarHistory/info/" + id);
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                ParkCarHistory parkCarHistory = gson.fromJson("" + response.getData(), typeStop);
                bind.stopParkName.setText(parkCarHistory.getCarParkName());
                bind.carNumber.setText(parkCarHistory.getCarNumber());
                bind.carType.setText(1 == parkCarHistory.getCarType() ? "轿车" : "SUV");
                CarParkInfo info = parkCarHistory.getCarPark();
                if (info != null) {
                    bind.address.setText(info.getCityAlias() + info.getRegionAlias() + info.getCarParkAddress());
                    bind.parkName.setText(info.getCostDescription());
                }

                // With a reservation order attached, its time, length, number and prices fill the
                // reservation views. Without one, noMyRecored, medimLine and lineFinish are
                // hidden, and otherLayout shows only for status 1 or 2.
                OrderInfo myOrder = parkCarHistory.getPlanParkOrder();
                if (myOrder != null) {
                    // The reserved enter time comes from the history entry itself, not from the
                    // order.
                    String arriveTime = parkCarHistory.getReserveEnterTime();
                    bind.time.setText(arriveTime.substring(5, 16));
                    bind.timeLen.setText(myOrder.getTimeLen() + "小时");
                    bind.orderNumber.setText(myOrder.getFlowOrderNo());
                    bind.creatTime.setText(myOrder.getCreateTime());
                    bind.totalPriceTv2.setText("¥" + myOrder.getAmount());
                    bind.couponPriceTv2.setText("-¥" + myOrder.getReliefPrice());
                    bind.lastPrice.setText("¥" + myOrder.getPrepayment());
                } else {
                    bind.noMyRecored.setVisibility(View.GONE);
                    bind.medimLine.setVisibility(View.GONE);
                    bind.otherLayout.setVisibility(1 == status || 2 == status ? View.VISIBLE : View.GONE);
                    bind.lineFinish.setVisibility(View.GONE);
                }

                bind.cheku.setText(parkCarHistory.getParkSpaceDescription());
                String enterTime = parkCarHistory.getRealEnterTime();//进场时间
                if (!TextUtils.isEmpty(enterTime)) {
                    // The timestamp is split into a date part, characters 5 to 9, and a clock
                    // part, characters 11 to 15; an empty or null time leaves these views as they
                    // were.
                    bind.enterTime1.setText(enterTime.substring(5, 10));
                    bind.enterTime2.setText(enterTime.substring(11, 16));
                    bind.enterTime1Finish.setText(enterTime.substring(5, 16));
                }
                String nowTime = parkCarHistory.getNowTime();
                if (!TextUtils.isEmpty(nowTime)) {
                    bind.nowTime1.setText(nowTime.substring(5, 10));
                    bind.nowTime2.setText(nowTime.substring(11, 16));
                }
                bind.useTime.setText(parkCarHistory.getUseTime());
                bind.useTimeFinish.setText(parkCarHistory.getUseTime());
                bind.orderNumberFinish.setText(parkCarHistory.getFlowOrderNo());
                bind.creatTimeFinish.setText(parkCarHistory.getCreateTime());
                bind.allAmountFinish.setText("¥" + parkCarHistory.getOrderAmount());
                bind.yuyueFei.setText("-¥" + parkCarHistory.getOffsetAmount());
                bind.couponPriceFinish.setText("-¥" + parkCarHistory.getReliefPrice());
                // A negative value is shown as zero due, with its size shown as a refund. For
                // example, -5.5 shows ¥0.0 due, reveals stopRefundLayout and shows ¥5.5; 12.0
                // shows ¥12.0 due and hides the refund row, whose text is still set to ¥12.0.
                double needPay = parkCarHistory.getNeedPay();
                bind.needPay.setText("¥" + (needPay <= 0.0 ? 0.0 : needPay));
                bind.stopRefundLayout.setVisibility(needPay < 0 ? View.VISIBLE : View.GONE);
                bind.stopRefundPrice.setText("¥" + Math.abs(needPay));

                String outTime = parkCarHistory.getRealOutTime();//出场时间
                bind.finishCheku.setText(parkCarHistory.getParkSpaceDescription());
                if (!TextUtils.isEmpty(outTime)) {
                    bind.outTimeFinish.setText(outTime.substring(5, 16));
                }
                String goOutTime = parkCarHistory.getReserveGoOutTime();
                if (!TextUtils.isEmpty(goOutTime)) {
                    bind.getCarTime1.setText(goOutTime.substring(5, 10));
                    bind.getCarTime2.setText(goOutTime.substring(11, 16));
                }

                // A queue number of 3 gives 您前面有2位 and 3 as the user's own place; 1 gives 0 ahead
                // and 1; 0 or below gives 0 for both.
                bind.beforeCount.setText("您前面有" + (parkCarHistory.getQueueNo() <= 0 ? 0 : parkCarHistory.getQueueNo() - 1) + "位");
                bind.myCount.setText(String.valueOf(parkCarHistory.getQueueNo() > 0 ? parkCarHistory.getQueueNo() : 0));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
