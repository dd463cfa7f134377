/*
 * Keeps typed references to the seven text views of a parking-record row. The constructor maps
 * them in one pass through mapBindings, with sViewsWithIds choosing each slot, and then
 * invalidates so a rebind is queued. When that rebind runs, it only resets mDirtyFlags, because
 * the layout binds no data. bind verifies the root tag before it wraps an existing view.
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
 * Binds an item_parking_record row: creation time, status badge, park, plate, time label and
 * value, and price.
 */
public class ItemParkingRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots are creatTime 1, carStatus 2, parkName 3, carNumber 4, tv1 5, time 6 and price 7. Slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView carNumber;
    public final TextView carStatus;
    public final TextView creatTime;
    private final LinearLayout mboundView0;
    public final TextView parkName;
    public final TextView price;
    public final TextView time;
    public final TextView tv1;
    /**
     * All access to this flag is under synchronized(this). A nonzero value means a rebind is
     * pending.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.creatTime, 1);
        sViewsWithIds.put(R.id.carStatus, 2);
        sViewsWithIds.put(R.id.parkName, 3);
        sViewsWithIds.put(R.id.carNumber, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.price, 7);
    }

    public ItemParkingRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 8 slots are the root plus seven ids. Fields are read by slot number, so reordering
        // the map means updating these indices.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.carNumber = (TextView) bindings[4];
        this.carStatus = (TextView) bindings[2];
        this.creatTime = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag on the root is cleared after mapping.
        this.mboundView0.setTag(null);
        this.parkName = (TextView) bindings[3];
        this.price = (TextView) bindings[7];
        this.time = (TextView) bindings[6];
        this.tv1 = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll comes last so that no rebind is requested before the fields are set.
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

    public static ItemParkingRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_parking_record_0".equals(view.getTag())) {
            return new ItemParkingRecordBinding(bindingComponent, view);
        }
        // The method throws when the tag is not "layout/item_parking_record_0", including when it
        // is null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
