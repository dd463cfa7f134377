/*
 * Ties AppointStopCarBinding to BaseVModel without adding any state or behaviour.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.AppointStopCarBinding;

import library.viewModel.BaseVModel;

public class SureAppointStopCarViewModel extends BaseVModel<AppointStopCarBinding> {
}
