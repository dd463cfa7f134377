/*
 * Lets the user pick a sex from three rows, stored as sexType 1 (man), 2 (women) or 3 (secret),
 * and saves it from the title's right button. The starting choice comes from an intent extra, with
 * 3 as the default. Each tap updates sexType, and refreshSexIcons redraws the three row markers
 * from it.
 */
package com.welretra.ccpark.view.activity;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.SexViewModel;

import library.view.BaseActivity;

public class ChangeSexActivity extends BaseActivity<SexViewModel> {

    @Override
    protected Class<SexViewModel> getViewModelClass() {
        return SexViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("");
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText("");
        viewModel.bind.baseTitle.baseRight.setTextColor(context.getResources().getColor(R.color.ff6666));
        // A missing extra gives 3, so "secret" starts selected.
        viewModel.sexType = getIntent().getIntExtra("", 3);
        // Marks the starting choice before any row listener is attached.
        refreshSexIcons();
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.bind.man.setOnClickListener(this);
        viewModel.bind.women.setOnClickListener(this);
        viewModel.bind.secret.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_sex;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.man:
                // Each row sets its code and then redraws the markers, so exactly one row shows as
                // selected.
                viewModel.sexType = 1;
                viewModel.sex = "";
                refreshSexIcons();
                break;
            case R.id.women:
                viewModel.sexType = 2;
                viewModel.sex = "";
                refreshSexIcons();
                break;
            case R.id.secret:
                viewModel.sexType = 3;
                viewModel.sex = "";
                refreshSexIcons();
                break;
            case R.id.base_right:
                // Saves whatever choice is current; tapping save without changing the row sends
                // the starting value.
                viewModel.updateAppUser();
                break;
        }
    }

    /**
     * 刷新性别选项的选中图标
     */
    public void refreshSexIcons() {
        // Resets all three rows to the unselected icon first, then marks the one matching sexType.
        // A value outside 1 to 3 leaves every row unselected.
        viewModel.bind.man.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanhui, 0);
        viewModel.bind.women.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanhui, 0);
        viewModel.bind.secret.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanhui, 0);
        switch (viewModel.sexType) {
            case 1:
                viewModel.bind.man.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanju, 0);
                break;
            case 2:
                viewModel.bind.women.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanju, 0);
                break;
            case 3:
                viewModel.bind.secret.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanju, 0);
                break;
        }
    }
}
