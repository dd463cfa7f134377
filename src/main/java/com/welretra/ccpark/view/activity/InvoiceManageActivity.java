/*
 * Lists invoiceable records and lets the user select them. The view model reloads the list on
 * every resume. An event of type 2 carries an InvoiceSummary with the selected count, total and
 * park ids, which this screen displays and stores. Select-all toggles every item and asks the view
 * model to rebuild the bottom bar. Applying opens InvoiceInfoActivity with the total and both park
 * ids joined by "#", unless both ids are empty. The title's right button opens
 * InvoiceHistoryActivity.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.ItemInvoiceManageAdapter;
import com.welretra.ccpark.request.InvoiceSummary;
import com.welretra.ccpark.viewmodel.InvoiceManageViewModel;

import library.tools.ToastUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class InvoiceManageActivity extends BaseActivity<InvoiceManageViewModel> {
    /**
     * Same adapter instance the list uses, kept so select-all can refresh it directly.
     */
    private ItemInvoiceManageAdapter adapter;
    //全选or取消
    private boolean allSelected = false;

    @Override
    protected Class<InvoiceManageViewModel> getViewModelClass() {
        return InvoiceManageViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("发票管理");
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText("开票历史");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        adapter = viewModel.getAdapter();
        viewModel.bind.recyclerView.setAdapter(adapter);
        viewModel.bind.applyInvoiceButton.setOnClickListener(this);
        viewModel.bind.selectAll.setOnClickListener(this);
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_manage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initData refreshes the list every time the user returns
        // to this screen.
        viewModel.invoiceList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.selectAll:
                allSelected = !allSelected;
                viewModel.bind.selectAll.setCompoundDrawablesWithIntrinsicBounds(allSelected ? R.mipmap.duihao_hong : R.mipmap.duihao_hui, 0, 0, 0);
                // Sets the new state on every model, then redraws the whole list once.
                for (int i = 0; i < viewModel.invoiceManageModels.size(); i++) {
                    viewModel.invoiceManageModels.get(i).setSelect(allSelected);
                }
                adapter.notifyDataSetChanged();
                // Lets the view model recompute the bottom bar from the changed selection.
                viewModel.initBottomLayout();
                break;
            case R.id.applyInvoice:
                // At least one park id must be non-empty; with both null or empty, a toast asks
                // the user to choose invoice info instead of navigating.
                if (TextUtils.isEmpty(viewModel.parkIdYu) && TextUtils.isEmpty(viewModel.parkIdTing)) {
                    ToastUtils.showToast("请选择开票信息");
                } else {
                    Intent intent = new Intent(this, InvoiceInfoActivity.class);
                    intent.putExtra("price", viewModel.price);
                    // Joined with "#" so InvoiceInfoActivity can split them back; "12" and "34"
                    // become "12#34".
                    intent.putExtra("parkId", viewModel.parkIdYu + "#" + viewModel.parkIdTing);
                    navigate(intent, false);
                }
                break;
            case R.id.base_right:
                navigate(new Intent(this, InvoiceHistoryActivity.class), false);
            default:
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventBusModel) {
        super.onEventMainThread(eventBusModel);
        if (eventBusModel.getEventType() == 2) {
            InvoiceSummary invoiceSummary = (InvoiceSummary) eventBusModel.getEventData();
            viewModel.bind.records.setText(invoiceSummary.getCount() + "条记录   共" + invoiceSummary.getPrice() + "元");
            viewModel.price = invoiceSummary.getPrice();
            viewModel.parkIdTing = invoiceSummary.getParkIdTing();
            viewModel.parkIdYu = invoiceSummary.getParkIdYu();
            // Select-all shows as on when the selected count covers the whole list. Five of five
            // turns it on, and three of five turns it off, so the next tap selects everything. An
            // empty list with count 0 also shows it as on.
            allSelected = invoiceSummary.getCount() >= viewModel.invoiceManageModels.size();
            viewModel.bind.selectAll.setCompoundDrawablesWithIntrinsicBounds(allSelected ? R.mipmap.duihao_hong : R.mipmap.duihao_hui, 0, 0, 0);
        }
    }
}
