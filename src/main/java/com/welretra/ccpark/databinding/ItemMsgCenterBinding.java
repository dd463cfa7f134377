/*
 * Keeps direct references to the views of one message row, so an adapter can fill them without
 * repeated lookups. The constructor walks the inflated tree once, using sViewsWithIds to decide
 * which array slot each view takes, and then marks the binding dirty. The framework later runs
 * executeBindings, and all it does is reset mDirtyFlags. The static bind method is the checked way
 * to wrap an existing view.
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
 * Binds an item_msg_ceter row (the layout name is spelled so): time, title and content of a
 * message.
 */
public class ItemMsgCenterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * time, title and content land at 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView content;
    private final LinearLayout mboundView0;
    public final TextView time;
    public final TextView title;
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    public ItemMsgCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 4 is the root plus the three mapped ids. Each slot index read below must stay
        // below this count.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already used the root's marker tag, so it is cleared here.
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[1];
        this.title = (TextView) bindings[2];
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

    public static ItemMsgCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_msg_ceter_0".equals(view.getTag())) {
            return new ItemMsgCenterBinding(bindingComponent, view);
        }
        // A null tag also ends up here, because the literal is the receiver of equals. In that
        // case the message ends in "null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
