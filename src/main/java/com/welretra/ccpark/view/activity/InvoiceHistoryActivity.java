/*
 * Lists past invoices. initData sets the title, shows a right-hand title button labelled for
 * refresh, and uses the view model both as the list's loading listener and as its adapter source.
 * It then loads the list. Tapping the right button resets the view model's page counter and loads
 * again.
 */
package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.InvoiceHistoryViewModel;

import library.view.BaseActivity;

public class InvoiceHistoryActivity extends BaseActivity<InvoiceHistoryViewModel> {
    @Override
    protected Class<InvoiceHistoryViewModel> getViewModelClass() {
        return InvoiceHistoryViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("发票历史");
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText("刷新");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.invoiceHistoryList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.base_right:
                // Resets curPage to 1 before reloading, so the request asks for page 1 whatever
                // page the list had reached.
                viewModel.curPage = 1;
                viewModel.invoiceHistoryList();
                break;
            default:
                break;
        }
    }
}
