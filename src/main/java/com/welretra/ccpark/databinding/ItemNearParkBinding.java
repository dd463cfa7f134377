/*
 * Holds the views of one nearby-park row, so the list code can write the name, badges, lot counts,
 * price and distance. mapBindings walks the inflated tree once. Each view goes to the slot that
 * sViewsWithIds gives its id, and the constructor casts the slots into fields and requests a
 * rebind. Because the layout has no variables, the rebind only resets the dirty flag.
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
 * Binds an item_near_park row: park name, recommended and reservable badges, free and total
 * lots, price and the guide distance.
 */
public class ItemNearParkBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the layout's order: parkName 1, tuijian 2, status 3, kongyu 4, total 5, price 6
     * and guide 7. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView guide;
    public final TextView kongyu;
    private final LinearLayout mboundView0;
    public final TextView parkName;
    public final TextView price;
    public final TextView status;
    public final TextView total;
    public final TextView tuijian;
    /**
     * This flag is -1 during construction and 1 after it. It drops to 0 once executeBindings runs.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parkName, 1);
        sViewsWithIds.put(R.id.tuijian, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.kongyu, 4);
        sViewsWithIds.put(R.id.total, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.guide, 7);
    }

    public ItemNearParkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array has 8 slots: the root plus seven ids. The assignments below are alphabetical
        // by field, so each index has to match the slot map above rather than the line order.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guide = (TextView) bindings[7];
        this.kongyu = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.parkName = (TextView) bindings[1];
        this.price = (TextView) bindings[6];
        this.status = (TextView) bindings[3];
        this.total = (TextView) bindings[5];
        this.tuijian = (TextView) bindings[2];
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
        // Every variable id falls through to false, because the layout declares no variables.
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

    public static ItemNearParkBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_near_park_0".equals(view.getTag())) {
            return new ItemNearParkBinding(bindingComponent, view);
        }
        // The exact tag "layout/item_near_park_0" is required. Otherwise a RuntimeException
        // reports the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
