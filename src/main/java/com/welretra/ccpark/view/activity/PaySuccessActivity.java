/*
 * Shown after a payment: reads the origin and order id from the intent, hides the title's back
 * button and loads user info. Both the back path and the right button post event type 7, which
 * makes NearParkActivity and ParkingRecordActivity finish. The right button then opens
 * TakeCarYuActivity with a tableType/status pair chosen by origin.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PaySuccessVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 */

public class PaySuccessActivity extends BaseActivity<PaySuccessVModel> {

    @Override
    protected Class<PaySuccessVModel> getViewModelClass() {
        return PaySuccessVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("支付成功");
        viewModel.setLeftBtnShow(false);

        viewModel.from = getIntent().getIntExtra("fromActivity", 10);
        // The id arrives as a string extra and is parsed to long here; it is turned back into a
        // string when forwarded below.
        viewModel.id = Long.parseLong(getIntent().getStringExtra("id"));
        viewModel.bind.leftBtn.setOnClickListener(this);
        viewModel.bind.rightBtn.setOnClickListener(this);
        viewModel.appUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.leftBtn:
                onBackPressed();
                break;
            case R.id.rightBtn:
                // The event is posted before navigating, so listening screens close whichever way
                // the user leaves.
                postRefreshEvent();
                // Origin 10 opens TakeCarYuActivity with tableType 1 and status 2; any other
                // origin uses tableType 2 and status 3. Both pass the same id.
                if(viewModel.from == 10) {
                    Intent intent = new Intent(context, TakeCarYuActivity.class);
                    intent.putExtra("tableType", 1);
                    intent.putExtra("status", 2);
                    intent.putExtra("id", String.valueOf(viewModel.id));
                    navigate(intent, true);
                }else{
                    Intent intent = new Intent(context, TakeCarYuActivity.class);
                    intent.putExtra("tableType", 2);
                    intent.putExtra("status", 3);
                    intent.putExtra("id", String.valueOf(viewModel.id));
                    navigate(intent, true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted after super.onBackPressed(), so leaving by back or by leftBtn still
        // notifies the listeners.
        super.onBackPressed();
        postRefreshEvent();
    }

    public void postRefreshEvent(){
        EventModel event = new EventModel();
        event.eventType = 7;
        EventBus.getDefault().post(event);
    }

}
