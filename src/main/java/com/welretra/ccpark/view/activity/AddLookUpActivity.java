/*
 * Edits an invoice title through InvoiceTitleViewModel, with the fromActivity extra choosing the
 * mode. A value of 13 loads an existing entry via info() and saves through update(); any other
 * value saves through save(). The two type options behave as a radio pair.
 */
package com.welretra.ccpark.view.activity;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.InvoiceTitleViewModel;

import library.view.BaseActivity;

public class AddLookUpActivity extends BaseActivity<InvoiceTitleViewModel> {

    @Override
    protected Class<InvoiceTitleViewModel> getViewModelClass() {
        return InvoiceTitleViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("新增抬头");
        // Defaults to 12 when the extra is absent, which takes the create path.
        viewModel.fromActivity = getIntent().getIntExtra("fromActivity", 12);
        viewModel.invoiceId = getIntent().getStringExtra("invoiceId");
        // invoiceId must hold a decimal number; a missing or non-numeric extra makes parseLong
        // throw NumberFormatException.
        viewModel.id = Long.parseLong(viewModel.invoiceId);
        viewModel.bind.saveButton.setOnClickListener(this);
        viewModel.bind.cancelButton.setOnClickListener(this);
        viewModel.bind.danweiText.setOnClickListener(this);
        viewModel.bind.personText.setOnClickListener(this);
        if (viewModel.fromActivity == 13) viewModel.info();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_look_up;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save:
                if (viewModel.fromActivity == 13) viewModel.update();
                else viewModel.save();
                break;
            case R.id.cancle:
                finishActivity();
                break;
            case R.id.danwei:
                // Values 1 and 2 mark the chosen option. Each branch swaps the red and grey check
                // icons so only one option looks selected.
                viewModel.type = 1;
                viewModel.bind.danweiText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hong, 0, 0, 0);
                viewModel.bind.personText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hui, 0, 0, 0);
                break;
            case R.id.person:
                viewModel.type = 2;
                viewModel.bind.danweiText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hui, 0, 0, 0);
                viewModel.bind.personText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hong, 0, 0, 0);
                break;
        }
    }

}
