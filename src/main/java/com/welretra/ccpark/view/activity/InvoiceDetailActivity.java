/*
 * Shows one invoice. initData copies the invoice id and a caller code from the Intent into the
 * view model, wires the list and buttons, then asks the view model to load the invoice. A header
 * row toggles the waybill list. Other buttons send the invoice by email or open
 * LookInvoiceActivity. Leaving the screen also opens MainActivityTab when the caller code is 9.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.InvoiceDetailViewModel;

import library.view.BaseActivity;

public class InvoiceDetailActivity extends BaseActivity<InvoiceDetailViewModel> {
    /**
     * Whether the waybill list and its divider are shown; starts false and flips on each tap of
     * the header.
     */
    private boolean listExpanded;

    @Override
    protected Class<InvoiceDetailViewModel> getViewModelClass() {
        return InvoiceDetailViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("发票详情");
        viewModel.invoiceId = getIntent().getIntExtra("invoiceId", 0);
        // Defaults to 8 when the extra is absent, so only callers that pass 9 trigger the extra
        // navigation on back.
        viewModel.from = getIntent().getIntExtra("fromActivity", 8);
        viewModel.bind.xrecycleview.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.xrecycleview.setAdapter(viewModel.getAdapter());
        viewModel.bind.look.setOnClickListener(this);
        viewModel.bind.sendEmail.setOnClickListener(this);
        viewModel.bind.containsWayBill.setOnClickListener(this);
        viewModel.bind.baseTitle.leftBtn.setOnClickListener(this);
        // Called last, after the adapter and click listeners are in place.
        viewModel.invoiceInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.containsWayBill:
                listExpanded = !listExpanded;
                viewModel.bind.xrecycleview.setVisibility(listExpanded ? View.VISIBLE : View.GONE);
                viewModel.bind.line.setVisibility(listExpanded ? View.VISIBLE : View.GONE);
                break;
            case R.id.sendEmail:
                viewModel.sendEmail();
                break;
            case R.id.look:
                navigate(new Intent(this, LookInvoiceActivity.class), false);
                break;
            case R.id.base_left:
                // Routes the title bar's back button through onBackPressed, so it gets the same
                // caller-code check as the hardware key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Code 9 leads to MainActivityTab via launchNewTask once this screen has finished; other
        // codes, including the default 8, just close it.
        if (viewModel.from == 9){
            launchNewTask(new Intent(this, MainActivityTab.class), true);
        }
    }
}
