/*
 * Connects the about-us layout to a PlainVModel; the model's only use here is to be passed on to
 * the included base_title binding. Pending work is kept as bits in mDirtyFlags: 0x1 for a new or
 * changed view model, 0x2 for a change reported by baseTitle, and 0x4 for a full invalidation.
 * Setters and change callbacks set bits under the object's lock, and executeBindings reads and
 * clears all bits in one locked step. Only 0x1 or 0x4 pushes the model into baseTitle; baseTitle's
 * own pending bindings are run on every pass.
 */
package com.welretra.ccpark.databinding;

import android.view.View;

public class AboutUsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root LinearLayout, and index 1 holds the base_title
        // include placed directly under the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.welretra.ccpark.R.layout.base_title});
        // No views outside the include are looked up by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.welretra.ccpark.databinding.BaseTitleBinding baseTitle;
    // variables
    private com.welretra.ccpark.viewmodel.PlainVModel mViewModel;
    /**
     * Begins with every bit set; the constructor's invalidateAll call then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AboutUsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, 0 for the view model and 1 for baseTitle,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.baseTitle = (com.welretra.ccpark.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, so any earlier partial bits are folded into one full
        // rebind. The included binding is invalidated as well.
        synchronized(this) {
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
        // Bindings count as pending if either this binding or the included title has unapplied
        // changes.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false.
        switch(variableId) {
            case com.welretra.ccpark.BR.vm :
                setViewModel((com.welretra.ccpark.viewmodel.PlainVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.welretra.ccpark.viewmodel.PlainVModel ViewModel) {
        // Listens to the new model as local field 0, so its notifications reach onFieldChange case
        // 0. Setting null stops listening to the previous model.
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
                return onViewModelChange((com.welretra.ccpark.viewmodel.PlainVModel) object, fieldId);
            case 1 :
                return onBaseTitleChange((com.welretra.ccpark.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.welretra.ccpark.viewmodel.PlainVModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported for all properties marks the model dirty; a single-property
            // change returns false and leaves the flags untouched.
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
            // Reading and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welretra.ccpark.viewmodel.PlainVModel viewModel = mViewModel;

        // 0x5 is 0x1 or 0x4. A value of 0x2 alone, where only the title changed, skips the setter
        // but still runs the title's bindings below.
        if ((dirtyFlags & 0x5L) != 0) {
            // baseTitle.viewModel = viewModel
            baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }

    public static AboutUsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view whose tag is this layout's tag string is accepted; any other tag,
        // including null, throws.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
}
