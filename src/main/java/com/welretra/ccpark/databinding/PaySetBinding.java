/*
 * Binds activity_pay_set to a PaySetVModel and forwards that model to the included header; the
 * four payment TextViews are only mapped and executeBindings never writes to them. setViewModel
 * registers the model as observed field 0, marks bit 0x1 and schedules a rebind. Whole-object
 * changes of the header set 0x2, and invalidateAll sets 0x4. When a rebind runs, the model goes to
 * the header only if bit 0x1 or 0x4 is set, and the header's pending bindings run every time.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PaySetVModel;

/**
 * Binding for activity_pay_set. It holds base_title as titleBar in slot 1, four TextViews and one
 * PaySetVModel variable.
 */
public class PaySetBinding extends ViewDataBinding {
    /**
     * Six slots: the root, the header, then yuePay, wxPay, zfbPay and selectPayType in slots 2 to
     * 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final BaseTitleBinding titleBar;

    private final LinearLayout rootLayout;
    public final TextView selectPayType;
    public final TextView wxPay;
    public final TextView yuePay;
    public final TextView zfbPay;
    private PaySetVModel viewModel;

    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(0
                , new String[]{"base_title"}
                , new int[]{1}
                , new int[]{R.layout.base_title});
        viewsWithIds.put(R.id.yuePay, 2);
        viewsWithIds.put(R.id.wxPay, 3);
        viewsWithIds.put(R.id.zfbPay, 4);
        viewsWithIds.put(R.id.selectPayType, 5);
    }


    public PaySetBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, 0 for the model and 1 for the header, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.titleBar = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root's tag cleared, a second bind on this view fails the tag check.
        this.rootLayout.setTag(null);
        this.selectPayType = (TextView) bindings[5];
        this.wxPay = (TextView) bindings[3];
        this.yuePay = (TextView) bindings[2];
        this.zfbPay = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x4 and drops any pending 0x1 or 0x2; 0x4 alone still
            // passes the 0x5 test, so the header still gets the model.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((PaySetVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PaySetVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets the model bit under the same lock executeBindings uses to snapshot and clear
            // the mask, so the bit is either read by a running pass or kept for the rebind
            // requested below.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings for a later pass instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaySetVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PaySetVModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaySetVModel viewModel = this.viewModel;
        // Example: a mask of 0x2 from a header change gives 0x2 & 0x5 = 0, so the model is not
        // resent; a mask of 0x1 or 0x4 gives a nonzero result and it is resent.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setViewModel(viewModel);
        }
        // Sits outside the mask test, so the header's own changes are applied on every pass.
        executeBindingsOn(titleBar);
    }

    public static PaySetBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaySetBinding(bindingComponent, view);
    }
}
