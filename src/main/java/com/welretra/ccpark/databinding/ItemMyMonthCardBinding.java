/*
 * Keeps typed references to the three text views of a monthly-card row. The constructor resolves
 * them with a single mapBindings walk, in which sViewsWithIds assigns each id a slot. It then
 * marks the binding dirty so a rebind is scheduled. That rebind does nothing but reset
 * mDirtyFlags. bind is the tag-checked entry for an existing view.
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
 * Binds an item_my_month_card row: plate alias, validity period and time.
 */
public class ItemMyMonthCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * carName, stopParkName and time take slots 1, 2 and 3. Slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView carName;
    private final LinearLayout mboundView0;
    public final TextView stopParkName;
    public final TextView time;
    /**
     * This flag is guarded by synchronized(this) in every read and write, because rebinding and
     * invalidation may run on different threads.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carName, 1);
        sViewsWithIds.put(R.id.stopParkName, 2);
        sViewsWithIds.put(R.id.time, 3);
    }

    public ItemMyMonthCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 4 covers the root and the three ids. Each index cast below must be under this
        // count.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.carName = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.stopParkName = (TextView) bindings[2];
        this.time = (TextView) bindings[3];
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
            // A nonzero flag means a rebind is still outstanding.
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

    public static ItemMyMonthCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_my_month_card_0".equals(view.getTag())) {
            return new ItemMyMonthCardBinding(bindingComponent, view);
        }
        // Any root tag other than "layout/item_my_month_card_0" raises, including a null tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
