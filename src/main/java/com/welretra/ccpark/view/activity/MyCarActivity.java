/*
 * Lists the user's cars and opens AddCarActivity. The caller's fromActivity tag, defaulting to 17,
 * is copied into the view model. The adapter is kept as a field so the add button can enforce a
 * five-car limit. Every resume resets paging to the first page and refetches. The empty-state add
 * button and the regular add button launch the same screen with different extras.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.MyCarAdapter;
import com.welretra.ccpark.viewmodel.MyCarViewModel;

import library.tools.ToastUtils;
import library.view.BaseActivity;

public class MyCarActivity extends BaseActivity<MyCarViewModel> {
    /**
     * Kept so onClick can read the current item count for the five-car limit.
     */
    private MyCarAdapter adapter;

    @Override
    protected Class<MyCarViewModel> getViewModelClass() {
        return MyCarViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("我的车辆");
        // Defaults to 17, the same value the drawer in MainActivityTab passes when it opens this
        // screen.
        viewModel.fromActivity = getIntent().getIntExtra("fromActivity", 17);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = viewModel.getAdapter();
        viewModel.bind.recyclerView.setAdapter(adapter);
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.addCarButton.setOnClickListener(this);
        viewModel.bind.emptyAddButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paging restarts at page 1 before each reload, so the list restarts from its first page
        // whenever the screen resumes.
        viewModel.curPage = 1;
        viewModel.carList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addCar:
                // With 5 or more items in the adapter, the click only shows a toast; with 4 items
                // it opens AddCarActivity.
                if(adapter.getItemCount()>=5) {
                    ToastUtils.showToast("最多可添加五辆");
                }else{
                    navigate(new Intent(MyCarActivity.this,AddCarActivity.class),false);
                }
                break;
            case R.id.emptyAddCar:
                // The empty-state button tags the add screen with fromActivity 3; the regular add
                // button above passes no extra.
                Intent intent = new Intent(MyCarActivity.this,AddCarActivity.class);
                intent.putExtra("fromActivity",3);
                navigate(intent,false);
                break;
        }
    }
}
