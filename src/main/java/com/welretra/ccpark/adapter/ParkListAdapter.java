/*
 * Lists parks by name and full address, and reports row taps with the tag "item".
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.databinding.ItemStopParkListBinding;
import com.welretra.ccpark.model.CarParkDetail;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class ParkListAdapter extends CommnBindRecycleAdapter<CarParkDetail, ItemStopParkListBinding> {

    public ParkListAdapter(Context context, int layoutId, List<CarParkDetail> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemStopParkListBinding viewDataBinding, final ItemViewHolder holder, CarParkDetail carParkDetail, int position) {
        viewDataBinding.parkName.setText(carParkDetail.getCarParkName());
        // Province, city, region and street address are joined with no separators between them.
        viewDataBinding.address.setText(carParkDetail.getProvinceAlias()+carParkDetail.getCityAlias()+carParkDetail.getRegionAlias()+carParkDetail.getCarParkAddress());
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "item");
            }
        });
    }
}
