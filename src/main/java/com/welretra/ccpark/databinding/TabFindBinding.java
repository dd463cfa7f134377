/*
 * Covers a layout whose only resolved view is the root LinearLayout, and accepts a
 * ReserveViewModel under BR.vm. The model is stored but never registered or read, so
 * executeBindings does nothing but clear the dirty flags. The dirty bits follow the same scheme as
 * the other tab bindings: 2 from invalidateAll and 1 from a whole-model change notice.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.viewmodel.ReserveViewModel;

public class TabFindBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings resolves only the root into slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private ReserveViewModel mViewModel;
    private final LinearLayout root;

    public TabFindBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange handles as the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // A single slot, holding the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the invalidate-all state; a model change notice ORs in bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm is accepted; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((ReserveViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ReserveViewModel ViewModel) {
        // Only keeps the reference; this neither requests a rebind nor sets a dirty bit.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReserveViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ReserveViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the binding dirty; notices for single properties return false.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is not used further; clearing the flags is the whole effect of a pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TabFindBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with a null tag, leads to a
        // RuntimeException.
        if ("layout/tab_find_0".equals(view.getTag())) {
            return new TabFindBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
