/*
 * Shows the about-us screen from a fixed layout with a plain view model; initData only sets the
 * title text.
 */
package com.welretra.ccpark.view.activity;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PlainVModel;

import library.view.BaseActivity;

public class AboutUsActivity extends BaseActivity<PlainVModel> {
    @Override
    protected Class<PlainVModel> getViewModelClass() {
        return PlainVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("关于我们");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }



}
