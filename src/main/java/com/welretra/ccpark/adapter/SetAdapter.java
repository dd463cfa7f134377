/*
 * Binds one settings row, choosing what it shows by comparing its settingMark against keys in
 * ServiceKeys. The about-us, help and service-info rows show their value with the right-hand
 * image. The hotline row shows its description as right-hand text, and the Android version row
 * shows "V" followed by the installed version name. The iOS version row hides its left text. A
 * mark that matches no key gets only the click handler, which reports the layout position with the
 * tag "item".
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.view.View;

import com.welretra.ccpark.databinding.ItemSetOneBinding;
import com.welretra.ccpark.model.SettingItem;

import java.util.List;

import library.App.config.ServiceKeys;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.version.VersionUtil;

/**
 * 设置列表
 */

public class SetAdapter extends CommnBindRecycleAdapter<SettingItem, ItemSetOneBinding> {

    private List<SettingItem> settings;

    public SetAdapter(Context context, int layoutId, List<SettingItem> mDatas) {
        super(context, layoutId, mDatas);
        this.settings = mDatas;
    }

    @Override
    protected void bindItem(ItemSetOneBinding binding, final ItemViewHolder holder, SettingItem item, final int position) {
        binding.line.setVisibility(holder.getLayoutPosition() == settings.size() ? View.GONE : View.VISIBLE);
        // getSettingMark() must not be null, because equals is called on it for every comparison.
        if (item.getSettingMark().equals(ServiceKeys.aboutUsKey)) {
            binding.leftTv.setText(item.getSettingValue());
            binding.rightImg.setVisibility(View.VISIBLE);
        } else if (item.getSettingMark().equals(ServiceKeys.usingHelpKey)) {
            binding.leftTv.setText(item.getSettingValue());
            binding.rightImg.setVisibility(View.VISIBLE);
        } else if (item.getSettingMark().equals(ServiceKeys.serviceHotlineKey)) {
            binding.leftTv.setText(item.getSettingValue());
            binding.rightTv.setVisibility(View.VISIBLE);
            binding.rightTv.setText(item.getDescription());
        } else if (item.getSettingMark().equals(ServiceKeys.serviceInfoKey)) {
            binding.leftTv.setText(item.getSettingValue());
            binding.rightImg.setVisibility(View.VISIBLE);
        } else if (item.getSettingMark().equals(ServiceKeys.androidVersionKey)) {
            binding.leftTv.setText(item.getSettingValue());
            binding.rightTv.setVisibility(View.VISIBLE);
            // The version name is read from the app at bind time: a version name of 1.2 is shown
            // as V1.2.
            binding.rightTv.setText("V" + VersionUtil.getVersionName(context));
        } else if (item.getSettingMark().equals(ServiceKeys.iosVersionKey)) {
            binding.leftTv.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, holder.getLayoutPosition(), "item");
            }
        });
    }
}
