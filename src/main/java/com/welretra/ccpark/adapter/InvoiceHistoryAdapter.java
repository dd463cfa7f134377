/*
 * Binds invoice history rows from `InvoiceRecord`s, showing or hiding the code and number and
 * choosing a seal image by status, and forwards row taps to the shared click listener.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemInvoiceHistoryBinding;
import com.welretra.ccpark.model.InvoiceRecord;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

/**
 * 开票记录历史
 */
public class InvoiceHistoryAdapter extends CommnBindRecycleAdapter<InvoiceRecord, ItemInvoiceHistoryBinding> {

    public InvoiceHistoryAdapter(Context context, int layoutId, List<InvoiceRecord> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemInvoiceHistoryBinding viewDataBinding, ItemViewHolder holder, InvoiceRecord invoiceRecord, int position) {
        // Status 1 hides the invoice code and number and shows `bg_seal_using`; any other status
        // shows both lines and the `yikaipiao` image.
        viewDataBinding.codeText.setVisibility(invoiceRecord.getStatus() == 1 ? View.GONE : View.VISIBLE);
        viewDataBinding.numberText.setVisibility(invoiceRecord.getStatus() == 1 ? View.GONE : View.VISIBLE);
        viewDataBinding.invoiceImage.setImageResource(invoiceRecord.getStatus() == 1 ? R.mipmap.bg_seal_using : R.mipmap.yikaipiao);
        viewDataBinding.priceText.setText("¥"+invoiceRecord.getAmount());
        viewDataBinding.codeText.setText("发票代码: "+ invoiceRecord.getInvoiceCode());
        viewDataBinding.numberText.setText("发票号码: "+invoiceRecord.getInvoiceNumber());
        viewDataBinding.dateText.setText("开票日期: "+invoiceRecord.getCreateTime());
        viewDataBinding.unitText.setText("单位: "+invoiceRecord.getInvoiceTitle());
        // The position is read from the holder at click time, not taken from the bind argument, so
        // it stays right after rows move; the tag "item" tells the listener which control fired.
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "item");
            }
        });
    }

}
