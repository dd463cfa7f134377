/*
 * Lists saved parks in a swipe-to-reveal row. It binds distance, name, free and total lots and
 * base price. Taps on the distance text, on the revealed menu and on the front layout are each
 * reported with their own tag. The front layout's background changes as the swipe menu opens and
 * closes.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemMyCollectionBinding;
import com.welretra.ccpark.model.CarParkInfo;
import com.welretra.ccpark.tools.widget.SwipeMenuLayout;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class MyCollectionAdapter extends CommnBindRecycleAdapter<CarParkInfo, ItemMyCollectionBinding> {

    public MyCollectionAdapter(Context context, int layoutId, List<CarParkInfo> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemMyCollectionBinding viewDataBinding, final ItemViewHolder holder, CarParkInfo carParkInfo, int position) {
        viewDataBinding.guide.setText(carParkInfo.getDistanceText());
        viewDataBinding.parkName.setText(carParkInfo.getCarParkName());
        // Appending "" hands `setText` text rather than a number; given a bare int, a `TextView`
        // would treat it as a string resource id.
        viewDataBinding.kongyu.setText(carParkInfo.getLotFree() + "");
        viewDataBinding.total.setText(carParkInfo.getLotCount() + "");
        viewDataBinding.price.setText(carParkInfo.getBasisPrice() + "");
        // The distance text doubles as a "guide" button.
        viewDataBinding.guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "guide");
            }
        });
        // `rightLayout` is the part the swipe reveals, and a tap on it reports "delete"; a tap on
        // `defaultLayout` reports "item".
        viewDataBinding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "delete");
            }
        });
        viewDataBinding.defaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "item");
            }
        });
        // Set again on every bind, so a recycled row's callbacks change only its own
        // `defaultLayout`.
        viewDataBinding.swipeMenuLayout.setScrollListener(new SwipeMenuLayout.ScrollListener() {
            @Override
            public void onMenuOpened() {
                // While the menu is open, the front layout gets a background rounded only on its
                // left corners.
                viewDataBinding.defaultLayout.setBackgroundResource(R.drawable.comm_empty_ff5a00_cir_5_left_top_bottom_bg);
            }

            @Override
            public void onMenuClosed() {
                viewDataBinding.defaultLayout.setBackgroundResource(R.drawable.comm_full_fff_cir_5_bg);
            }
        });
    }
}
