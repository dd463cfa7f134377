/*
 * Connects a form layout of text fields, labels and two action buttons to an
 * InvoiceTitleViewModel, and forwards that model to an included title-bar binding. The constructor
 * resolves every view into a 13-slot array, using the slot numbers in sIncludes and sViewsWithIds,
 * then copies the slots into the public fields and marks everything dirty. Calls to setViewModel,
 * and change notices routed through onFieldChange, set bits in mDirtyFlags under a lock.
 * executeBindings takes and clears those bits, hands the model to baseTitle when bit 1 or bit 4 is
 * set, and then runs the title binding's own pending work.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.InvoiceTitleViewModel;

public class ActivityAddLookUpBinding extends ViewDataBinding {
    /**
     * The root layout at slot 0 includes base_title, and that included binding lands in slot 1.
     * The 13 passed here is the same slot count the constructor gives to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the constructor reads the fields back
     * from these same slot numbers, so adding or moving a view means changing both places.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText accountEdit;
    public final EditText addressEdit;
    public final EditText bankEdit;
    public final BaseTitleBinding baseTitle;
    public final TextView cancelButton;
    public final EditText codeEdit;
    public final TextView danweiText;
    public final EditText emailEdit;
    /**
     * Bit 1 means the view model changed, bit 2 means the title binding reported a change, and bit
     * 4 means everything was invalidated; every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    private InvoiceTitleViewModel mViewModel;
    public final EditText nameEdit;
    public final TextView personText;
    public final EditText phoneEdit;
    private final LinearLayout root;
    public final TextView saveButton;

    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.danwei, 2);
        sViewsWithIds.put(R.id.person, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.bank, 9);
        sViewsWithIds.put(R.id.account, 10);
        sViewsWithIds.put(R.id.save, 11);
        sViewsWithIds.put(R.id.cancle, 12);
    }

    public ActivityAddLookUpBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, and it must match the ids handled in
        // onFieldChange: 0 for the view model and 1 for baseTitle.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Slots run from 0 to 12, so the count must be 13; a larger slot in sViewsWithIds would
        // not fit in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.accountEdit = (EditText) bindings[10];
        this.addressEdit = (EditText) bindings[7];
        this.bankEdit = (EditText) bindings[9];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the included title binding as a child of this binding, which invalidateAll,
        // hasPendingBindings and executeBindings then drive as well.
        setContainedBinding(this.baseTitle);
        this.cancelButton = (TextView) bindings[12];
        this.codeEdit = (EditText) bindings[5];
        this.danweiText = (TextView) bindings[2];
        this.emailEdit = (EditText) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind() compared; it is cleared once the views
        // have been resolved.
        this.root.setTag(null);
        this.nameEdit = (EditText) bindings[4];
        this.personText = (TextView) bindings[3];
        this.phoneEdit = (EditText) bindings[8];
        this.saveButton = (TextView) bindings[11];
        setRootTag(root);
        // Replaces the -1 set above with bit 4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, so bits 1 and 2 are cleared; bit 4 still
            // matches mask 5 in executeBindings, so the model is pushed again anyway.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated as well, so its own views rebind on the next pass.
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has dirty bits or if the included title binding still
        // has work of its own.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.vm is the only variable accepted; any other id returns false and leaves the binding
        // unchanged.
        switch (variableId) {
            case BR.vm:
                // A value of the wrong type fails here with a ClassCastException.
                setViewModel((InvoiceTitleViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(InvoiceTitleViewModel ViewModel) {
        // Registers the model under local field id 0, so its change notices arrive in
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next executeBindings pass the new model to baseTitle.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are those used at registration: 0 is the view model and 1 is the included
        // title binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InvoiceTitleViewModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(InvoiceTitleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks this binding dirty; any single-property
            // id returns false, because no expression here reads individual properties.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 2 is not part of mask 5 in executeBindings, so a title change alone does
                    // not re-send the model; the title binding refreshes itself through
                    // executeBindingsOn.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing the flags under the lock means changes that arrive
            // during this pass set new bits for the next pass and are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InvoiceTitleViewModel viewModel = this.mViewModel;
        // Mask 5 is bits 1 and 4. After setViewModel the flags are 1, 1&5=1, so the model is
        // pushed; after only a title change the flags are 2, 2&5=0, so it is skipped.
        if ((dirtyFlags & 5) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        // The included binding's pending bindings run on every pass, after it may have received a
        // new model.
        executeBindingsOn(this.baseTitle);
    }

    public static ActivityAddLookUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and reaches the RuntimeException, whose message
        // includes the actual tag.
        if ("layout/activity_add_look_up_0".equals(view.getTag())) {
            return new ActivityAddLookUpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
