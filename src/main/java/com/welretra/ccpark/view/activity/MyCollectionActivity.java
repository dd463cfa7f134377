/*
 * Lists the user's saved places. initData copies the stored latitude, longitude and address from
 * SharedPrefs into the view model, attaches the adapter and loading callbacks, and loads the
 * collection once. Event type 7 from the event bus closes the screen.
 */
package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MyCollectionViewModel;

import library.tools.core.SharedPrefs;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class MyCollectionActivity extends BaseActivity<MyCollectionViewModel> {
    @Override
    protected Class<MyCollectionViewModel> getViewModelClass() {
        return MyCollectionViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("我的收藏");
        // The stored "lat" and "lng" strings must parse as numbers; a missing or non-numeric value
        // makes Double.valueOf throw and stops setup.
        viewModel.lat = Double.valueOf(SharedPrefs.getString("lat"));
        viewModel.lng = Double.valueOf(SharedPrefs.getString("lng"));
        viewModel.curAddress = SharedPrefs.getString("curAddress");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.collectionList();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        switch (eventModel.eventType){
            // Event type 7 closes this screen.
            case 7:
                finishActivity();
                break;
        }
    }
}
