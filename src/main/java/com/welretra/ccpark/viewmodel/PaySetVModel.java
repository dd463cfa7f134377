/*
 * Adds nothing to BaseVModel beyond binding it to PaySetBinding.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.PaySetBinding;

import library.viewModel.BaseVModel;

public class PaySetVModel extends BaseVModel<PaySetBinding> {

}
