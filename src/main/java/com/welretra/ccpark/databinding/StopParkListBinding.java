/*
 * Binds the layout tagged activity_stop_park_list_0, which includes both base_title and
 * empty_layout and exposes an XRecyclerView. It passes a ParkListViewModel to the title binding
 * only. Because of the second include the flags use four bits: 0x1 the view model, 0x2 the title,
 * 0x4 the empty layout and 0x8 full invalidation. executeBindings clears them under the lock and
 * pushes the view model when 0x1 or 0x8 is set. It then runs the pending bindings of both included
 * layouts, title first.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ParkListViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class StopParkListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 4 slots: 0 is the root, 1 base_title, 2 empty_layout and 3 the recycler view found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit directly under slot 0, at slots 1 and 2 in the order of the names.
        sIncludes.setIncludes(0,
                new String[]{"base_title", "empty_layout"},
                new int[]{1, 2}, new int[]{R.layout.base_title, R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xrecycleview, 3);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private ParkListViewModel stopParkList;

    public final BaseTitleBinding baseTitle;
    public final EmptyLayoutBinding emptyLayout;
    private long mDirtyFlags = -1L;
    public final XRecyclerView recyclerView;

    public StopParkListBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 the view model, 1 the title and 2 the empty layout, matching
        // onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The empty layout binding at index 2 never receives the view model here; it only runs its
        // own pending bindings.
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayout);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. setRootTag keeps this binding under its own
        // tag key, so the order of the two does not matter.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is 0x8 here, not 0x4, because 0x4 is the empty layout's bit.
            mDirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include counts, so this is true if any of the three holds dirty
        // bits.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                setStopParkList((ParkListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setStopParkList(ParkListViewModel StopParkList) {
        // The slot 0 listener moves to the new list view model, so the previous one stops dirtying
        // this binding.
        updateRegistration(0, StopParkList);
        this.stopParkList = StopParkList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStopParkListChanged((ParkListViewModel) object, fieldId);
            case 1:
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
            case 2:
                return onEmptyLayoutChanged((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStopParkListChanged(ParkListViewModel StopParkList, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onBaseTitleChanged(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onEmptyLayoutChanged(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // A whole change on the empty layout sets 0x4, which the mask 0x9 in
                    // executeBindings ignores. It leads only to executeBindingsOn(emptyLayout).
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkListViewModel stopParkList = this.stopParkList;

        // Mask 0x9 is 0x1 | 0x8. Example: flags of 0x6 from the two includes give 0x6 & 0x9 = 0,
        // so the title keeps its view model and only the includes rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            baseTitle.setViewModel(stopParkList);
        }
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
    }

    public static StopParkListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException that quotes the tag found.
        if (!"layout/activity_stop_park_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new StopParkListBinding(bindingComponent, view);
    }
}
