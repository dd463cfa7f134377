/*
 * Binds the activity_near_park layout: the constructor maps the tagged view tree into two slots,
 * keeps the root LinearLayout and the content FrameLayout, and schedules one rebind. It has no
 * variables and observes no fields, so setVariable and onFieldChange always return false, and
 * executeBindings only takes and clears the dirty mask.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welretra.ccpark.R;

public class NearParkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps R.id.content to slot 1, and slot 0 is the root, which gives the count of 2 passed to
     * mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final FrameLayout content;

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.content, 1);
    }


    public NearParkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.content = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped, so calling bind on this same view
        // again fails the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static NearParkBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_near_park_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearParkBinding(bindingComponent, view);
    }
}
