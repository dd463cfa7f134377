/*
 * Reverse car search screen: a recycler view is filled by ReverseCarVModel, which also receives
 * its loading callbacks, and a stop-car list load starts once at init. A LicensePlateView whose
 * keyboard sits in the root layout reports typed plates through onPlateInput, and the sure button
 * forwards the last one to ReverseCarTwoActivity. carType switches the plate view between common
 * and energy modes.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ReverseCarVModel;

import library.tools.viewWidget.carInputView.LicensePlateView;
import library.view.BaseActivity;

public class ReverseCarActivity extends BaseActivity<ReverseCarVModel> implements LicensePlateView.InputListener {

    @Override
    protected Class<ReverseCarVModel> getViewModelClass() {
        return ReverseCarVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("反向寻车");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.sure.setOnClickListener(this);
        viewModel.bind.carType.setOnClickListener(this);
        viewModel.bind.plateView.setInputListener(this);
        // The plate keyboard is placed in the root view of the binding, mboundView0.
        viewModel.bind.plateView.setKeyboardContainerLayout(viewModel.bind.mboundView0);
        // Common mode matches the initial true value of isCommonCar, so the label and the input
        // mode start in step.
        viewModel.bind.plateView.setCommonCarMode();
        viewModel.stopCarList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reverse_car;
    }

    /**
     * 是否为普通车辆
     */
    private boolean isCommonCar = true;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.sure:
                // Opens ReverseCarTwoActivity with the plate typed last.
                navigate(new Intent(context, ReverseCarTwoActivity.class).putExtra("carNumber", carNum), false);
                break;
            case R.id.carType:
                // The label, the left icon and the plate mode are all switched from the same flag,
                // so they never disagree.
                isCommonCar = !isCommonCar;
                viewModel.bind.carType.setText(isCommonCar ? "普通车辆" : "能源车辆");
                viewModel.bind.carType.setCompoundDrawablesWithIntrinsicBounds(isCommonCar ? R.mipmap.icon_common :
                                R.mipmap.icon_energy , 0, 0, 0);
                if(isCommonCar){
                    viewModel.bind.plateView.setCommonCarMode();
                }else {
                    viewModel.bind.plateView.setEnergyCarMode();
                }
                break;
        }
    }

    /**
     * Holds only the most recent plate from onPlateInput and stays null until the first report.
     */
    private String carNum;

    @Override
    public void onPlateInput(String carNum) {
        this.carNum = carNum;
    }

    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {

    }
}
