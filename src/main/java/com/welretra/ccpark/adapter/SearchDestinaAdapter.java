/*
 * Binds a destination row by showing its city, district and name joined with no separator. Row
 * taps go to the base adapter's clickListener with the holder's current layout position and the
 * tag "item".
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.databinding.ItemSearchDestinaBinding;
import com.welretra.ccpark.model.Destination;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class SearchDestinaAdapter extends CommnBindRecycleAdapter<Destination, ItemSearchDestinaBinding> {

    public SearchDestinaAdapter(Context context, int layoutId, List<Destination> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void bindItem(ItemSearchDestinaBinding binding, final ItemViewHolder holder, Destination item, final int position) {
        // String concatenation turns any null part into the text "null" in the row.
        String s = item.getCity() + item.getDistrict() + item.getName();
        binding.name.setText(s);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, holder.getLayoutPosition(), "item");
            }
        });
    }
}
