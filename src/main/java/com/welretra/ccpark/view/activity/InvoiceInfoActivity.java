/*
 * Collects invoice details. initData reads the amount and a combined park id from the Intent,
 * splits the id on "#" into parkIdYu and parkIdTing, and shows the amount. Tapping the title area
 * opens LookUpManageActivity. A chosen saved title comes back as an event of type 8, which fills
 * name, code and email, stores the title id, and marks either the unit or the person option.
 * Submit calls viewModel.addInvoice.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.request.SavedInvoiceTitle;
import com.welretra.ccpark.viewmodel.InvoiceAddViewModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

public class InvoiceInfoActivity extends BaseActivity<InvoiceAddViewModel> {
    @Override
    protected Class<InvoiceAddViewModel> getViewModelClass() {
        return InvoiceAddViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("发票信息");
        viewModel.price = getIntent().getDoubleExtra("price", 0);
        viewModel.parkId = getIntent().getStringExtra("parkId");
        // The id arrives as parkIdYu + "#" + parkIdTing. For example, "12#34" gives "12" and "34";
        // "#34" gives "" and "34"; and "12#" gives only parkIdYu, because split drops trailing
        // empty strings. An id without "#" leaves both fields untouched.
        if (viewModel.parkId != null && viewModel.parkId.contains("#")){
            String[] strings = viewModel.parkId.split("#");
            viewModel.parkIdYu = strings[0];
            if (strings.length > 1){
                viewModel.parkIdTing = strings[1];
            }
        }
        // Uses Java's default double formatting, so 25.0 shows as ¥25.0.
        viewModel.bind.price.setText("¥" + viewModel.price);
        viewModel.bind.addInvoiceLayout.setOnClickListener(this);
        viewModel.bind.submit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_info;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit:
                viewModel.addInvoice();
                break;
            case R.id.addInvoice:
                navigate(new Intent(this, LookUpManageActivity.class), false);
                break;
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
        if (eventBusModel.eventType == 8) {
            SavedInvoiceTitle title = (SavedInvoiceTitle) eventBusModel.eventData;
            viewModel.bind.name.setText(title.getInvoiceTitle());
            viewModel.bind.code.setText(title.getIdentifier());
            viewModel.bind.email.setText(title.getUserInbox());
            // The selected title's id is kept as viewModel.invoiceId alongside the filled fields.
            viewModel.invoiceId = title.getId();
            // Title type 1 checks the unit option and unchecks person; any other type does the
            // reverse.
            if (title.getTitleType() == 1) {
                viewModel.bind.unit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hong, 0, 0, 0);
                viewModel.bind.person.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hui, 0, 0, 0);
            } else {
                viewModel.bind.unit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hui, 0, 0, 0);
                viewModel.bind.person.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hong, 0, 0, 0);
            }
        }
    }
}
