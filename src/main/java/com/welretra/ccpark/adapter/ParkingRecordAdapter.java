/*
 * Binds a parking record into a list row. Two codes on the record pick the status badge image, the
 * status label, the time caption, the time colour and whether a price line shows. A tableType of 1
 * is handled as a reservation record with status 2 or 3, and any other tableType as a parking
 * record with status 1 to 4. A status outside these branches sets none of the status views, so
 * they keep whatever they already displayed. Row taps are passed to the base adapter's
 * clickListener.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemParkingRecordBinding;
import com.welretra.ccpark.model.ParkingRecord;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

/**
 * 停车记录
 */

public class ParkingRecordAdapter extends CommnBindRecycleAdapter<ParkingRecord, ItemParkingRecordBinding> {

    public ParkingRecordAdapter(Context context, int layoutId, List<ParkingRecord> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void bindItem(ItemParkingRecordBinding binding, final ItemViewHolder holder, ParkingRecord item, final int position) {
        binding.creatTime.setText(item.getCreateTime());
        binding.parkName.setText(item.getCarParkName());
        binding.carNumber.setText(item.getCarNumber());
        int carStatus = item.getStatus();
        // Reservation records: status 2 is an active reservation and status 3 is cancelled; other
        // status values fall through without changes.
        if (1 == item.getTableType()) {
            if (2 == carStatus) {
                binding.carStatus.setBackgroundResource(R.mipmap.icon_huang);
                binding.carStatus.setText("预约中");
                // The time field here shows the reserved entry time taken from reserveEndTime
                // rather than a duration.
                binding.tv1.setText("预定入场:");
                binding.time.setTextColor(context.getResources().getColor(R.color.ff5a00));
                binding.price.setVisibility(View.VISIBLE);
                binding.price.setText("已支付: ¥" + item.getPrice());
                String s = item.getReserveEndTime();
                // The text is the characters at indexes 5 through 15, so reserveEndTime must be
                // non-null and at least 16 characters long, or substring throws.
                binding.time.setText(s.substring(5, 16));
            } else if (3 == carStatus) {
                binding.carStatus.setBackgroundResource(R.mipmap.icon_hui);
                binding.carStatus.setText("已取消");
                binding.tv1.setText("共计用时:");
                binding.time.setText(item.getUseTime());
                binding.time.setTextColor(context.getResources().getColor(R.color.c9ca8be));
                binding.price.setVisibility(View.GONE);
            }
        } else {
            // Parking records use the same badge image for statuses 1 to 3 and the grey one for
            // status 4. Only statuses 3 and 4 show a price.
            if (1 == carStatus) {
                binding.carStatus.setBackgroundResource(R.mipmap.icon_hong);
                binding.carStatus.setText("停车中");
                binding.tv1.setText("停车用时:");
                binding.time.setTextColor(context.getResources().getColor(R.color.ff5a00));
                binding.time.setText(item.getUseTime());
                binding.price.setVisibility(View.GONE);
            } else if (2 == carStatus) {
                binding.carStatus.setBackgroundResource(R.mipmap.icon_hong);
                binding.carStatus.setText("预约取车中");
                binding.tv1.setText("停车用时:");
                binding.time.setTextColor(context.getResources().getColor(R.color.ff5a00));
                binding.time.setText(item.getUseTime());
                binding.price.setVisibility(View.GONE);
            } else if (3 == carStatus) {
                binding.carStatus.setBackgroundResource(R.mipmap.icon_hong);
                binding.carStatus.setText("已支付");
                binding.tv1.setText("停车用时:");
                binding.time.setTextColor(context.getResources().getColor(R.color.ff5a00));
                binding.time.setText(item.getUseTime());
                binding.price.setVisibility(View.VISIBLE);
                binding.price.setText("已支付: ¥" + item.getPrice());
            } else if (4 == carStatus) {
                binding.carStatus.setBackgroundResource(R.mipmap.icon_hui);
                binding.carStatus.setText("已完成");
                binding.tv1.setText("共计用时:");
                binding.time.setText(item.getUseTime());
                binding.time.setTextColor(context.getResources().getColor(R.color.c9ca8be));
                binding.price.setVisibility(View.VISIBLE);
                // A price of zero or below is shown as zero, so a value of -3 displays as a zero
                // amount.
                binding.price.setText("共支付: ¥" + (item.getPrice() <= 0 ? 0 : item.getPrice()));
            }
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the holder at click time, so it matches the row's
                // current place, not the position it was bound at.
                clickListener.onClick(v, holder.getLayoutPosition(), "item");
            }
        });
    }
}
