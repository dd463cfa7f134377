/*
 * Manages invoice header entries in a list. The recycler view takes its adapter and loading
 * callbacks from the view model, and the list reloads whenever the screen resumes. The single add
 * button opens AddLookUpActivity with fixed extras.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.LookUpManageViewModel;

import library.view.BaseActivity;

public class LookUpManageActivity extends BaseActivity<LookUpManageViewModel> {

    @Override
    protected Class<LookUpManageViewModel> getViewModelClass() {
        return LookUpManageViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_up_manage;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("抬头管理");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.addLookUpButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so it is refetched each time the user comes back from
        // another screen.
        viewModel.infoList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only addLookUpButton registers this listener, so every click opens the add screen with
        // invoiceId "-1" and fromActivity 12.
        Intent intent = new Intent(context, AddLookUpActivity.class);
        intent.putExtra("invoiceId", "-1");
        intent.putExtra("fromActivity", 12);
        navigate(intent, false);
    }
}
