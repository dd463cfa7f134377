/*
 * Binds the my-car screen: a vertical layout with an included title bar, a car list section with
 * an add button, and a separate empty-state section with its own add button. The only variable is
 * a MyCarViewModel, which is observed under local field 0. During a rebind it is passed to the
 * title binding when the model or the whole binding is dirty. Bits in mDirtyFlags mark the model
 * (0x1), the title binding (0x2) and a full invalidation (0x4). Setters and change callbacks set
 * these bits, and executeBindings clears them and then lets the title binding run its own updates.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MyCarViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MyCarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: root 0, the title include at 1, and slots 2 to 6 for the views
        // found by id.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carLayout, 2);
        sViewsWithIds.put(R.id.xrecycleview, 3);
        sViewsWithIds.put(R.id.addCar, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.emptyAddCar, 6);
    }
    /**
     * The constructor's invalidateAll call replaces this with 0x4, so the first rebind pushes the
     * model, which may still be null.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextView addCarButton;
    public final BaseTitleBinding baseTitleBinding;
    public final LinearLayout carLayout;
    public final TextView emptyAddButton;
    public final LinearLayout emptyLayout;
    private final LinearLayout mboundView0;
    public final XRecyclerView recyclerView;
    // variables
    private MyCarViewModel mItem;

    public MyCarBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observed local fields, the model (0) and the title binding (1); the
        // empty-state section is a plain layout, not an included binding, so it takes no field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot indexes follow sViewsWithIds: the add-car button is slot 4 and the empty-state
        // button is slot 6.
        this.addCarButton = (TextView) bindings[4];
        this.baseTitleBinding = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitleBinding);
        this.carLayout = (LinearLayout) bindings[2];
        this.emptyAddButton = (TextView) bindings[6];
        this.emptyLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are reset to the invalidate-all bit alone; the title binding keeps its
                // own flags, so it is invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        baseTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                // The cast throws if a BR.vm value is not a MyCarViewModel.
                setItem((MyCarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(MyCarViewModel item) {
        // Registering under field 0 replaces any earlier model's registration, so only the current
        // model's notifications set bit 0x1.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MyCarViewModel) object, fieldId);
            case 1 :
                // Title notifications set bit 0x2, which does not take part in the 0x5 mask but
                // still schedules a rebind.
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(MyCarViewModel item, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications count; per-property ids fall through and return
            // false.
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onBaseTitleChanged(BaseTitleBinding baseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCarViewModel item = mItem;
        // The mask 0x5 combines item (0x1) and invalidate all (0x4). Setting the model gives 0x1 &
        // 0x5 = 1, so it is pushed; a title-only change gives 0x2 & 0x5 = 0, so the push is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            baseTitleBinding.setViewModel(item);
        }
        // This runs on every rebind, so the title binding applies its own pending changes whether
        // or not the model was pushed.
        executeBindingsOn(baseTitleBinding);
    }
    public static MyCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise, or when the tag is null, a
        // RuntimeException is thrown.
        if (!"layout/activity_my_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
