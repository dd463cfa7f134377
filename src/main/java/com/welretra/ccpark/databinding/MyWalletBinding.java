/*
 * Connects the wallet top-up layout to a RechargeVModel and exposes its inner views as public
 * fields for the screen to use directly. The view model is only handed on to the included
 * base_title binding; none of the other views are bound to it here. Changes are kept as bits in
 * mDirtyFlags: 0x1 for the view model, 0x2 for the included title, and 0x4 for a full
 * invalidation. Setters and change callbacks set bits under the object's lock and request a
 * rebind. executeBindings takes and clears the bits at once, passing the model to the title only
 * when 0x1 or 0x4 is set.
 */
package com.welretra.ccpark.databinding;

import android.view.View;

public class MyWalletBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 is the root, 1 is the inner RelativeLayout, 2 is the base_title binding, and
        // 3 to 14 are the twelve views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits under slot 1, the inner RelativeLayout, not under the root.
        sIncludes.setIncludes(1,
            new String[] {"base_title"},
            new int[] {2},
            new int[] {com.welretra.ccpark.R.layout.base_title});
        // Maps each view id to its slot in the bindings array that the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretra.ccpark.R.id.line, 3);
        sViewsWithIds.put(com.welretra.ccpark.R.id.gridview, 4);
        sViewsWithIds.put(com.welretra.ccpark.R.id.zfb, 5);
        sViewsWithIds.put(com.welretra.ccpark.R.id.tvZfb, 6);
        sViewsWithIds.put(com.welretra.ccpark.R.id.wx, 7);
        sViewsWithIds.put(com.welretra.ccpark.R.id.tvWx, 8);
        sViewsWithIds.put(com.welretra.ccpark.R.id.payNow, 9);
        sViewsWithIds.put(com.welretra.ccpark.R.id.bg, 10);
        sViewsWithIds.put(com.welretra.ccpark.R.id.bottomLayout, 11);
        sViewsWithIds.put(com.welretra.ccpark.R.id.close, 12);
        sViewsWithIds.put(com.welretra.ccpark.R.id.etPrice, 13);
        sViewsWithIds.put(com.welretra.ccpark.R.id.sure, 14);
    }
    // views
    public final com.welretra.ccpark.databinding.BaseTitleBinding baseTitle;
    /**
     * Filled from slot 10, the view with id bg.
     */
    public final android.view.View background;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ImageView close;
    /**
     * Filled from slot 13, the view with id etPrice.
     */
    public final android.widget.EditText priceInput;
    public final com.welretra.ccpark.tools.widget.MyGridView gridview;
    public final android.view.View line;
    public final android.widget.TextView payNow;
    public final android.widget.TextView sure;
    public final android.widget.TextView tvWx;
    public final android.widget.TextView tvZfb;
    public final android.widget.LinearLayout wx;
    public final android.widget.LinearLayout zfb;
    // variables
    private com.welretra.ccpark.viewmodel.RechargeVModel mViewModel;
    private long mDirtyFlags = -1L;

    public MyWalletBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the view model and 1 is baseTitle.
        super(bindingComponent, root, 2);
        // The 15 must equal the IncludedLayouts size and exceed every slot index used, since the
        // constructor reads indexes up to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.baseTitle = (com.welretra.ccpark.databinding.BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.background = (android.view.View) bindings[10];
        this.bottomLayout = (android.widget.LinearLayout) bindings[11];
        this.close = (android.widget.ImageView) bindings[12];
        this.priceInput = (android.widget.EditText) bindings[13];
        this.gridview = (com.welretra.ccpark.tools.widget.MyGridView) bindings[4];
        this.line = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the two unexposed layouts are cleared once the slots are resolved; setRootTag
        // then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.payNow = (android.widget.TextView) bindings[9];
        this.sure = (android.widget.TextView) bindings[14];
        this.tvWx = (android.widget.TextView) bindings[8];
        this.tvZfb = (android.widget.TextView) bindings[6];
        this.wx = (android.widget.LinearLayout) bindings[7];
        this.zfb = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any partial bits with the full-invalidation bit, then invalidates the
                // title binding too.
                mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting in the included title also counts as pending here.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // BR.vm is the only variable this layout takes; any other id returns false without
            // changes.
            case com.welretra.ccpark.BR.vm :
                setViewModel((com.welretra.ccpark.viewmodel.RechargeVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.welretra.ccpark.viewmodel.RechargeVModel ViewModel) {
        // Moves the observer to the new model as local field 0 before storing it, so its later
        // notifications set bit 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welretra.ccpark.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.welretra.ccpark.viewmodel.RechargeVModel) object, fieldId);
            case 1 :
                return onBaseTitleChange((com.welretra.ccpark.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.welretra.ccpark.viewmodel.RechargeVModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object change notifications mark the model dirty; a change to a single
            // property returns false.
            case com.welretra.ccpark.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBaseTitleChange(com.welretra.ccpark.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case com.welretra.ccpark.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes during the bind queue a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welretra.ccpark.viewmodel.RechargeVModel viewModel = mViewModel;

        // 0x5 combines 0x1 and 0x4, so a title-only change (0x2) skips the setter but still runs
        // the title's bindings.
        if ((dirtyFlags & 0x5L) != 0) {
            // baseTitle.viewModel = viewModel
            baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }

    public static MyWalletBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag has to match this layout's tag string or a RuntimeException is
        // thrown.
        if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyWalletBinding(bindingComponent, view);
    }
}
