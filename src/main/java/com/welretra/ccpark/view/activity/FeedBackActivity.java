/*
 * Shows the feedback form: initData sets the title and registers the submit button, and every
 * click delivered here calls FeedbackViewModel.saveIdea to save the entered text.
 */
package com.welretra.ccpark.view.activity;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.FeedbackViewModel;

import library.view.BaseActivity;

public class FeedBackActivity extends BaseActivity<FeedbackViewModel> {
    @Override
    protected Class<FeedbackViewModel> getViewModelClass() {
        return FeedbackViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("意见反馈");
        viewModel.bind.submit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        viewModel.saveIdea();
    }
}
