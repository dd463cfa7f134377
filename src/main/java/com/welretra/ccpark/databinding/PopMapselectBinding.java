/*
 * Finds the guide panel, the park name and address texts, the three map choice texts and cancel
 * once at construction and exposes them as fields; no expression sets any value. Callers fill and
 * wire the views through those fields. The class keeps only these lookups and a one-bit pending
 * flag that a rebind clears.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

/**
 * Binds the pop_mapselect layout: the guide panel (a direct child of the root, so its top bounds
 * the outside-tap area) with park name, address and the map choices. MapSelectPopup finds them
 * by id; there are no variables.
 */
public class PopMapselectBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView address;
    public final TextView baidu;
    public final TextView cancel;
    public final TextView gaode;
    public final RelativeLayout guide;
    private final LinearLayout mboundView0;
    public final TextView parkName;
    public final TextView tencent;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table: guide is 1, parkName 2, address 3, the three map choices 4 to 6
        // and cancel 7. With the root at 0 that makes eight slots.
        sViewsWithIds.put(R.id.guide, 1);
        sViewsWithIds.put(R.id.parkName, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.gaode, 4);
        sViewsWithIds.put(R.id.baidu, 5);
        sViewsWithIds.put(R.id.tencent, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }

    public PopMapselectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[3];
        this.baidu = (TextView) bindings[5];
        this.cancel = (TextView) bindings[7];
        this.gaode = (TextView) bindings[4];
        // The guide panel is a RelativeLayout while the root is a LinearLayout. Each cast must
        // match the layout, or construction throws.
        this.guide = (RelativeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkName = (TextView) bindings[2];
        this.tencent = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The sole bit. It is set at construction and by invalidateAll, and cleared by
            // executeBindings.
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
        // There are no variables, so any id gets false and nothing is stored.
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

    public static PopMapselectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong or missing tag throws, so callers must pass the root inflated from
        // pop_mapselect.
        if ("layout/pop_mapselect_0".equals(view.getTag())) {
            return new PopMapselectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
