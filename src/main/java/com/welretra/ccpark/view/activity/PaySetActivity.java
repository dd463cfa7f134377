/*
 * Pay-setting screen with three rows: a tap stores the row's index (0, 1 or 2) locally and redraws
 * the rows so only the chosen one shows yuanquanju, with a matching hint in selectPayType. The
 * choice is kept only in selectedPayType; nothing here passes it to PaySetVModel.
 */
package com.welretra.ccpark.view.activity;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PaySetVModel;

import library.view.BaseActivity;

public class PaySetActivity extends BaseActivity<PaySetVModel> {

    /**
     * Starts at 1, the wxPay row, but updatePayTypeIcons is not called in initData, so the rows
     * keep their layout look until the first tap.
     */
    private int selectedPayType = 1;

    @Override
    protected Class<PaySetVModel> getViewModelClass() {
        return PaySetVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("支付设置");
        viewModel.bind.yuePay.setOnClickListener(this);
        viewModel.bind.wxPay.setOnClickListener(this);
        viewModel.bind.zfbPay.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_set;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.yuePay:
                selectedPayType = 0;
                updatePayTypeIcons();
                break;
            case R.id.wxPay:
                selectedPayType = 1;
                updatePayTypeIcons();
                break;
            case R.id.zfbPay:
                selectedPayType = 2;
                updatePayTypeIcons();
                break;
        }
    }

    /**
     * All three rows are reset to yuanquanhui first, so the earlier selection is cleared before
     * the new one is marked. Passing 0 for the left drawable removes any left icon from these
     * rows.
     */
    public void updatePayTypeIcons(){
        viewModel.bind.yuePay.setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.mipmap.yuanquanhui, 0);
        viewModel.bind.wxPay.setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.mipmap.yuanquanhui, 0);
        viewModel.bind.zfbPay.setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.mipmap.yuanquanhui, 0);
        switch(selectedPayType){
            case 0:
                viewModel.bind.yuePay.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.mipmap.yuanquanju, 0);
                viewModel.bind.selectPayType.setText("开启余额支付后，离场后自动扣款");
                break;
            case 1:
                viewModel.bind.wxPay.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.mipmap.yuanquanju, 0);
                viewModel.bind.selectPayType.setText("开启微信支付后，离场后自动扣款");
                break;
            case 2:
                viewModel.bind.zfbPay.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.mipmap.yuanquanju, 0);
                viewModel.bind.selectPayType.setText("开启支付宝支付后，离场后自动扣款");
                break;
        }
    }
}
