/*
 * Maps the inflated dialog_sure_content tree into a four-slot array and exposes the content text
 * and both buttons by slot. Apart from that mapping it only tracks one dirty bit, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

/**
 * Binds the dialog_sure_content layout: content and the cancel and sure buttons, found by id in
 * DialogHelper; there are no variables.
 */
public class DialogSureContentBinding extends ViewDataBinding {
    /**
     * No included layouts, so nothing is nested in the mapping.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancel;
    public final TextView content;
    private final LinearLayout mboundView0;
    public final TextView sure;
    private long mDirtyFlags;

    static {
        // Content takes slot 1, cancel 2, sure 3; slot 0 is the root, giving 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.sure, 3);
    }

    public DialogSureContentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are registered, so nothing outside can mark this binding dirty.
        super(bindingComponent, root, 0);
        // Every bit set until the constructor's invalidateAll replaces it with 1.
        this.mDirtyFlags = -1;
        // The count of 4 must exceed the highest slot above, 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[2];
        this.content = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sure = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until executeBindings runs once.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known; each returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asked to rebind, since zero local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions in this layout; only the flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogSureContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_sure_content_0 is accepted; any other tag, or none,
        // throws.
        if ("layout/dialog_sure_content_0".equals(view.getTag())) {
            return new DialogSureContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
