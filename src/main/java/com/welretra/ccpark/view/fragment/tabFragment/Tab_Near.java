/*
 * The fragment's NearParkViewModel holds the map, the list adapter, the search point and the order
 * index. initView wires the map and list into it, picks the point, and asks it to geocode that
 * point and load nearby parks. Clicks leave, open the destination search, re-centre the map on the
 * chosen point, call animalTop, or set an order index and reload. Event-bus events resize the map
 * around the sliding list, and the lifecycle callbacks pass resume, pause and destroy on to the
 * map view.
 */
package com.welretra.ccpark.view.fragment.tabFragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.welretra.ccpark.R;
import com.welretra.ccpark.view.activity.SearchDestinaActivity;
import com.welretra.ccpark.viewmodel.NearParkViewModel;

import library.tools.core.SharedPrefs;
import library.view.BaseFragment;
import library.viewModel.EventModel;

/**
 * Nearby parks around the point given by its host (LAT, LNG, address), or around the stored own
 * position when the host gives none: map with markers above a sortable list.
 */
public class Tab_Near extends BaseFragment<NearParkViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.tab_near;
    }

    @Override
    protected Class<NearParkViewModel> getViewModelClass() {
        return NearParkViewModel.class;
    }

    @Override
    protected void initView() {
        // mBaiduMap is set first; the backLoc clicks later animate it.
        viewModel.mBaiduMap = viewModel.bind.mmap.getMap();
        viewModel.bind.xrecycleview.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.xrecycleview.setAdapter(viewModel.getAdapter());
        viewModel.markListener();

        // All clickable views share onClick, which tells them apart by id.
        viewModel.bind.backButton.setOnClickListener(this);
        viewModel.bind.searchLayout.setOnClickListener(this);
        viewModel.bind.searchTv.setOnClickListener(this);
        viewModel.bind.sousuo.setOnClickListener(this);
        viewModel.bind.backLocButton.setOnClickListener(this);
        viewModel.bind.backLocationButton.setOnClickListener(this);
        viewModel.bind.tips.setOnClickListener(this);
        viewModel.bind.kongyu.setOnClickListener(this);
        viewModel.bind.price.setOnClickListener(this);
        viewModel.bind.distance.setOnClickListener(this);

        // getArguments must not be null; a missing key reads 0.0, or null for the address.
        double lat = getArguments().getDouble("LAT");
        double lng = getArguments().getDouble("LNG");
        String address = getArguments().getString("address");
        // Opened from the home screen without a point: the stored own position is used.
        if (lat == 0 && lng == 0 && !TextUtils.isEmpty(SharedPrefs.getString("lat"))) {
            // A host point of exactly 0, 0 counts as absent, and the stored lat and lng strings
            // are parsed as decimal numbers.
            lat = Double.valueOf(SharedPrefs.getString("lat"));
            lng = Double.valueOf(SharedPrefs.getString("lng"));
            address = SharedPrefs.getString("curAddress");
        }
        // The view model keeps the chosen point so that backLoc can return to it after the user
        // pans.
        viewModel.lat = lat;
        viewModel.lng = lng;
        viewModel.address = address;
        // Geocoding and the first park query both use the point just stored.
        viewModel.geoCoder(true, lat, lng);
        viewModel.nearParkInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishHost();
                break;
            case R.id.searchLayout:
            case R.id.searchTv:
            case R.id.sousuo:
                navigate(new Intent(context, SearchDestinaActivity.class), false);
                break;
            case R.id.backLoc:
            case R.id.backLocation:
                // Re-centres on the point chosen in initView, not on a fresh location fix.
                viewModel.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(viewModel.lat, viewModel.lng)));
                break;
            case R.id.tips:
                viewModel.animalTop();
                break;
            case R.id.distance:
                // Each sort button maps to an order index string: distance to 1, kongyu to 2 and
                // price to 3.
                sortBy("1");
                break;
            case R.id.kongyu:
                sortBy("2");
                break;
            case R.id.price:
                sortBy("3");
                break;
        }
    }

    private void sortBy(String orderIndex) {
        // The order is set before the reload, so nearParkInfo reads the new index.
        viewModel.orderIndex = orderIndex;
        viewModel.nearParkInfo();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        // 13: the list has slid in, the map keeps the space above it; 14: the list is gone.
        if (event.eventType == 13) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewModel.bind.mapLayout.getLayoutParams();
            // The map takes the root height the list leaves over: a 1800px root and a 700px list
            // give 1100px.
            params.height = rootView.getHeight() - viewModel.bind.nearParkLayout.getHeight();
            viewModel.bind.mapLayout.setLayoutParams(params);
        } else if (event.eventType == 14) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewModel.bind.mapLayout.getLayoutParams();
            // MATCH_PARENT gives the map the full height again.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewModel.bind.mapLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment: it resumes after the fragment and pauses before it.
        viewModel.bind.mmap.onResume();
    }

    @Override
    public void onPause() {
        viewModel.bind.mmap.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view, and the search object when it exists, are released with the fragment's
        // view.
        viewModel.bind.mmap.onDestroy();
        if (viewModel.mSearch != null) {
            viewModel.mSearch.destroy();
        }
        super.onDestroyView();
    }
}
