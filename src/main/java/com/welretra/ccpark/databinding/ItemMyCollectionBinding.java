/*
 * Gives typed access to the views of a swipeable favourite-park row. Unlike the other rows, its
 * root is a SwipeMenuLayout and is exposed publicly as swipeMenuLayout. The constructor maps the
 * tree once into an 8-slot array keyed by sViewsWithIds, casts each slot into its field and
 * requests a rebind. The rebind only resets the dirty flags. bind checks the root tag before it
 * builds an instance around an existing view.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;
import com.welretra.ccpark.tools.widget.SwipeMenuLayout;

/**
 * Binds an item_my_collection row. The root is the SwipeMenuLayout: its first child is the
 * defaultLayout content (name, free and total lots, price, guide distance), the second the
 * rightLayout delete menu.
 */
public class ItemMyCollectionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout's order: defaultLayout 1, then parkName, kongyu, total, price
     * and guide at 2 to 6, then rightLayout 7. Slot 0 is the swipe root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout defaultLayout;
    public final TextView guide;
    public final TextView kongyu;
    public final TextView parkName;
    public final TextView price;
    public final TextView rightLayout;
    /**
     * This field holds the root from slot 0. It is public, so callers can drive the swipe menu
     * directly.
     */
    public final SwipeMenuLayout swipeMenuLayout;
    public final TextView total;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.defaultLayout, 1);
        sViewsWithIds.put(R.id.parkName, 2);
        sViewsWithIds.put(R.id.kongyu, 3);
        sViewsWithIds.put(R.id.total, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.rightLayout, 7);
    }

    public ItemMyCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 8 slots are the root plus seven ids. The casts below assume each view's class
        // matches its field type, or they throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.defaultLayout = (LinearLayout) bindings[1];
        this.guide = (TextView) bindings[6];
        this.kongyu = (TextView) bindings[3];
        this.parkName = (TextView) bindings[2];
        this.price = (TextView) bindings[5];
        this.rightLayout = (TextView) bindings[7];
        this.swipeMenuLayout = (SwipeMenuLayout) bindings[0];
        // The marker tag on the swipe root is cleared after mapping.
        this.swipeMenuLayout.setTag(null);
        this.total = (TextView) bindings[4];
        setRootTag(root);
        // invalidateAll runs last, so every final field is assigned before a rebind is requested.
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
        // The super call registered 0 local observable fields, so there is never a field change to
        // react to, and this always returns false.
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

    public static ItemMyCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_my_collection_0".equals(view.getTag())) {
            return new ItemMyCollectionBinding(bindingComponent, view);
        }
        // A view whose tag is not "layout/item_my_collection_0", or is null, is rejected with a
        // RuntimeException.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
