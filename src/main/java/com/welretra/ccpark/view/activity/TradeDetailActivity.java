package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.TradeDetailViewModel;

import library.view.BaseActivity;

/**
 * Lists fund records. The view model is also the list's loading listener, so refresh and load-more
 * calls go to it.
 */
public class TradeDetailActivity extends BaseActivity<TradeDetailViewModel> {
    @Override
    protected Class<TradeDetailViewModel> getViewModelClass() {
        return TradeDetailViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("收支明细");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        // The first page is requested after the adapter and listener are attached.
        viewModel.fundetailsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_detail;
    }
}
