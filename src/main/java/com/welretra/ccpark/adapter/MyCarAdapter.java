/*
 * Lists the user's cars with a type label and icon, and sends row taps and delete-button taps to
 * the shared listener with separate tags.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemMyCarBinding;
import com.welretra.ccpark.model.CarInfo;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class MyCarAdapter extends CommnBindRecycleAdapter<CarInfo, ItemMyCarBinding> {

    public MyCarAdapter(Context context, int layoutId, List<CarInfo> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemMyCarBinding viewDataBinding, final ItemViewHolder holder, CarInfo carInfo, int position) {
        // Car type 1 gives 轿车 with `icon_car`; any other value gives SUV with `icon_suv`, both for
        // the label and the image.
        viewDataBinding.carType.setText(1 == carInfo.getCarType() ? "轿车" : "SUV");
        viewDataBinding.carNum.setText(carInfo.getCarNumber());
        viewDataBinding.image.setImageResource(1 == carInfo.getCarType() ? R.mipmap.icon_car : R.mipmap.icon_suv);
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "item");
            }
        });
        // The delete button reports "delete", separate from the row's "item", with the position
        // read at click time.
        viewDataBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "delete");
            }
        });
    }
}
