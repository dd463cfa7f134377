/*
 * Wraps one car row so the list code can reach its icon, plate, type and delete views as fields.
 * In the constructor, mapBindings fills a slot array that is indexed through sViewsWithIds, and
 * the fields are cast out of it by slot number. invalidateAll then flags a rebind. The rebind only
 * clears the flag, because this layout has no variables, observable fields or expressions to
 * evaluate.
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
 * Binds an item_my_car row: car icon, plate number, car type and the delete button.
 */
public class ItemMyCarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are image 1, carNum 2, carType 3 and delete 4, with 0 reserved for the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView carNum;
    public final TextView carType;
    public final TextView delete;
    public final ImageView image;
    private final LinearLayout mboundView0;
    /**
     * This field is set to -1 (all bits) before mapping, then narrowed to 1 by the invalidateAll
     * call that ends the constructor.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.carNum, 2);
        sViewsWithIds.put(R.id.carType, 3);
        sViewsWithIds.put(R.id.delete, 4);
    }

    public ItemMyCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array has 5 slots: the root plus four ids. Adding an id to the map means raising
        // this count.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.carNum = (TextView) bindings[2];
        this.carType = (TextView) bindings[3];
        this.delete = (TextView) bindings[4];
        this.image = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared once mapBindings has used it.
        this.mboundView0.setTag(null);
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
        // No variable ids are handled, so every call returns false and nothing is stored.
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

    public static ItemMyCarBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_my_car_0".equals(view.getTag())) {
            return new ItemMyCarBinding(bindingComponent, view);
        }
        // The tag must equal "layout/item_my_car_0" exactly. Any other tag, including null, throws
        // instead of binding the wrong row type.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
