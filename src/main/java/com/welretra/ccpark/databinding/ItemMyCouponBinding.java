/*
 * Holds the views of one coupon row, whose root is a RelativeLayout. The constructor maps the
 * inflated tree once into an 8-slot array, using the id-to-slot table sViewsWithIds. It then casts
 * the slots into typed fields and flags all bindings dirty. When the framework runs
 * executeBindings, only the dirty flag is reset. bind wraps an already inflated view after
 * checking its root tag.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

/**
 * Binds an item_my_coupon row: the coupon face yang holding value, kind, validity and the use
 * button, and the leftBg seal shown for used or expired coupons.
 */
public class ItemMyCouponBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot order is yang 1, guoqi 2, price 3, xianjin 4, time 5, tvNowUse 6 and leftBg 7. The
     * constructor reads fields by these numbers, not by declaration order.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView guoqi;
    public final ImageView leftBg;
    /**
     * The root RelativeLayout is slot 0. It is kept private and is used only to clear its tag.
     */
    private final RelativeLayout mboundView0;
    public final TextView price;
    public final TextView time;
    public final TextView tvNowUse;
    public final TextView xianjin;
    public final LinearLayout yang;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yang, 1);
        sViewsWithIds.put(R.id.guoqi, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.xianjin, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.tvNowUse, 6);
        sViewsWithIds.put(R.id.leftBg, 7);
    }

    public ItemMyCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array has 8 slots: the root plus seven mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guoqi = (TextView) bindings[2];
        this.leftBg = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's marker tag is dropped once mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[3];
        this.time = (TextView) bindings[5];
        this.tvNowUse = (TextView) bindings[6];
        this.xianjin = (TextView) bindings[4];
        this.yang = (LinearLayout) bindings[1];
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
        // This returns true from construction until the first executeBindings, because
        // invalidateAll leaves the flag at 1.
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

    public static ItemMyCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_my_coupon_0".equals(view.getTag())) {
            return new ItemMyCouponBinding(bindingComponent, view);
        }
        // The tag check guards against wrapping a view inflated from another layout. A mismatch or
        // a null tag throws.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
