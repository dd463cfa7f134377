/*
 * Binds the coupon screen: a vertical layout with an included title bar, an included empty-state
 * layout and a recycler list. A MyCouponViewModel set through setItem is observed. On a rebind it
 * is given to the title binding when the model bit or the invalidate-all bit is set in
 * mDirtyFlags. The model and both included bindings each report changes through onFieldChange,
 * which sets one bit per source. executeBindings swaps the flags to zero under the lock, pushes
 * the model if needed, and then runs the included bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MyCouponViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MyCouponBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root 0, title include 1, empty-layout include 2, and list 3 by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"base_title","empty_layout"},
            new int[] {1,2},
            new int[] {R.layout.base_title,R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrecycleview, 3);
    }
    /**
     * The constructor's invalidateAll call overwrites this with 0x8 before the first rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    public final BaseTitleBinding baseTitleBinding;
    public final EmptyLayoutBinding emptyLayoutBinding;
    private final LinearLayout mboundView0;
    public final XRecyclerView recyclerView;
    // variables
    private MyCouponViewModel mItem;

    public MyCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Local fields 0, 1 and 2 are the model, the title binding and the empty-layout binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitleBinding = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitleBinding);
        this.emptyLayoutBinding = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayoutBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        // The binding is attached to its root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are reset to 0x8, and both includes are then invalidated, because each
                // keeps its own flags.
                mDirtyFlags = 0x8L;
        }
        baseTitleBinding.invalidateAll();
        emptyLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked after this binding's own flags, and any pending child
        // makes the answer true.
        if (baseTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm must carry a MyCouponViewModel; any other id is reported as not set by returning
        // false.
        switch (variableId) {
            case BR.vm :
                setItem((MyCouponViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(MyCouponViewModel item) {
        // The model is registered as local field 0 so its whole-object notifications reach
        // onItemChanged.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // The rebind is only scheduled here; executeBindings later reads mItem and the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch index is the local field id given at registration, not a BR property id.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MyCouponViewModel) object, fieldId);
            case 1 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
            case 2 :
                return onEmptyLayoutChanged((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(MyCouponViewModel item, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the model dirty; other property ids return false, and no rebind
            // follows from them.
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
            // A whole title change sets bit 0x2, which schedules a rebind but does not push the
            // model.
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onEmptyLayoutChanged(EmptyLayoutBinding emptyLayout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        MyCouponViewModel item = mItem;
        // The mask 0x9 is item (0x1) plus invalidate all (0x8). A model change gives 0x1 & 0x9 =
        // 1, so it is pushed; a title-only change gives 0x2 & 0x9 = 0, so it is not.
        if ((dirtyFlags & 0x9L) != 0) {
            baseTitleBinding.setViewModel(item);
        }
        // The title binding runs after it may have received the model, so a newly pushed model is
        // applied in the same pass.
        executeBindingsOn(baseTitleBinding);
        executeBindingsOn(emptyLayoutBinding);
    }
    public static MyCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout's tag is accepted; a null or different tag throws.
        if (!"layout/activity_my_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
