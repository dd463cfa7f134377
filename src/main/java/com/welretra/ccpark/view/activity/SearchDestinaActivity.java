/*
 * Destination search screen. It binds a vertical list to the view model's adapter, focuses the
 * input field with the keyboard shown, and lets the view model attach its search listener. The
 * back button or an event-bus event of type 7 closes it. When it is destroyed, it releases the
 * view model's suggestion and POI search objects.
 */
package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.DestinationSearchVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

public class SearchDestinaActivity extends BaseActivity<DestinationSearchVModel> {


    @Override
    protected Class<DestinationSearchVModel> getViewModelClass() {
        return DestinationSearchVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.back.setOnClickListener(this);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        // The list is fed only by the adapter; pull-to-refresh is switched off so dragging the
        // list does not trigger a reload.
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        // Focus plus the always-visible soft input mode put the cursor and the keyboard in the
        // input field as soon as the screen opens.
        viewModel.bind.inputDestina.setFocusable(true);
        viewModel.bind.inputDestina.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        viewModel.initSearchListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_parking;
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.back:
                finishActivity();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both search objects are owned by the view model, so they are destroyed here, after the
        // base class has run its own teardown.
        viewModel.mSuggestionSearch.destroy();
        viewModel.mPoiSearch.destroy();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        // Any open instance of this screen finishes when an event of type 7 reaches it on the main
        // thread.
        if(7==eventModel.eventType){
            finishActivity();
        }
    }
}
