/*
 * Looks up the panel, the two action texts and the wheel once at construction and keeps them as
 * public fields; none of them carries a bound value. The constructor maps the views into slots,
 * clears the root's marker tag, tags the root with the binding and sets the pending bit.
 * hasPendingBindings stays true only until the scheduled executeBindings clears that bit.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;
import com.welretra.ccpark.tools.widget.loopview.LoopView;

/**
 * Binds the pop_car layout: the bottom panel ll_stop_time with the cancel and sure texts and the
 * car-type LoopView. CarTypePopupWindow finds them by id; there are no variables.
 */
public class PopCarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llStopTime;
    public final LoopView loopView;
    private final LinearLayout mboundView0;
    public final TextView textCancel;
    public final TextView textSure;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The panel takes slot 1 and the wheel slot 4. With the root at 0 that makes the five
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.ll_stop_time, 1);
        sViewsWithIds.put(R.id.text_cancel, 2);
        sViewsWithIds.put(R.id.text_sure, 3);
        sViewsWithIds.put(R.id.loopView, 4);
    }

    public PopCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llStopTime = (LinearLayout) bindings[1];
        // The view at this id in the layout must be a LoopView or a subclass of it; otherwise
        // construction fails with a ClassCastException.
        this.loopView = (LoopView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCancel = (TextView) bindings[2];
        this.textSure = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single pending bit, since there is no variable to give it any other meaning.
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

    public static PopCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag mismatch, including a null tag, throws; the message shows the tag that was found.
        if ("layout/pop_car_0".equals(view.getTag())) {
            return new PopCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
