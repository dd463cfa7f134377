/*
 * Screen for reverse car search. It sets its title, copies the car id and plate number from the
 * launching intent into the view model, then asks the view model to load the stop-car info.
 */
package com.welretra.ccpark.view.activity;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.CarInfoVModel;

import library.view.BaseActivity;

public class ReverseCarTwoActivity extends BaseActivity<CarInfoVModel>{

    @Override

    protected Class<CarInfoVModel> getViewModelClass() {
        return CarInfoVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("反向寻车");
        // A missing id extra gives 0, and a missing plate gives null; both are passed to the view
        // model as they are.
        viewModel.id = getIntent().getIntExtra("id", 0);
        viewModel.carNumber = getIntent().getStringExtra("carNumber");
        viewModel.stopCarInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reverse_car_two;
    }




}
