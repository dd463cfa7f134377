/*
 * Lets the user pick a province, city and district from AddressPickerPopup and set them as the
 * profile address. The popup reports picks through onAddressSelected, which only stores them in
 * fields. setSave then joins the three into viewModel.address and the shown label. The title's
 * right button calls updateAppUser to save.
 */
package com.welretra.ccpark.view.activity;

import android.view.Gravity;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.AddressViewModel;

import library.tools.util.ActivityUtils;
import library.tools.viewWidget.AddressPickerPopup;
import library.view.BaseActivity;

public class ChangeAddressActivity extends BaseActivity<AddressViewModel> implements AddressPickerPopup.AddressSelectListener {

    /**
     * Built on the first tap and reused for later taps.
     */
    public AddressPickerPopup addressPopup;
    private String province, city, district;

    @Override
    protected Class<AddressViewModel> getViewModelClass() {
        return AddressViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("");
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText("");
        viewModel.bind.baseTitle.baseRight.setTextColor(context.getResources().getColor(R.color.ff6666));
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.bind.addressLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_address;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addressLayout:
                // Hides the soft keyboard so it does not cover the popup.
                ActivityUtils.hideKeyboard(this);
                if (addressPopup == null) {
                    addressPopup = new AddressPickerPopup(context, viewModel, R.layout.pop_find_addr, this);
                }
                addressPopup.showAtLocation(viewModel.bind.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.base_right:
                viewModel.updateAppUser();
                break;
        }
    }

    @Override
    public void onAddressSelected(String province, String city, String area) {
        // Only stored here; nothing changes on screen until setSave runs.
        this.province = province;
        this.city = city;
        this.district = area;
    }

    @Override
    public void setSave(View v) {
        // The parts are joined with no separator, e.g. "A" + "B" + "C" gives "ABC". If setSave
        // runs before any pick, Java string concatenation of the null fields gives "nullnullnull".
        viewModel.address = province + city + district;
        viewModel.bind.addressText.setText(province + city + district);
    }
}
