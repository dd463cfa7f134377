/*
 * Binds the AboutUs layout and adds nothing to the base view model.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.AboutUsBinding;

import library.viewModel.BaseVModel;

public class PlainVModel extends BaseVModel<AboutUsBinding> {
}
