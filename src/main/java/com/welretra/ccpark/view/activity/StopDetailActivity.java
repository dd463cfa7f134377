/*
 * Car park detail screen. It reads the park id, wires the collection, appointment and share
 * buttons, sets up an endlessly auto-scrolling image pager, then asks the view model to load the
 * park info. The pager gets a reflected fixed-duration scroller and is placed far from index 0 so
 * it can scroll both ways. The appointment click forwards park fields held by the view model to
 * the appointment screen. Event type 7 closes it, and activity results are passed to the Umeng
 * share API.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ParkDetailViewModel;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;

import library.App.AppConfig;
import library.tools.viewWidget.FixedDurationScroller;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class StopDetailActivity extends BaseActivity<ParkDetailViewModel> {
    @Override
    protected Class<ParkDetailViewModel> getViewModelClass() {
        return ParkDetailViewModel.class;
    }



    @Override
    protected void initData() {
        viewModel.setBaseTilte("停车场详情");
        // A missing extra gives park id 0, which is what parkInfo and collection then use.
        viewModel.parkId=getIntent().getIntExtra("parkId",0);
        viewModel.bind.collection.setOnClickListener(this);
        viewModel.bind.appointment.setOnClickListener(this);
        viewModel.bind.share.setOnClickListener(this);
        // The pager is set up with its adapter before parkInfo starts loading.
        initViewPager();
        viewModel.parkInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stop_detail;
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
        switch (view.getId()){
            case R.id.collection:
                viewModel.collection();
                break;
            case R.id.yuyue:
                // Every park field comes from the view model, so it holds whatever parkInfo has
                // loaded by the time of the click.
                Intent yuyue = new Intent(this, AppointmentStopCarActivity.class);
                yuyue.putExtra("parkName", viewModel.parkName);
                yuyue.putExtra("parkAddress", viewModel.address);
                yuyue.putExtra("parkRule", viewModel.parkRule);
                yuyue.putExtra("maxTime", viewModel.maxTime);
                yuyue.putExtra("parkId", viewModel.parkId);
                navigate(yuyue, false);
                break;
            case R.id.share:
                viewModel.doShare();
                break;
        }
    }

    private void initViewPager() {
        viewModel.bind.autoViewPager.setAdapter(viewModel.getViewPagerAdapter());
        try {
            // replace the pager's private scroller to control the page-switch duration
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewModel.bind.autoViewPager.getContext(), new AccelerateInterpolator());
            mScroller.set(viewModel.bind.autoViewPager, scroller);
            // Each page change then takes AppConfig.shortTimeoutMs, whatever the swipe speed.
            scroller.setDuration(AppConfig.shortTimeoutMs);

            // With mFirstLayout forced true, the following setCurrentItem jumps straight to the
            // item instead of animating through pages.
            Field field = ViewPager.class.getDeclaredField("mFirstLayout");
            field.setAccessible(true);
            field.set(viewModel.bind.autoViewPager, true);

            // start far from both ends, aligned to the first page, for endless scrolling
            viewModel.bind.autoViewPager.setCurrentItem(Integer.MAX_VALUE / 4 - Integer.MAX_VALUE / 4
                    % viewModel.getViewPagerSize());

        } catch (Exception e) {
        }


        // Auto-scroll is configured and started after the try block, so it runs even when the
        // reflection step failed.
        viewModel.bind.autoViewPager.setDirection(AppConfig.longTimeoutMs);
        viewModel.bind.autoViewPager.startAutoScroll();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        if(7==eventModel.eventType){
            finishActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share SDK needs this result to finish share callbacks started from this
        // screen.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }
}
