/*
 * Connects the wallet summary layout to a UserInfoVModel and exposes the balance text, the switch
 * button and two action texts as public fields. The model is only handed to the included
 * base_title binding; none of the other views are bound to it here. Pending work is held in
 * mDirtyFlags as 0x1 for the view model, 0x2 for the title and 0x4 for a full invalidation.
 * Setters and callbacks set bits under the lock, and executeBindings clears them in one step
 * before pushing the model into the title when 0x1 or 0x4 is set.
 */
package com.welretra.ccpark.databinding;

import android.view.View;

public class MyWalletOneBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 is the base_title include placed directly under
        // the root, and 2 to 5 are the four views looked up by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.welretra.ccpark.R.layout.base_title});
        // Maps the ids balance, switchButton, chong and tixian to slots 2, 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretra.ccpark.R.id.balance, 2);
        sViewsWithIds.put(com.welretra.ccpark.R.id.switchButton, 3);
        sViewsWithIds.put(com.welretra.ccpark.R.id.chong, 4);
        sViewsWithIds.put(com.welretra.ccpark.R.id.tixian, 5);
    }
    // views
    public final android.widget.TextView balance;
    public final com.welretra.ccpark.databinding.BaseTitleBinding baseTitle;
    public final android.widget.TextView chong;
    private final android.widget.LinearLayout mboundView0;
    public final com.welretra.ccpark.tools.switchbutton.UISwitchPayButton switchButton;
    public final android.widget.TextView tixian;
    // variables
    private com.welretra.ccpark.viewmodel.UserInfoVModel mViewModel;
    /**
     * Starts with all bits set; invalidateAll in the constructor resets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public MyWalletOneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 counts the observed local fields: 0 for the view model and 1 for baseTitle.
        super(bindingComponent, root, 2);
        // Reads six slots, one past the highest index used in the tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[2];
        this.baseTitle = (com.welretra.ccpark.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.chong = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag after lookup; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.switchButton = (com.welretra.ccpark.tools.switchbutton.UISwitchPayButton) bindings[3];
        this.tixian = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 and invalidates the title binding as well.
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
        // A change waiting in the included title keeps this binding pending too.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only BR.vm is handled; other ids return false and nothing changes.
            case com.welretra.ccpark.BR.vm :
                setViewModel((com.welretra.ccpark.viewmodel.UserInfoVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.welretra.ccpark.viewmodel.UserInfoVModel ViewModel) {
        // Registers the new model as local field 0, so its whole-object change notifications set
        // bit 0x1.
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
                return onViewModelChange((com.welretra.ccpark.viewmodel.UserInfoVModel) object, fieldId);
            case 1 :
                return onBaseTitleChange((com.welretra.ccpark.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.welretra.ccpark.viewmodel.UserInfoVModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object change notifications mark the model dirty; single-property changes
            // return false.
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
            // Reading and clearing under the lock keeps changes that arrive mid-bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welretra.ccpark.viewmodel.UserInfoVModel viewModel = mViewModel;

        // 0x5 means 0x1 or 0x4; when only the title changed (0x2), the setter is skipped but the
        // title's bindings still run.
        if ((dirtyFlags & 0x5L) != 0) {
            // baseTitle.viewModel = viewModel
            baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }

    public static MyWalletOneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is exactly this layout's tag string; a null tag also
        // throws.
        if (!"layout/activity_my_wallet_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyWalletOneBinding(bindingComponent, view);
    }
}
