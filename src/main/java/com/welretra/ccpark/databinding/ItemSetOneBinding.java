/*
 * Holds the views of one settings row: two texts, a right-side text view and a divider. The
 * constructor fills a 5-slot array with one mapBindings walk keyed by sViewsWithIds, then casts
 * the slots into fields. It ends by requesting a rebind, which only clears mDirtyFlags. bind is
 * the tag-checked way to wrap an inflated view.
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
 * Binds an item_set_one settings row: left text, right text or arrow, and the divider line.
 */
public class ItemSetOneBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView leftTv;
    /**
     * This field is typed as plain View, so any widget with id line fits the cast.
     */
    public final View line;
    private final LinearLayout mboundView0;
    public final TextView rightImg;
    public final TextView rightTv;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftTv, 1);
        sViewsWithIds.put(R.id.rightTv, 2);
        sViewsWithIds.put(R.id.rightImg, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    public ItemSetOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 5 slots are the root plus four ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftTv = (TextView) bindings[1];
        this.line = (View) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.rightImg = (TextView) bindings[3];
        this.rightTv = (TextView) bindings[2];
        setRootTag(root);
        // invalidateAll runs after every field is assigned, so the rebind it requests sees a
        // complete object.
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

    public static ItemSetOneBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_set_one_0".equals(view.getTag())) {
            return new ItemSetOneBinding(bindingComponent, view);
        }
        // Views without the tag "layout/item_set_one_0" are refused with a RuntimeException.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
