/*
 * Appointment parking confirmation screen; it only sets its title and layout and leaves all other
 * behaviour to the view model and the layout.
 */
package com.welretra.ccpark.view.activity;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.SureAppointStopCarViewModel;

import library.view.BaseActivity;

public class SureAppointStopCarActivity extends BaseActivity<SureAppointStopCarViewModel> {

    @Override
    protected Class<SureAppointStopCarViewModel> getViewModelClass() {
        return SureAppointStopCarViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("预约停车");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_appoint_stop_car;
    }


}
