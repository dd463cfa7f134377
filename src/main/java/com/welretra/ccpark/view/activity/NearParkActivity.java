/*
 * Copies the LAT, LNG and address extras from the launching intent into LocationVModel, then
 * passes the same three values as arguments to a Tab_Near fragment added into R.id.content. The
 * screen closes on event type 7.
 */
package com.welretra.ccpark.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.LocationVModel;
import com.welretra.ccpark.view.fragment.tabFragment.Tab_Near;

import library.view.BaseActivity;
import library.viewModel.EventModel;

public class NearParkActivity extends BaseActivity<LocationVModel> {

    @Override
    protected Class<LocationVModel> getViewModelClass() {
        return LocationVModel.class;
    }

    @Override
    protected void initData() {
        // Missing coordinates default to 0; a missing address stays null and is passed on to the
        // fragment as null.
        viewModel.lat = getIntent().getDoubleExtra("LAT", 0);
        viewModel.lng = getIntent().getDoubleExtra("LNG", 0);
        viewModel.address = getIntent().getStringExtra("address");

        Tab_Near tabNear = new Tab_Near();
        Bundle bundle = new Bundle();
        bundle.putDouble("LAT", viewModel.lat);
        bundle.putDouble("LNG", viewModel.lng);
        bundle.putString("address", viewModel.address);
        // The arguments are attached before the transaction commits, so the fragment already has
        // them when it is added.
        tabNear.setArguments(bundle);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content, tabNear);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_park;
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
