/*
 * Parking record detail screen. It sets the title and shows a right-hand title button labelled for
 * requesting an invoice, which opens the invoice info screen.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.StopRecordDetailViewModel;

import library.view.BaseActivity;

public class StopRecordDetailActivity extends BaseActivity<StopRecordDetailViewModel> {
    @Override
    protected Class<StopRecordDetailViewModel> getViewModelClass() {
        return StopRecordDetailViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("停车记录详情");
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText("我要开票");
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stop_record_detail;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // This handler navigates on every click it receives; the right title button is the only
        // view this screen registers for clicks.
        navigate(new Intent(this,InvoiceInfoActivity.class),false);
    }
}
