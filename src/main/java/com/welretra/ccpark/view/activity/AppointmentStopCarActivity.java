/*
 * Books a parking reservation. Park details arrive as intent extras, the user picks a duration in
 * a TimePickerPopup and a car from MyCarActivity, and the book button calls creatOrder once the
 * agreement box is ticked. showTimeLength keeps the end date and time labels in step with timeLen.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.model.CarInfo;
import com.welretra.ccpark.viewmodel.OrderViewModel;

import library.tools.DateUtils;
import library.tools.ToastUtils;
import library.tools.viewWidget.TimePickerPopup;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class AppointmentStopCarActivity extends BaseActivity<OrderViewModel> implements TimePickerPopup.OnTimeSelectListener {

    private TimePickerPopup timePopup;
    /**
     * Starts true, so booking works without touching the checkbox; each tap on the checkbox flips
     * this flag and its icon.
     */
    private boolean agreed = true;

    @Override
    protected Class<OrderViewModel> getViewModelClass() {
        return OrderViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("预约停车");
        viewModel.parkName = getIntent().getStringExtra("parkName");
        viewModel.address = getIntent().getStringExtra("parkAddress");
        viewModel.parkRule = getIntent().getStringExtra("parkRule");
        // maxTime defaults to 0 when the extra is absent, which later blocks the time picker.
        viewModel.maxTime = getIntent().getIntExtra("maxTime", 0);
        viewModel.parkId = getIntent().getIntExtra("parkId", 0);
        viewModel.bind.parkNameText.setText(viewModel.parkName);
        viewModel.bind.addressText.setText(viewModel.address);
        viewModel.bind.parkRuleText.setText(viewModel.parkRule);
        // Fills the end labels from the current timeLen before any selection is made.
        showTimeLength();
        viewModel.bind.yuyueTingcheText.setOnClickListener(this);
        viewModel.bind.xieyiText.setOnClickListener(this);
        viewModel.bind.tongyiCheck.setOnClickListener(this);
        viewModel.bind.timeLayout.setOnClickListener(this);
        viewModel.bind.yuyueCarLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_stop_car;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.yuyueTingche:
                if (!agreed) {
                    ToastUtils.showToast("请您勾选协议");
                    return;
                }
                viewModel.creatOrder();

                break;
            case R.id.tongyi:
                agreed = !agreed;
                viewModel.bind.tongyiCheck.setImageResource(agreed ? R.mipmap.kaobei : R.mipmap.kaobeihui);
                break;
            case R.id.timeLayout:
                // Any maxTime below 1, including the default of 0, shows a notice instead of the
                // picker.
                if (viewModel.maxTime<1){
                    ToastUtils.showToast("预约最大时间小于1小时");
                    return;
                }
                // A new popup is built on each tap and given the current maxTime.
                timePopup = new TimePickerPopup(context, this,viewModel.maxTime);
                timePopup.showAtLocation(viewModel.bind.getRoot(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.yuyueCarLayout:

                    Intent intent = new Intent(this, MyCarActivity.class);
                    // The chosen car returns as event 16, handled below.
                    intent.putExtra("fromActivity",18);
                    navigate(intent,false);

                break;
        }
    }


    @Override
    public void onTimeSelected(String time, int timeLen) {
        viewModel.bind.tvTimeText.setText(time);
        viewModel.timeLen = timeLen;
        showTimeLength();
    }

    /**
     * Splits DateUtils.getTimeAfterHours(timeLen) at spaces: the first token goes to dateText and
     * the second, if present, to ruTimeText. An empty result or one with no space leaves both
     * labels unchanged, and any tokens after the second are ignored.
     */
    public void showTimeLength() {
        String timeStr = DateUtils.getTimeAfterHours(viewModel.timeLen);
        if (!TextUtils.isEmpty(timeStr) && timeStr.contains(" ")) {
            String[] times = timeStr.split(" ");
            viewModel.bind.dateText.setText(times[0]);
            if (times.length > 1) viewModel.bind.ruTimeText.setText(times[1]);
        }
    }



    //*******************************  EventBus  **********************************
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        // Event 7 closes the screen. Event 16 carries a CarInfo, whose id and number fill the car
        // fields.
        if (7 == event.eventType) {
            finishActivity();
        }else if (event.eventType == 16) {
            CarInfo carInfo = (CarInfo) event.eventData;
            viewModel.carId = carInfo.getId();
            viewModel.bind.carNumberText.setText(carInfo.getCarNumber());
            // Clears the hint so only the plate number shows.
            viewModel.bind.carNumberText.setHint("");
        }
    }
}
