/*
 * Ties RecordDetailBinding to BaseVModel without adding any state or behaviour.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.RecordDetailBinding;

import library.viewModel.BaseVModel;

public class StopRecordDetailViewModel extends BaseVModel<RecordDetailBinding> {
}
