/*
 * Wraps one search-result row, holding the root and its single name view. The constructor maps the
 * tree into a 2-slot array and casts slot 1 to name. It then invalidates, so that a rebind is
 * scheduled which only resets mDirtyFlags. bind checks the root tag before wrapping an existing
 * view.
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
 * Binds an item_search_destina row: the destination name.
 */
public class ItemSearchDestinaBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only name is mapped, to slot 1. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final TextView name;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
    }

    public ItemSearchDestinaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 2 slots are the root and name.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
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
            // A nonzero flag means a rebind is pending. The flag is 1 right after construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    public static ItemSearchDestinaBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_search_destina_0".equals(view.getTag())) {
            return new ItemSearchDestinaBinding(bindingComponent, view);
        }
        // A tag mismatch or a null tag throws, with the found tag appended to the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
