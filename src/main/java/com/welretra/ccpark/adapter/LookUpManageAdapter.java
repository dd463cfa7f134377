/*
 * Lists saved invoice titles, showing the title text and type, and routes edit-button taps, row
 * taps and long presses to the shared listeners.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.databinding.ItemLookUpManageBinding;
import com.welretra.ccpark.request.SavedInvoiceTitle;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

/**
 * 发票抬头管理列表
 */
public class LookUpManageAdapter extends CommnBindRecycleAdapter<SavedInvoiceTitle, ItemLookUpManageBinding> {
    public LookUpManageAdapter(Context context, int layoutId, List<SavedInvoiceTitle> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemLookUpManageBinding viewDataBinding, ItemViewHolder holder, SavedInvoiceTitle title, int position) {
        viewDataBinding.companyNameText.setText(title.getInvoiceTitle());
        // Title type 1 shows 单位; any other value shows 个人/事业单位.
        viewDataBinding.companyTypeText.setText(1 == title.getTitleType()? "单位" : "个人/事业单位");
        
        // The edit button sends its own tag, "edit", separate from the row's "item", so the
        // listener can tell the two apart.
        viewDataBinding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "edit");
            }
        });
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getLayoutPosition(), "item");
            }
        });
        // The long press reports only the layout position, with no tag, through
        // `longClickListener`.
        viewDataBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longClickListener.onLongClick(view, holder.getLayoutPosition());
                // Consumed, so releasing the long press does not also pick the row.
                return true;
            }
        });
    }
}
