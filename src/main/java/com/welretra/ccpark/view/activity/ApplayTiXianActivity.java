/*
 * Withdrawal request screen. It shows the stored balance and lets the user pick payType. On
 * confirm it starts a WeChat login, whose code returns as EventBus event 20 and is passed with the
 * context to the view model's accessToken.
 */
package com.welretra.ccpark.view.activity;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.tools.pay.WeChatHelper;
import com.welretra.ccpark.viewmodel.WithdrawViewModel;

import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * 申请提现
 */
public class ApplayTiXianActivity extends BaseActivity<WithdrawViewModel> {

    @Override
    protected Class<WithdrawViewModel> getViewModelClass() {
        return WithdrawViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("申请提现");
        // The "balance" preference must hold a numeric string, or Double.valueOf throws.
        viewModel.balance = Double.valueOf(SharedPrefs.getString("balance"));
        // Shown with Double's default text: 12.5 becomes "12.5" and 12 becomes "12.0".
        viewModel.bind.balanceText.setText(viewModel.balance + "");
        viewModel.bind.sureButton.setOnClickListener(this);
        viewModel.bind.tixianRuleText.setOnClickListener(this);
        viewModel.bind.wxLayout.setOnClickListener(this);
        viewModel.bind.zfbLayout.setOnClickListener(this);
        viewModel.bind.mboundView1.baseRight.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applay_ti_xian;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sure:
                //两秒内，只处理第一个点击事件
                long currentTimeMillis = System.currentTimeMillis();
                // lastClickTime starts at 0, so the first valid tap passes. It is updated only
                // after a login starts, so a tap rejected by checkAmount doesn't block the next
                // tap.
                if (currentTimeMillis - lastClickTime > 2000 && viewModel.checkAmount()) {
                    //登陆成功返回accessCode
                    WeChatHelper.login(context);
                    lastClickTime = currentTimeMillis;
                }
                break;
            case R.id.wx:
                // payType is 2 for the wx option and 3 for the zfb option.
                viewModel.payType = 2;
                break;
            case R.id.zfb:
                viewModel.payType = 3;
                break;
            case R.id.tixianRule:
                ToastUtils.showToast("提现规则");
                break;
        }
    }

    /**
     * Time of the last tap that started a login, in epoch milliseconds.
     */
    private long lastClickTime;

    //*******************************  EventBus  **********************************
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        //微信授权成功后回调
        if (20 == event.eventType) {
            String accessCode = (String) event.eventData;
            viewModel.accessToken(context, accessCode);
        }
    }
}
