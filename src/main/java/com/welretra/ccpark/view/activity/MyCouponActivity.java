/*
 * Lists coupons for the user. The caller's fromActivity tag and an optional amount are copied into
 * the view model before the adapter is attached and the coupon list is loaded once.
 */
package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MyCouponViewModel;

import library.view.BaseActivity;

public class MyCouponActivity extends BaseActivity<MyCouponViewModel> {

    @Override
    protected Class<MyCouponViewModel> getViewModelClass() {
        return MyCouponViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("优惠券");
        // Defaults are 20 for fromActivity and 0.00 for amount; these apply when the drawer opens
        // this screen, because it passes 20 and no amount.
        viewModel.fromActivity = getIntent().getIntExtra("fromActivity",20);
        viewModel.amount = getIntent().getDoubleExtra("amount",0.00);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.couponList();
    }

}
