/*
 * Lists parking records in a recycler view whose loading callbacks go to ParkingRecordVModel. The
 * list restarts at page 1 and reloads every time the screen resumes, and event type 7 closes the
 * screen.
 */
package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ParkingRecordVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

public class ParkingRecordActivity extends BaseActivity<ParkingRecordVModel> {

    @Override
    protected Class<ParkingRecordVModel> getViewModelClass() {
        return ParkingRecordVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("停车记录");
        // fromActiivty defaults to 16 when the launching intent has no fromActivity extra.
        viewModel.fromActiivty = getIntent().getIntExtra("fromActivity", 16);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // curPage is reset before the fetch, so returning to the screen loads the first page again
        // instead of continuing from the last page loaded.
        viewModel.curPage = 1;
        viewModel.parkRecordList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parking_record;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        if(7 == eventModel.eventType){
            finishActivity();
        }
    }
}
