/*
 * Holds an address with its latitude and longitude for the NearPark layout binding.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.NearParkBinding;

import library.viewModel.BaseVModel;

public class LocationVModel extends BaseVModel<NearParkBinding> {
    public String address; //地址
    public double lat; //纬度
    public double lng; //经度
}
