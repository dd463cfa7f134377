/*
 * Binds the message center screen: a vertical layout with an included title bar, an included
 * empty-state layout and a recycler list. A MsgCenterViewModel, supplied through setItem or
 * setVariable, is observed and is handed to the title binding during a rebind when the model or
 * the whole binding is dirty. mDirtyFlags holds one bit per source, as listed in the flag mapping
 * at the end. Every change path sets a bit and then asks for a rebind; executeBindings consumes
 * the bits and then runs both included bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MsgCenterViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MsgCenterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Root slot 0 holds two includes: the title in slot 1 and the empty layout in slot 2. The
        // list gets slot 3 by its id.
        sIncludes.setIncludes(0,
            new String[] {"base_title","empty_layout"},
            new int[] {1,2},
            new int[] {R.layout.base_title,R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrecycleview, 3);
    }
    /**
     * The constructor's invalidateAll call overwrites this with 0x8 before any rebind runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final BaseTitleBinding baseTitleBinding;
    public final EmptyLayoutBinding emptyLayoutBinding;
    private final LinearLayout mboundView0;
    public final XRecyclerView recyclerView;
    // variables
    private MsgCenterViewModel mItem;

    public MsgCenterBinding(DataBindingComponent bindingComponent, View root) {
        // There are 3 observed local fields: 0 for the view model, 1 for the title binding and 2
        // for the empty layout binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitleBinding = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitleBinding);
        this.emptyLayoutBinding = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayoutBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x8 is set; executeBindings tests it through its 0x9
                // mask, so the current model is pushed again.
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
        // Only BR.vm is accepted, and its value must be a MsgCenterViewModel or the cast throws;
        // false tells the caller the id is unknown here.
        switch (variableId) {
            case BR.vm :
                setItem((MsgCenterViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(MsgCenterViewModel item) {
        // The new model is registered under local field 0 before it is stored, so its
        // notifications reach onFieldChange with id 0.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that vm changed, and then a rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the local field id it was registered under; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MsgCenterViewModel) object, fieldId);
            case 1 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
            case 2 :
                return onEmptyLayoutChanged((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(MsgCenterViewModel item, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (BR._all) mark the model dirty; a single-property
            // notification returns false and does not cause a rebind.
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
        MsgCenterViewModel item = mItem;
        // The mask 0x9 is item (0x1) plus invalidate all (0x8). After setItem the flags are 0x1,
        // and 0x1 & 0x9 = 1, so the model is pushed; after a title-only change the flags are 0x2,
        // and 0x2 & 0x9 = 0, so the push is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            baseTitleBinding.setViewModel(item);
        }
        // Both included bindings still run their own pending updates even when the mask check
        // above skipped the push.
        executeBindingsOn(baseTitleBinding);
        executeBindingsOn(emptyLayoutBinding);
    }
    public static MsgCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag is refused, including a null tag.
        if (!"layout/activity_msg_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsgCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
