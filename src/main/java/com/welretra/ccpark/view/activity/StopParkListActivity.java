/*
 * Car park list screen. It gives the list a vertical layout and the view model's adapter,
 * registers the view model as the list's loading listener, and triggers the first park list load.
 */
package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ParkListViewModel;

import library.view.BaseActivity;

public class StopParkListActivity extends BaseActivity<ParkListViewModel> {

    @Override
    protected Class<ParkListViewModel> getViewModelClass() {
        return ParkListViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("停车场");
         viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        // The view model receives the list's load callbacks, so paging and refresh logic live
        // there.
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.parkList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stop_park_list;
    }
}
