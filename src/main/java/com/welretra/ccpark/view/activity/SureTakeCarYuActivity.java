/*
 * Screen for confirming a car pick-up appointment. It copies park and car details from the
 * launching intent into the view model and onto the labels, and prefills the current date and
 * time. The end-time picker stores its choice on the view model as minutes since midnight. The
 * confirm case calls the view model's appointGetCar, and the cancel case finishes the screen.
 */
package com.welretra.ccpark.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.AppointGetCarViewModel;

import library.tools.DateUtils;
import library.tools.callback.ArrayCallback;
import library.tools.viewWidget.DialogHelper;
import library.view.BaseActivity;

public class SureTakeCarYuActivity extends BaseActivity <AppointGetCarViewModel> implements DialogHelper.SureListener {
    @Override
    protected Class<AppointGetCarViewModel> getViewModelClass() {
        return AppointGetCarViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("预约取车");
        initParkInfo();
        viewModel.bind.cancelButton.setOnClickListener(this);
        viewModel.bind.sureButton.setOnClickListener(this);
        viewModel.bind.outTimeLayout.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_take_car_yu;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.sure:
                   viewModel.appointGetCar();
                break;

            case R.id.outTime:
                DialogHelper.showTimePicker(this, new ArrayCallback() {
                    @Override
                    public void onResult(String selectTime, String[] hourAndMinute) {
                        // The label shows the picker's text, and the stored value is computed from
                        // the two parts; for example, hour 14 and minute 30 give 14*60+30 = 870.
                        viewModel.bind.endTime.setText(selectTime);
                        // The picker returns {hour, minute}; the view model compares minutes
                        // since midnight.
                        viewModel.selectMin = Integer.valueOf(hourAndMinute[0]) * 60 + Integer.valueOf(hourAndMinute[1]);
                    }
                });
                break;
            case R.id.icancle:
                finishActivity();
                break;

        }

    }


    public void initParkInfo() {
        viewModel.parkName = getIntent().getStringExtra("parkName");
        viewModel.parkAddress = getIntent().getStringExtra("parkAddress");
        viewModel.parkRule = getIntent().getStringExtra("parkRule");
        viewModel.carCheKu = getIntent().getStringExtra("carCheKu");
        viewModel.carNumber = getIntent().getStringExtra("carNumber");
        // The id is read as a long, with 0 when the extra is missing.
        viewModel.id = getIntent().getLongExtra("id", 0);
        viewModel.bind.parkName.setText(viewModel.parkName);
        viewModel.bind.address.setText(viewModel.parkAddress);
        viewModel.bind.carStorage.setText(viewModel.carCheKu);
        viewModel.bind.carNumber.setText(viewModel.carNumber);
        // The pattern yields three space-separated parts: month, day and time.
        String curTime = DateUtils.formatCurrentTime("MM dd HH:mm");
        // An empty result or one without spaces leaves both labels unchanged.
        if (!TextUtils.isEmpty(curTime) && curTime.contains(" ")) {
            String[] arr = curTime.split(" ");
            // Month and day fill the start label with the 月 and 日 suffixes, and the current time
            // becomes the end time until the picker replaces it.
            viewModel.bind.startTime.setText(String.format("%s月%s日",arr[0],arr[1]));
            viewModel.bind.endTime.setText(arr[2]);
        }
    }

    @Override
    public void doSure() {

    }

}
