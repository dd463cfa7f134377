/*
 * Shows the selectable top-up amounts as a list. When an item is tapped, isSelect is cleared on
 * every option in the list and set on the tapped one. The item listener is then notified and the
 * list is redrawn, so convert repaints each background from isSelect. A price of -1 marks the
 * entry for entering another amount: it shows a label with smaller text and hides the currency
 * unit.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemMyWalletBinding;
import com.welretra.ccpark.model.PriceOption;

import java.util.List;

import library.adapter.baseAdapter.BindingListAdapter;

public class PriceAdapter extends BindingListAdapter<PriceOption, ItemMyWalletBinding> {

    /**
     * Holds the list passed to the constructor; the click handler flips isSelect on these objects.
     */
    private List<PriceOption> prices;

    public PriceAdapter(Context context, int layoutId, List<PriceOption> mDatas) {
        super(context, layoutId, mDatas);
        this.prices = mDatas;
    }

    @Override
    protected void convert(ItemMyWalletBinding binding, final int position, PriceOption item) {
        binding.layout.setBackgroundResource(item.isSelect() ? R.drawable.comm_full_f6f6f6_fd623_cir_5_bg : R.drawable.comm_full_f6f6f6_cir_5_bg);
        binding.price.setText(item.getPrice() == -1 ? "其他金额" : item.getPrice() + "");
        // getDimension returns pixels, which is why the next line passes COMPLEX_UNIT_PX instead
        // of letting setTextSize scale the value again.
        float size = item.getPrice() == -1 ? context.getResources().getDimension(R.dimen.text_size_18) : context.getResources().getDimension(R.dimen.text_size_24);
        binding.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        binding.yuan.setVisibility(item.getPrice() == -1 ? View.GONE : View.VISIBLE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < prices.size(); i++) {
                    PriceOption option = prices.get(i);
                    option.setSelect(false);
                }

                // Uses the position captured at bind time, unlike the adapters that read the
                // holder's layout position.
                prices.get(position).setSelect(true);
                itemClickListener.onClick(v, position, "item");
                notifyDataSetChanged();
            }
        });
    }
}
