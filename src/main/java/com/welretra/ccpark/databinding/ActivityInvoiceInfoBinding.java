/*
 * Binds the invoice info form: it maps the root layout, one included title binding and nine named
 * views to fields, and passes its observable view model on to the title. State lives in
 * mDirtyFlags, where setModel and onFieldChange set bits under a lock and request a rebind.
 * executeBindings takes and clears the bits and pushes the model to the title only when the model
 * or invalidate-all bit is set. The title binding is invalidated, checked for pending work and
 * executed along with this one. The constructor must finish with invalidateAll so the first pass
 * binds everything.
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
import com.welretra.ccpark.viewmodel.InvoiceAddViewModel;

public class ActivityInvoiceInfoBinding extends ViewDataBinding {

    /**
     * Only slot 0 holds an include, the title binding at slot 1.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Resource ids to slots 2 through 10; the constructor reads each slot back by those numbers.
     */
    private static final SparseIntArray viewsWithIds;

    public final LinearLayout addInvoiceLayout;
    public final BaseTitleBinding baseTitle;

    public final TextView code;
    public final TextView unit;
    public final TextView description;
    public final TextView email;
    public final TextView name;
    public final TextView person;
    public final TextView price;
    public final TextView submit;
    /**
     * Observed as local field 0 and passed only to the title binding.
     */
    private InvoiceAddViewModel model;
    // bit 0: model, bit 1: base title, bit 2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    static {
        // Eleven slots: root, the title include and nine mapped views.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(0,
                new String[] {"base_title"},
                new int[] {1},
                new int[] {R.layout.base_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.description, 2);
        viewsWithIds.put(R.id.price, 3);
        viewsWithIds.put(R.id.person, 4);
        viewsWithIds.put(R.id.danwei, 5);
        viewsWithIds.put(R.id.addInvoice, 6);
        viewsWithIds.put(R.id.name, 7);
        viewsWithIds.put(R.id.code, 8);
        viewsWithIds.put(R.id.email, 9);
        viewsWithIds.put(R.id.submit, 10);
    }

    public ActivityInvoiceInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields, the model and the title, matching the ids in onFieldChange.
        super(bindingComponent, root, 2);
        // The returned array follows the static slot numbers, so a slot change there must be
        // matched in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.addInvoiceLayout = (LinearLayout) bindings[6];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.code = (TextView) bindings[8];
        // Slot 5 comes from the danwei id in the static block.
        this.unit = (TextView) bindings[5];
        this.description = (TextView) bindings[2];
        this.email = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root once it has been mapped.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[7];
        this.person = (TextView) bindings[4];
        this.price = (TextView) bindings[3];
        this.submit = (TextView) bindings[10];
        setRootTag(root);
        // Overwrites the -1 start value with the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the invalidate-all bit here; assigning it drops other bits, which the
                // 0x5 mask in executeBindings still covers.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title as well makes a full rebind reach the included layout.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits; otherwise the title's pending state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.vm :
                setModel((com.welretra.ccpark.viewmodel.InvoiceAddViewModel) variable);
                break;
            default :
                // Returns false for any id but vm, so the caller knows the variable was not
                // applied.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(InvoiceAddViewModel Model) {
        // Makes the new model local field 0 in place of any old one, so its whole-object changes
        // arrive in onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the model and id 1 the title; other ids report no change.
                return onChangeModel((InvoiceAddViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(InvoiceAddViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the model dirty; property-level ids return false and do not
            // rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceAddViewModel model = this.model;

        // 0x5 is bit 0 plus bit 2. After invalidateAll the flags are 0x4, so 0x4 & 0x5 is nonzero
        // and the model is pushed; a title-only change gives 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

                baseTitle.setViewModel(model);
        }
        // The title runs its own pending bindings on every pass.
        executeBindingsOn(baseTitle);
    }
    public static ActivityInvoiceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, which also rejects a view with no tag.
        if (!"layout/activity_invoice_info_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityInvoiceInfoBinding(bindingComponent, view);
    }
}
