/*
 * Static screen that only sets its title over the activity_look_invoice layout, backed by an empty
 * view model.
 */
package com.welretra.ccpark.view.activity;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.EmptyViewModel;

import library.view.BaseActivity;

public class LookInvoiceActivity extends BaseActivity<EmptyViewModel> {
    @Override
    protected Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_invoice;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("查看发票");
    }
}
