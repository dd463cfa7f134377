/*
 * Binds BaseVModel to ActivityWebviewBinding and adds nothing else.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.ActivityWebviewBinding;
import library.viewModel.BaseVModel;

public class PlainViewModel extends BaseVModel<ActivityWebviewBinding> {
}
