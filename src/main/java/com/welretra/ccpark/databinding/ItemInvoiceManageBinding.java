/*
 * Maps the inflated item_invoice_manage row into a seven-slot array, exposing the selection image
 * and five text views by slot. The binding cycle binds nothing itself: invalidateAll sets one
 * dirty bit and executeBindings clears it.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

/**
 * Binds an item_invoice_manage row: the selection mark, park name, car number, parking time,
 * creation time and price.
 */
public class ItemInvoiceManageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView carNumberText;
    public final TextView createTimeText;
    public final ImageView imageView;
    private final LinearLayout mboundView0;
    public final TextView parkNameText;
    public final TextView priceText;
    public final TextView timeText;
    private long mDirtyFlags;

    static {
        // Slots run image 1, parkName 2, carNumber 3, time 4, createTime 5, price 6; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.parkName, 2);
        sViewsWithIds.put(R.id.carNumber, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.createTime, 5);
        sViewsWithIds.put(R.id.price, 6);
    }

    public ItemInvoiceManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 covers slots 0 to 6; each field below takes the slot its id got in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.carNumberText = (TextView) bindings[3];
        this.createTimeText = (TextView) bindings[5];
        // Field imageView comes from R.id.image; it is the only ImageView, so swapping its slot
        // with a text view would fail the cast.
        this.imageView = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its layout tag gone, the root can no longer pass bind()'s tag check.
        this.mboundView0.setTag(null);
        this.parkNameText = (TextView) bindings[2];
        this.priceText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment suffices, as 1 is the only bit.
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
        // The row declares no variables, so every id returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no observed change exists to report.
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

    public static ItemInvoiceManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_invoice_manage_0 is accepted; another tag or none throws.
        if ("layout/item_invoice_manage_0".equals(view.getTag())) {
            return new ItemInvoiceManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
