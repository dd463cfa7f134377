/*
 * Maps the one-view empty_layout tree and exposes its root under three field names. Its binding
 * cycle has nothing to bind: invalidateAll sets one dirty bit and executeBindings clears it.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the empty_layout include: a "no data" block that starts GONE and that the list screens
 * show or hide. Its users know the root under three names (emptyView, emptyContent, emptyLayout);
 * all three are the same view. It has no variables.
 */
public class EmptyLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id to map; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout emptyContent;
    public final LinearLayout emptyLayout;
    public final LinearLayout emptyView;
    private long mDirtyFlags;

    public EmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange is never asked to rebind.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One slot is enough, since only the root at slot 0 is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[0];
        this.emptyView.setTag(null);
        // Both assignments reuse the same root object, so a visibility change through any of the
        // three names shows through the others.
        this.emptyContent = this.emptyView;
        this.emptyLayout = this.emptyView;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-bits value with the single bit used here.
            this.mDirtyFlags = 1;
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
        // No variable ids exist for this layout; all return false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing can trigger a rebind.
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

    public static EmptyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be layout/empty_layout_0; otherwise, or with no tag, an exception is
        // thrown.
        if ("layout/empty_layout_0".equals(view.getTag())) {
            return new EmptyLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
