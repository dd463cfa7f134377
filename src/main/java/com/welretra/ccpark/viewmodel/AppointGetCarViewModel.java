/*
 * Sends a request to reserve picking up a parked car. appointGetCar rejects a chosen time that is
 * not later than now, then builds today's date plus the time shown in the binding's endTime field
 * into the exit time, and sends it with carNumber and id. On success it posts an EventBus event of
 * type 11 and closes the page; on failure it shows the server's message. The caller sets
 * carNumber, id and selectMin before calling.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.TakeCarBinding;
import com.welretra.ccpark.request.ReserveRequest;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.DateUtils;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.viewWidget.timepicker.TimePickerUtils;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class AppointGetCarViewModel extends BaseVModel<TakeCarBinding> {
    /*预约取车**/
    public int selectMin = TimePickerUtils.currentHourInMinutes() + TimePickerUtils.currentMinute();
    public String parkRule;
    public long id;
    public String parkAddress;
    public String carNumber;
    public String carCheKu;
    public String parkName;

    public void appointGetCar() {
        int min = TimePickerUtils.currentHourInMinutes() + TimePickerUtils.currentMinute();
        // Both sides are minutes since midnight: at 14:30 now is 870, so a selectMin of 870 is
        // rejected and 871 passes.
        if (selectMin <= min) {
            ToastUtils.showToast("请选择正确的出场时间");
            return;
        }
        String time = DateUtils.formatCurrentTime("yyyy-MM-dd");
        // The date is always today, so endTime must show a later time on the same day; for endTime
        // text "15:45" the result is "<today> 15:45:00".
        String reserveOutTime = time + " " + bind.endTime.getText().toString() + ":" + "00";
        ReserveRequest request = new ReserveRequest();
        request.setCarNumber(carNumber);
        request.setReserveGoOutTime(reserveOutTime);
        request.setId(id);
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/parkCarHistory/reservationGetCar");
        requestBean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The page closes only on success, so after an error the user can pick another
                // time and try again.
                EventModel eventModel = new EventModel();
                eventModel.eventType = 11;
                EventBus.getDefault().post(eventModel);
                updataView.closePage();
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
