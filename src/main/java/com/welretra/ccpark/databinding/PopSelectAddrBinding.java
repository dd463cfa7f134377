/*
 * Gives typed access to three WheelView pickers and their container inside a popup layout. It
 * declares no variables and observes nothing, so a binding pass only clears the dirty flag. The
 * constructor resolves the views into a 5-slot array by the slot numbers in sViewsWithIds, assigns
 * the fields and marks the binding dirty.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.R;

import library.tools.viewWidget.selectAddr.WheelView;

public class PopSelectAddrBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the container and the three wheels to slots 1 to 4; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final WheelView cityWheel;
    public final WheelView districtWheel;
    public final WheelView provinceWheel;
    private long mDirtyFlags;
    private final LinearLayout root;
    public final LinearLayout popAddrLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popAddrLayout, 1);
        sViewsWithIds.put(R.id.id_province, 2);
        sViewsWithIds.put(R.id.id_city, 3);
        sViewsWithIds.put(R.id.id_district, 4);
    }

    public PopSelectAddrBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so there is never a local id for onFieldChange to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 5 covers slots 0 to 4; it must grow along with any new slot added to sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cityWheel = (WheelView) bindings[3];
        this.districtWheel = (WheelView) bindings[4];
        this.provinceWheel = (WheelView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.popAddrLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty state this binding has.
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
                // No variables are declared, so every id returns false.
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is only cleared, and no view gets a value here; after one pass
            // hasPendingBindings returns false until invalidateAll runs again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static PopSelectAddrBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; otherwise a RuntimeException
        // reports the tag that was found.
        if ("layout/pop_selectaddr_0".equals(view.getTag())) {
            return new PopSelectAddrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
