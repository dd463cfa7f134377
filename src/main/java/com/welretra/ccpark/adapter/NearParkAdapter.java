/*
 * Lists nearby parks with distance, lot counts, base price, a recommendation mark and a
 * reservation status mark, and reports row taps and distance taps with separate tags.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.databinding.ItemNearParkBinding;
import com.welretra.ccpark.model.CarPark;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class NearParkAdapter extends CommnBindRecycleAdapter<CarPark, ItemNearParkBinding> {

    public NearParkAdapter(Context context, int layoutId, List<CarPark> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemNearParkBinding viewDataBinding, final ItemViewHolder holder, CarPark carPark, int position) {
        viewDataBinding.parkName.setText(carPark.getCarParkName());
        viewDataBinding.guide.setText(carPark.getDistanceText());
        viewDataBinding.kongyu.setText(carPark.getLotFree()+"");
        viewDataBinding.total.setText(carPark.getLotCount()+"");
        viewDataBinding.price.setText(carPark.getBasisPrice()+"");
        // Push level 1 shows the recommendation mark; `INVISIBLE` rather than `GONE` keeps its
        // space, so the row layout stays the same either way.
        viewDataBinding.tuijian.setVisibility(carPark.getPushLevel() == 1 ? View.VISIBLE : View.INVISIBLE);
        // A reserve value of "2" shows the status view; when the value is null, the view's
        // visibility is left as it was.
        if (carPark.getIsReserve() != null) {
            viewDataBinding.status.setVisibility(carPark.getIsReserve().equals("2") ? View.VISIBLE : View.INVISIBLE);
        }
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "item");
            }
        });
        // The distance text reports "guide", separate from the row's "item".
        viewDataBinding.guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "guide");
            }
        });

    }
}
