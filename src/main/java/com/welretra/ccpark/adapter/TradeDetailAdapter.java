/*
 * Binds one trade record into a row: the remark is the title, followed by the creation time and
 * the price text. The price is coloured by type: type 1 uses the fd6223 colour and every other
 * type uses c525068. No click handler is set here.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemTradeDetailBinding;
import com.welretra.ccpark.model.TradeDetail;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class TradeDetailAdapter extends CommnBindRecycleAdapter<TradeDetail, ItemTradeDetailBinding> {

    public TradeDetailAdapter(Context context, int layoutId, List<TradeDetail> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void bindItem(ItemTradeDetailBinding binding, final ItemViewHolder holder, TradeDetail item, final int position) {
        binding.priceText.setTextColor(item.getType()==1 ? context.getResources().getColor(R.color.fd6223) : context.getResources().getColor(R.color.c525068));
        binding.titleText.setText(item.getRemark());
        binding.timeText.setText(item.getCreateTime());
        binding.priceText.setText(item.getPrice());
    }
}
