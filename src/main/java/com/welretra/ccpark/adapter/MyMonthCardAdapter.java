/*
 * Renders monthly card rows with a label and park heading, a car name and a validity period. Row
 * taps go to the click listener; long presses go to the long-click listener.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.databinding.ItemMyMonthCardBinding;
import com.welretra.ccpark.model.MonthlyCardDetail;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class MyMonthCardAdapter extends CommnBindRecycleAdapter<MonthlyCardDetail, ItemMyMonthCardBinding> {
    public MyMonthCardAdapter(Context context, int layoutId, List<MonthlyCardDetail> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemMyMonthCardBinding viewDataBinding, final ItemViewHolder holder, MonthlyCardDetail monthlyCardDetail, int position) {
        // The heading is label and park alias joined by "-", or only the alias when the label is
        // empty.
        String time = monthlyCardDetail.getLabelMc();
        if(!TextUtils.isEmpty(time)){
                time+="-"+monthlyCardDetail.getParkIdAlias();
            }else {
                time = monthlyCardDetail.getParkIdAlias();
            }
            viewDataBinding.time.setText(time);
            viewDataBinding.carName.setText(monthlyCardDetail.getCarNumberIdAlias());
            // These start as `{""}`, so element 0 is empty when a time is missing or has no space;
            // a missing start then shows "-" followed by the end date.
            String[] startTimeArr = {""};
            String[] endTimeArr = {""};
            String endTime = monthlyCardDetail.getValidEndTime();
            String startTime = monthlyCardDetail.getValidStartTime();
            if(!TextUtils.isEmpty(endTime) && endTime.contains(" ")){
                endTimeArr = endTime.split(" ");
            }
            if(!TextUtils.isEmpty(startTime) && startTime.contains(" ")){
                startTimeArr = startTime.split(" ");
            }
            viewDataBinding.stopParkName.setText(startTimeArr[0]+"-"+endTimeArr[0]);
        // Row taps report "item" with the position read at click time.
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "item");
            }
        });
        // The long press is reported with the layout position and consumed, so releasing it does
        // not also fire the row's click (which would open the card over the delete dialog).
        viewDataBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onLongClick(v, holder.getLayoutPosition());
                return true;
            }
        });
    }
}
