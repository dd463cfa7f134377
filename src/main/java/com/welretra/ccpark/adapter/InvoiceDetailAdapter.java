/*
 * Fills one invoice-detail row per `InvoiceDetail` with park name, usage time after 停车, price
 * after ¥, and creation time; it sets no click handling.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;

import com.welretra.ccpark.databinding.ItemInvoiceDetailBinding;
import com.welretra.ccpark.model.InvoiceDetail;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class InvoiceDetailAdapter extends CommnBindRecycleAdapter<InvoiceDetail, ItemInvoiceDetailBinding> {
    public InvoiceDetailAdapter(Context context, int layoutId, List<InvoiceDetail> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemInvoiceDetailBinding viewDataBinding, ItemViewHolder holder, InvoiceDetail invoiceDetail, int position) {
       viewDataBinding.parkNameText.setText(invoiceDetail.getCarParkName());
       viewDataBinding.timeText.setText("停车 "+invoiceDetail.getUseTime());
       // The price is concatenated as it is, with no rounding or formatting here.
       viewDataBinding.priceText.setText("¥"+ invoiceDetail.getPrice());
       viewDataBinding.createTimeText.setText(invoiceDetail.getCreateTime());
    }
}
