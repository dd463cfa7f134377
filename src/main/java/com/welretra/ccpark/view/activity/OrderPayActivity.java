/*
 * Pays for an order whose kind comes from the fromActivity extra: 10 (also the default) loads an
 * appointment order, and any other value loads a stop order. Taps set payType to 1, 2 or 3 and let
 * PayOrderVModel redraw the choice, open MyCouponActivity with the order amount, or submit the
 * payment behind a two-second tap guard. Events 18 and 19 reload the order with isCheckOrder set,
 * and event 17 carries a coupon id that is then checked.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PayOrderVModel;

import library.tools.core.SharedPrefs;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class OrderPayActivity extends BaseActivity<PayOrderVModel> {
    @Override
    protected Class<PayOrderVModel> getViewModelClass() {
        return PayOrderVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("支付");
        viewModel.from = getIntent().getIntExtra("fromActivity", 10);
        // A missing id extra defaults to 0.
        viewModel.id = getIntent().getLongExtra("id", 0);
        refreshOrderView();

        // The balance text is read from SharedPrefs once here and is not refreshed when the order
        // reloads.
        viewModel.bind.balance.setText("余额:" +  SharedPrefs.getString("balance"));
        viewModel.bind.wallet.setOnClickListener(this);
        viewModel.bind.wxPay.setOnClickListener(this);
        viewModel.bind.zfbPay.setOnClickListener(this);
        viewModel.bind.pay.setOnClickListener(this);
        viewModel.bind.couponLayout.setOnClickListener(this);
    }

    public void refreshOrderView(){
        // The first load runs with isCheckOrder false; reloads triggered by events 18 and 19 set
        // it to true first.
        viewModel.isCheckOrder = false;
        // For appointment orders the labels are swapped and the balance row and its divider are
        // hidden before loading; stop orders keep the layout as it is.
        if(10 == viewModel.from){
            viewModel.bind.enterTime.setText("预订入场");
            viewModel.bind.useTime.setText("预订时长");
            viewModel.bind.fee.setText("预约费合计");
            viewModel.bind.balanceLayout.setVisibility(View.GONE);
            viewModel.bind.balanceLine.setVisibility(View.GONE);
            viewModel.appointOrderInfo();
        }else{
            viewModel.stopOrderInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    /**
     * Starts at 0, so the first pay tap always passes the guard below.
     */
    private long lastPayClickTime;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.wallet:
                viewModel.payType = 1;
                viewModel.changePayType();
                break;
            case R.id.wx:
                viewModel.payType = 2;
                viewModel.changePayType();
                break;
            case R.id.zfb:
                viewModel.payType = 3;
                viewModel.changePayType();
                break;
            case R.id.couponLayout:
                Intent intent1 = new Intent(this, MyCouponActivity.class);
                // MyCouponActivity receives fromActivity 21 and the current order amount from the
                // view model.
                intent1.putExtra("fromActivity", 21);
                intent1.putExtra("amount", viewModel.amount);
                navigate(intent1, false);
                break;
            case R.id.pay:
                // ignore repeated taps within two seconds
                long curTime = System.currentTimeMillis();
                if(curTime - lastPayClickTime > 2000L){
                    viewModel.nowPay();
                    lastPayClickTime = curTime;
                }
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        switch(eventModel.eventType){
            // Cases 18 and 19 run the same reload, choosing appointOrderInfo or stopOrderInfo by
            // the same from == 10 test used in refreshOrderView.
            case 18:
                viewModel.isCheckOrder = true;
                if(10 == viewModel.from){
                    viewModel.appointOrderInfo();
                }else{
                    viewModel.stopOrderInfo();
                }
                break;
            case 19:
                viewModel.isCheckOrder = true;
                if(10 == viewModel.from){
                    viewModel.appointOrderInfo();
                }else{
                    viewModel.stopOrderInfo();
                }
                break;
            case 17:
                // eventData must hold a boxed Integer for this cast; the id is stored before
                // checkCoupon runs so the check sees it.
                viewModel.couponId = (int)eventModel.eventData;
                viewModel.checkCoupon();
                break;

        }
    }
}
