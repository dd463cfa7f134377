/*
 * Binds the month-card screen: a vertical layout with an included title bar, an empty-state
 * section with an add button, and a card list section with the recycler list and its own add
 * button. The single variable, a MyMonthCardViewModel, is observed under local field 0 and handed
 * to the title binding on a rebind when the model or the whole binding is dirty. Bits 0x1, 0x2 and
 * 0x4 in mDirtyFlags mark the model, the title binding and a full invalidation. executeBindings
 * reads and clears these bits together, then lets the title binding run.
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
import com.welretra.ccpark.viewmodel.MyMonthCardViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MyMonthCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: root 0, the title include 1, and slots 2 to 6 for the views found
        // by id.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        // Ids map to slots as follows: empty section 2, its add button 3, card list section 4,
        // list 5 and the list's add button 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.emptyAddCard, 3);
        sViewsWithIds.put(R.id.cardListLayout, 4);
        sViewsWithIds.put(R.id.xrecycleview, 5);
        sViewsWithIds.put(R.id.addCard, 6);
    }
    /**
     * The constructor's invalidateAll call replaces this with 0x4 before any rebind happens.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextView addCardButton;
    public final BaseTitleBinding baseTitleBinding;
    public final LinearLayout cardListLayout;
    public final TextView emptyAddCardButton;
    public final LinearLayout emptyLayout;
    private final LinearLayout mboundView0;
    public final XRecyclerView recyclerView;
    // variables
    private MyMonthCardViewModel mItem;

    public MyMonthCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two local fields are observed: the model (0) and the title binding (1).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The casts rely on the slot numbers set in sViewsWithIds; a change to one must be matched
        // in the other.
        this.addCardButton = (TextView) bindings[6];
        this.baseTitleBinding = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitleBinding);
        this.cardListLayout = (LinearLayout) bindings[4];
        this.emptyAddCardButton = (TextView) bindings[3];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags become exactly 0x4, which the 0x5 mask in executeBindings catches.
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
        // A pending title binding counts as pending here, since executeBindings runs it.
        if (baseTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The value for BR.vm must be a MyMonthCardViewModel, or the cast throws.
            case BR.vm :
                setItem((MyMonthCardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(MyMonthCardViewModel item) {
        // The new model is registered under local field 0 before it is stored.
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
        // The notification is dispatched by its registration slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MyMonthCardViewModel) object, fieldId);
            case 1 :
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(MyMonthCardViewModel item, int fieldId) {
        switch (fieldId) {
            // A whole-model change sets 0x1; a per-property change returns false and schedules
            // nothing.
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
        MyMonthCardViewModel item = mItem;
        // The mask 0x5 is item (0x1) plus invalidate all (0x4). After setItem, 0x1 & 0x5 = 1, so
        // the model is pushed; after only a title change, 0x2 & 0x5 = 0, so it is not.
        if ((dirtyFlags & 0x5L) != 0) {
            baseTitleBinding.setViewModel(item);
        }
        // The title binding applies its own pending updates every time this method runs.
        executeBindingsOn(baseTitleBinding);
    }
    public static MyMonthCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a root with a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_my_month_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMonthCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): baseTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
