/*
 * Ties TabFindBinding to BaseVModel without adding any state or behaviour.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.TabFindBinding;

import library.viewModel.BaseVModel;

public class ReserveViewModel extends BaseVModel<TabFindBinding> {
}
