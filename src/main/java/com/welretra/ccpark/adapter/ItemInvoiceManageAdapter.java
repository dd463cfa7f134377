/*
 * Renders selectable invoice candidates and, whenever a row is toggled, recomputes a selection
 * summary and posts it on the default EventBus. A row tap flips the item's flag, copies it into
 * the shared list, and calls `updateSelection`. That method scans all items, counts and totals the
 * selected ones, and builds two comma-separated id lists split by table type. All rows are then
 * redrawn so each check mark follows its flag.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemInvoiceManageBinding;
import com.welretra.ccpark.model.InvoiceManageItem;
import com.welretra.ccpark.request.InvoiceSummary;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.util.LogUtil;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class ItemInvoiceManageAdapter extends CommnBindRecycleAdapter<InvoiceManageItem, ItemInvoiceManageBinding> {
    private int selectedPosition;
    /**
     * The same list handed to the base adapter, so flags set here are what the next bind reads.
     */
    private List<InvoiceManageItem> items;
    /**
     * One instance is reused and posted again on every update, so any receiver holding it sees
     * later values.
     */
    private InvoiceSummary summary;

    public ItemInvoiceManageAdapter(Context context, int layoutId, List<InvoiceManageItem> dataList) {
        super(context, layoutId, dataList);
        items = dataList;
        summary = new InvoiceSummary();
    }

    @Override
    protected void bindItem(ItemInvoiceManageBinding viewDataBinding, ItemViewHolder holder, InvoiceManageItem invoiceManageItem, int position) {
        viewDataBinding.imageView.setImageResource(invoiceManageItem.isSelect() ? R.mipmap.duihao_hong : R.mipmap.duihao_hui);
        viewDataBinding.parkNameText.setText(invoiceManageItem.getCarParkName());
        viewDataBinding.timeText.setText("停车 "+invoiceManageItem.getUseTime());
        viewDataBinding.carNumberText.setText(invoiceManageItem.getCarNumber());
        viewDataBinding.createTimeText.setText(invoiceManageItem.getCreateTime());
        viewDataBinding.priceText.setText(""+invoiceManageItem.getPrice());
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invoiceManageItem.setSelect(!invoiceManageItem.isSelect());
                // One is subtracted from the layout position, so layout position 3 updates
                // `items[2]`; this matches only when exactly one row precedes the items in the
                // layout.
                selectedPosition = holder.getLayoutPosition() - 1;
                items.get(selectedPosition).setSelect(invoiceManageItem.isSelect());
                updateSelection();
                // A full refresh redraws every check mark from the updated flags.
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Rebuilt from scratch on each call; public, so it can also be run after selection changes
     * made outside a row tap. Example: A (id 7, type 1, price 10) and B (id 9, type 0, price 5)
     * selected gives count 2, price 15.0, Yu "7", Ting "9".
     */
    public void updateSelection(){
        int count = 0;
        double price = 0.0;
        String parkTingIdsStr = "";
        String parkYuIdsStr = "";
        String parkTingIdsFinalStr = "";
        String parkYuIdsFinalStr = "";
        //计算选中的数量,金额总和,构建id字段
        for (int i = 0; i<items.size();i++){
            if(items.get(i).isSelect()){
                //选中数量
                count++;
                //总计金额
                price+=items.get(i).getPrice();
                //关联类型 1:预约表, 否则停车表
                int parkId = items.get(i).getId();
                if(1 == items.get(i).getTableType()){
                    //预约表ID
                    parkYuIdsStr = parkYuIdsStr + ","+parkId;
                }else {
                    //停车表ID
                    parkTingIdsStr = parkTingIdsStr + "," + parkId;
                }
            }
        }
        // Drops the leading comma, so ",7,12" becomes "7,12"; with nothing selected both strings
        // stay empty.
        if(parkYuIdsStr.length()>0){
            parkYuIdsFinalStr = parkYuIdsStr.substring(1,parkYuIdsStr.length());
        }
        if(parkTingIdsStr.length()>0){
            parkTingIdsFinalStr = parkTingIdsStr.substring(1,parkTingIdsStr.length());
        }
        LogUtil.log(parkYuIdsFinalStr);
        LogUtil.log(parkTingIdsFinalStr);
        //把数据放到结构体里
        summary.setCount(count);
        summary.setPrice(price);
        summary.setParkIdTing(parkTingIdsFinalStr);
        summary.setParkIdYu(parkYuIdsFinalStr);

        // Event type 2 identifies this selection summary to subscribers of the default EventBus.
        EventModel eventModel = new EventModel();
        eventModel.eventType = 2;
        eventModel.eventData = summary;
        EventBus.getDefault().post(eventModel);
    }
}
