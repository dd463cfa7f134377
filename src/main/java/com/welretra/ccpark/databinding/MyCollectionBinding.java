/*
 * Binds the collection screen: a vertical layout with an included title bar, an included
 * empty-state layout and a recycler list. The single variable, a MyCollectionViewModel, is stored
 * by setItem and observed under local field 0. It reaches the title binding only in
 * executeBindings, and only when its bit or the invalidate-all bit is set. Change callbacks for
 * the model and the two included bindings each set their own bit in mDirtyFlags. Each rebind
 * clears all bits and then runs both included bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MyCollectionViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MyCollectionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) contains the title include at slot 1 and the empty-layout include at
        // slot 2; slot 3 is the list, found by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"base_title","empty_layout"},
            new int[] {1,2},
            new int[] {R.layout.base_title,R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrecycleview, 3);
    }
    /**
     * This value is overwritten with 0x8 by invalidateAll inside the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    public final BaseTitleBinding baseTitleBinding;
    public final EmptyLayoutBinding emptyLayoutBinding;
    private final LinearLayout mboundView0;
    public final XRecyclerView recyclerView;
    // variables
    private MyCollectionViewModel mItem;

    public MyCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local field ids used by onFieldChange: the model, the title and
        // the empty layout.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitleBinding = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitleBinding);
        this.emptyLayoutBinding = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayoutBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still forces the model push, because the 0x9 mask in
                // executeBindings includes this bit.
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
        // Pending work in either included binding counts, since executeBindings runs both of them.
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
        // Only the vm id is handled; a value of another type fails the cast, and other ids return
        // false without any change.
        switch (variableId) {
            case BR.vm :
                setItem((MyCollectionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(MyCollectionViewModel item) {
        // The registration comes first, so a notification from this model arrives as local field
        // 0.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn that vm changed before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MyCollectionViewModel) object, fieldId);
            case 1 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
            case 2 :
                // Empty-layout notifications set bit 0x4, which is outside the 0x9 mask, so they
                // only make that binding run again.
                return onEmptyLayoutChanged((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(MyCollectionViewModel item, int fieldId) {
        switch (fieldId) {
            // A whole-object notification sets bit 0x1; any other field id returns false and
            // leaves the flags unchanged.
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
        MyCollectionViewModel item = mItem;
        // Trace: after setItem the flags are 0x1, and 0x1 & 0x9 = 1, so the model is pushed; an
        // empty-layout change alone gives 0x4 & 0x9 = 0, so there is no push.
        if ((dirtyFlags & 0x9L) != 0) {
            baseTitleBinding.setViewModel(item);
        }
        // The included bindings are run in order, title first, each applying its own dirty state.
        executeBindingsOn(baseTitleBinding);
        executeBindingsOn(emptyLayoutBinding);
    }
    public static MyCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, causes a RuntimeException.
        if (!"layout/activity_my_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCollectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
