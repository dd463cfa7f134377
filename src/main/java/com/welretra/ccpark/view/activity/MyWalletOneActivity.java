/*
 * Wallet home screen backed by UserInfoVModel: user info reloads every time the screen resumes,
 * and buttons open the top-up screen, ApplayTiXianActivity, or, through the right title button,
 * TradeDetailActivity. A switch shows and updates the stored autoPay flag.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.UserInfoVModel;

import library.tools.core.SharedPrefs;
import library.tools.util.LogUtil;
import library.view.BaseActivity;

public class MyWalletOneActivity extends BaseActivity<UserInfoVModel> implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected Class<UserInfoVModel> getViewModelClass() {
        return UserInfoVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("我的钱包");
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText("明细");
        // The switch is on for any stored autoPay value other than 1. It is set before the
        // listener is attached below, so this initial setChecked does not call updateAutoPay.
        viewModel.bind.switchButton.setChecked(SharedPrefs.getInt("autoPay") != 1);
        viewModel.bind.baseTitle.baseRight.setTextColor(context.getResources().getColor(R.color.ff6666));
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.bind.switchButton.setOnCheckedChangeListener(this);
        viewModel.bind.chong.setOnClickListener(this);
        viewModel.bind.tixian.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than initData refreshes the info when the user comes back
        // from the screens opened below.
        viewModel.appUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_one;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.chong:
                navigate(new Intent(this, MyWalletActivity.class), false);
                break;
            case R.id.tixian:
                navigate(new Intent(this, ApplayTiXianActivity.class), false);
                break;
            case R.id.base_right:
                navigate(new Intent(this, TradeDetailActivity.class), false);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.logDebug(isChecked+"");
        // Checked maps to 2 and unchecked to 1, the same encoding initData reads, where 1 means
        // off.
        viewModel.updateAutoPay(isChecked ? 2 : 1);
    }
}
