/*
 * Shows message-center rows with a date, a title and content, and attaches no click handling.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.welretra.ccpark.databinding.ItemMsgCenterBinding;
import com.welretra.ccpark.model.MsgCenterModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class MsgCenterAdapter extends CommnBindRecycleAdapter<MsgCenterModel, ItemMsgCenterBinding>{


    public MsgCenterAdapter(Context context, int layoutId, List<MsgCenterModel> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemMsgCenterBinding viewDataBinding, final ItemViewHolder holder, MsgCenterModel model, int position) {
        String time = model.getCreateTime();
        // For a creation time of the form "date time", only the part before the first space is
        // shown.
        if(!TextUtils.isEmpty(time) && time.contains(" ")){
            String[] times = time.split(" ");
            viewDataBinding.time.setText(times[0]);
        }else {
            // An empty or space-free value shows blank rather than the raw text, and a recycled
            // row does not keep the previous message's date.
            viewDataBinding.time.setText("");
        }
            viewDataBinding.title.setText(model.getMsgTitle());
            viewDataBinding.content.setText(model.getMsgContent());
    }
}
