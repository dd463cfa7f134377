/*
 * Drives a balance top-up screen through RechargeVModel: the binding's grid gets the view model's
 * adapter, and taps then choose a pay type, confirm or dismiss a custom-amount panel, or start a
 * recharge. The pay type lives on the view model as 2 or 3 and is mirrored into the right-hand
 * drawables of the two pay rows by updatePayTypeIcons. Events of type 18 or 19 close the screen.
 */
package com.welretra.ccpark.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.RechargeVModel;

import library.tools.util.ActivityUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class MyWalletActivity extends BaseActivity<RechargeVModel> {

    @Override
    protected Class<RechargeVModel> getViewModelClass() {
        return RechargeVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("余额充值");
        // The grid is given the view model's adapter before viewModel.initData() runs, so both
        // refer to the same adapter instance.
        viewModel.bind.gridview.setAdapter(viewModel.getAdapter());
        viewModel.initData();

        viewModel.bind.wx.setOnClickListener(this);
        viewModel.bind.zfb.setOnClickListener(this);
        viewModel.bind.payNow.setOnClickListener(this);
        viewModel.bind.close.setOnClickListener(this);
        viewModel.bind.sure.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Time in milliseconds of the last accepted payNow tap; starting at 0 means the first tap
     * always passes the two-second check.
     */
    long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.close:
                // Dismissing hides the dim background, the bottom panel and the keyboard without
                // reading priceInput, so any typed amount is ignored.
                viewModel.bind.background.setVisibility(View.GONE);
                viewModel.bind.bottomLayout.setVisibility(View.GONE);
                ActivityUtils.hideSoftInput(this, viewModel.bind.priceInput);
                break;
            case R.id.sure:
                viewModel.bind.background.setVisibility(View.GONE);
                viewModel.bind.bottomLayout.setVisibility(View.GONE);
                // The panel closes whether or not an amount was typed; an empty field skips
                // changeLastValue, so the view model keeps its previous value.
                String inputValue = viewModel.bind.priceInput.getText().toString();
                if(!TextUtils.isEmpty(inputValue)){
                    viewModel.changeLastValue(Integer.parseInt(inputValue));
                }
                ActivityUtils.hideSoftInput(this, viewModel.bind.priceInput);
                break;
            case R.id.wx:
                viewModel.payType = 2;
                updatePayTypeIcons();
                break;
            case R.id.zfb:
                viewModel.payType = 3;
                updatePayTypeIcons();
                break;
            case R.id.payNow:
                // ignore repeated taps within two seconds
                long curTime = System.currentTimeMillis();
                // Example: an accepted tap at 10000 ms followed by one at 11500 ms differs by
                // 1500, so the second is dropped and lastClickTime stays 10000; a tap at 12001 ms
                // recharges again.
                if (curTime - lastClickTime > 2000L) {
                    viewModel.recharge();
                    lastClickTime = curTime;
                }
                break;
        }
    }

    /**
     * Both rows are first reset to yuanquanhui, then only the row matching payType (2 for tvWx, 3
     * for tvZfb) gets yuanquanju; any other value leaves both reset. The left icons are passed
     * again each time so they stay in place.
     */
    public void updatePayTypeIcons(){
        viewModel.bind.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon,
                0, R.mipmap.yuanquanhui, 0);
        viewModel.bind.tvZfb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zfb_icon,
                0, R.mipmap.yuanquanhui, 0);
        switch(viewModel.payType){
            case 2:
                viewModel.bind.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon,
                        0, R.mipmap.yuanquanju, 0);
                break;
            case 3:
                viewModel.bind.tvZfb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zfb_icon,
                        0, R.mipmap.yuanquanju, 0);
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
        // Types 18 and 19 are checked separately but both just finish the activity.
        if(18 == eventModel.eventType){
            finishActivity();
        }
        if(19 == eventModel.eventType){
            finishActivity();
        }
    }
}
