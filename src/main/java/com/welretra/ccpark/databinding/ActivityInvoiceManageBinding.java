/*
 * Binds the invoice management screen: the root layout, included title and empty-layout bindings,
 * a recycler view and several buttons and labels become public fields. It observes one view model,
 * which it forwards to the title binding. Changes only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings consumes the bits, pushes the model when the model or
 * invalidate-all bit is set, then runs both includes. Both includes are invalidated and queried
 * for pending work with this binding. The constructor must call invalidateAll last so the first
 * pass pushes the model.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.InvoiceManageViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityInvoiceManageBinding extends ViewDataBinding {

    /**
     * Slot 0 holds two includes, the title at slot 1 and the empty layout at slot 2.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Resource ids to slots 3 to 7; the constructor casts each slot by these numbers.
     */
    private static final SparseIntArray viewsWithIds;

    public final TextView applyInvoiceButton;
    public final EmptyLayoutBinding emptyLayout;
    public final BaseTitleBinding baseTitle;

    public final RelativeLayout manageLayout;
    public final TextView records;
    public final TextView selectAll;
    public final XRecyclerView recyclerView;
    /**
     * Observed as local field 0; its only use is being handed to the title binding.
     */
    private InvoiceManageViewModel model;
    // bit 0: model, bit 1: base title, bit 2: empty layout, bit 3: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    static {
        // Eight slots: root, two includes and five mapped views.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0,
                new String[] {"base_title", "empty_layout"},
                new int[] {1, 2},
                new int[] {R.layout.base_title, R.layout.empty_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.manageLayout, 3);
        viewsWithIds.put(R.id.xrecycleview, 4);
        viewsWithIds.put(R.id.selectAll, 5);
        // Slot 6 holds the view with the recorde id, read into records below.
        viewsWithIds.put(R.id.recorde, 6);
        viewsWithIds.put(R.id.applyInvoice, 7);
    }

    public ActivityInvoiceManageBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable local fields: model, title and empty layout, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // The array order follows the static slot numbers, so a change there must be mirrored in
        // these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.applyInvoiceButton = (TextView) bindings[7];
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        // Contained bindings run within this binding's passes.
        this.setContainedBinding(this.emptyLayout);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.manageLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root after mapping it.
        this.rootLayout.setTag(null);
        this.records = (TextView) bindings[6];
        this.selectAll = (TextView) bindings[5];
        this.recyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        // Swaps the -1 start value for the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 replaces all other bits; it alone is enough because the 0x9 mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the includes too makes a full rebind refresh them.
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit waits here or either include still has work.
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
                setModel((com.welretra.ccpark.viewmodel.InvoiceManageViewModel) variable);
                break;
            default :
                // Any id but vm is not applied, and false tells the caller so.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(InvoiceManageViewModel Model) {
        // Observes the new model as field 0 instead of the old one so its whole-object changes
        // reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about vm, then schedules a pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0, 1 and 2 go to the model, title and empty-layout handlers; others report
                // no change.
                return onChangeModel((InvoiceManageViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(InvoiceManageViewModel Model, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0; single-property ids return false and trigger
            // nothing.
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
            // Take and clear under the lock so a change arriving mid-pass is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceManageViewModel model = this.model;

        // 0x9 is bits 0 and 3. Flags of 0x1 after setModel give 0x1 & 0x9 = 0x1, so the model is
        // pushed; flags of 0x4 from an empty-layout change give 0 and skip it.
        if ((dirtyFlags & 0x9L) != 0) {

                baseTitle.setViewModel(model);
        }
        // Both includes run their own pending bindings on every pass.
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
    }
    public static ActivityInvoiceManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, so only a view inflated from this layout is bound.
        if (!"layout/activity_invoice_manage_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityInvoiceManageBinding(bindingComponent, view);
    }
}
