/*
 * Binds the invoice history screen: it maps the inflated view tree to public fields, holds one
 * observable view model and hands that model to the included title binding. setModel and
 * onFieldChange only set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings
 * later takes and clears those bits and decides what to push. The included title and empty-layout
 * bindings are invalidated, checked for pending work and executed together with this one. The
 * constructor ends with invalidateAll so the first pass sees the invalidate-all bit.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.InvoiceHistoryViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityInvoiceHistoryBinding extends ViewDataBinding {

    /**
     * Says that slot 0, the root layout, holds the title and empty-layout includes, which
     * mapBindings turns into child bindings at slots 1 and 2.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps a view resource id to its slot in the bindings array; the recycler view lands in slot
     * 3.
     */
    private static final SparseIntArray viewsWithIds;

    public final EmptyLayoutBinding emptyLayout;
    public final BaseTitleBinding baseTitle;

    public final XRecyclerView recyclerView;
    /**
     * Kept only to be handed to the title binding in executeBindings; it is observed as local
     * field 0.
     */
    private InvoiceHistoryViewModel model;
    // bit 0: model, bit 1: base title, bit 2: empty layout, bit 3: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    static {
        // Four slots in all: root, two includes and the recycler view.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"base_title", "empty_layout"},
                new int[] {1, 2},
                new int[] {R.layout.base_title, R.layout.empty_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.xrecycleview, 3);
    }

    public ActivityInvoiceHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // The array is indexed by the slot numbers from the static block, so every cast below
        // depends on them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        // Marking the include as contained lets it run inside this binding's passes.
        this.setContainedBinding(this.emptyLayout);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root once the view has been mapped.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        // Replaces the -1 start value with the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 3 alone makes executeBindings push the
                // model.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so a full rebind also refreshes them.
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any waiting bit counts, and then either include's own pending work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.vm :
                setModel((com.welretra.ccpark.viewmodel.InvoiceHistoryViewModel) variable);
                break;
            default :
                // An unknown id returns false, so the caller knows this layout has no such
                // variable.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(InvoiceHistoryViewModel Model) {
        // Observes the new model as field 0 in place of the old one, so its later changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the vm variable changed, then schedules a pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0, 1 and 2 go to the model, title and empty-layout handlers; any other id
                // reports no change.
                return onChangeModel((InvoiceHistoryViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(InvoiceHistoryViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0; a single-property id returns false and causes
            // no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change made during this pass sets bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceHistoryViewModel model = this.model;

        // 0x9 is bit 0 plus bit 3. After setModel the flags are 0x1, and 0x1 & 0x9 is nonzero, so
        // the model is pushed; a lone title change gives 0x2 & 0x9 = 0 and skips it.
        if ((dirtyFlags & 0x9L) != 0) {

                baseTitle.setViewModel(model);
        }
        // The includes run their own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
    }
    public static ActivityInvoiceHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so only a view inflated from this layout is accepted.
        if (!"layout/activity_invoice_history_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityInvoiceHistoryBinding(bindingComponent, view);
    }
}
