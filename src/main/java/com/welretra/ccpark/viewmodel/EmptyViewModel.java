/*
 * An empty view model bound to the invoice-viewing layout; it adds nothing to what it inherits
 * from its base.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.databinding.ActivityLookInvoiceBinding;
import library.viewModel.BaseVModel;

public class EmptyViewModel extends BaseVModel<ActivityLookInvoiceBinding> {
}
