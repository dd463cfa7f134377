/*
 * Collects a licence plate, a vehicle kind and an energy type for a new car and hands them to
 * AddCarViewModel, whose addCard submits them. The plate view's callbacks store carNum and turn
 * the submit button on or off. The popup callback sets carType, and the energy toggle sets isEv
 * and switches the plate format.
 */
package com.welretra.ccpark.view.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.AddCarViewModel;

import library.tools.viewWidget.carInputView.LicensePlateView;
import library.tools.viewWidget.xrecyclerview.CarTypePopupWindow;
import library.view.BaseActivity;

/**
 * 添加车辆
 */
public class AddCarActivity extends BaseActivity<AddCarViewModel> implements LicensePlateView.OnPlateInputListener, CarTypePopupWindow.OnCarTypeSelectedListener {

    private CarTypePopupWindow carSelectPopup;

    @Override
    protected Class<AddCarViewModel> getViewModelClass() {
        return AddCarViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("添加车辆");
        viewModel.bind.selectCarText.setOnClickListener(this);
        viewModel.bind.submitText.setOnClickListener(this);
        viewModel.bind.carTypeText.setOnClickListener(this);

        viewModel.bind.plateView.setInputListener(this);
        // The plate view's keyboard is placed inside rootLayout.
        viewModel.bind.plateView.setKeyboardContainerLayout(viewModel.bind.rootLayout);
        viewModel.bind.plateView.setNormalPlate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.selectCar:
                // The popup is created on the first tap and reused afterwards, so later taps
                // reopen the same popup.
                if (carSelectPopup == null) carSelectPopup = new CarTypePopupWindow(context, this);
                carSelectPopup.showAtLocation(viewModel.bind.getRoot(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.submit:
                viewModel.addCard();
                break;
            case R.id.carType:
                // Flips isEv: 1 becomes 2 and any other value becomes 1. A value of 1 selects the
                // ordinary label, icon and plate format; 2 selects the new-energy ones.
                viewModel.isEv = (viewModel.isEv == 1 ? 2 : 1);
                viewModel.bind.carTypeText.setText(viewModel.isEv == 1 ? "普通车辆" : "能源车辆");
                viewModel.bind.carTypeText.setCompoundDrawablesWithIntrinsicBounds(viewModel.isEv == 1 ? R.mipmap.icon_common : R.mipmap.icon_energy, 0, 0, 0);
                if (viewModel.isEv == 1) viewModel.bind.plateView.setNormalPlate();
                else viewModel.bind.plateView.setNewEnergyPlate();
                break;
        }
    }

    @Override
    public void onPlateInputComplete(String carNum) {
        // Re-attaching the listener turns submit back on after onPlateInputIncomplete cleared it.
        viewModel.bind.submitText.setOnClickListener(this);
        viewModel.carNum = carNum;
    }

    @Override
    public void onPlateInputChanged() {

    }

    @Override
    public void onPlateInputIncomplete() {
        // With no listener, taps on submit do nothing, so an incomplete plate can't be sent.
        viewModel.bind.submitText.setOnClickListener(null);
    }

    @Override
    public void onCarTypeSelected(String carSelectType) {
        viewModel.bind.selectCarText.setText(carSelectType);
        // Only the exact text "轿车" gives carType 1; every other option maps to 2.
        if (TextUtils.equals(carSelectType, "轿车")) viewModel.carType = 1;
        else viewModel.carType = 2;
    }
}
