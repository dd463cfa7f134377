/*
 * Binds the invoice view screen: the root layout, the included title binding, an image and a
 * download button become public fields. It observes an EmptyViewModel and forwards it to the title
 * binding. Changes set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * consumes the bits and pushes the model only for the model or invalidate-all bit, then runs the
 * title binding.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.EmptyViewModel;

public class ActivityLookInvoiceBinding extends ViewDataBinding {

    /**
     * Slot 0 holds the title include, which mapBindings puts at slot 1.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * The image goes to slot 2 and the downLond id to slot 3.
     */
    private static final SparseIntArray viewsWithIds;

    public final BaseTitleBinding baseTitle;

    public final TextView downLoadButton;
    public final ImageView image;
    /**
     * Observed as local field 0; its only use is being handed to the title binding.
     */
    private EmptyViewModel model;
    // bit 0: model, bit 1: base title, bit 2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    static {
        // Four slots: root, title include, image and button.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"base_title"},
                new int[] {1},
                new int[] {R.layout.base_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.downLond, 3);
    }

    public ActivityLookInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields, model and title, matching onFieldChange.
        super(bindingComponent, root, 2);
        // Each cast below reads the slot number set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.downLoadButton = (TextView) bindings[3];
        this.image = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 replaces any other bits; the 0x5 mask in executeBindings still covers it.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title too makes a full rebind reach it.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A waiting bit here, or pending work in the title, makes this true.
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
                setModel((com.welretra.ccpark.viewmodel.EmptyViewModel) variable);
                break;
            default :
                // An id other than vm is not applied; false tells the caller.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(EmptyViewModel Model) {
        // Observes the new model as field 0 in place of the old one so its changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the model and id 1 the title; others report no change.
                return onChangeModel((EmptyViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EmptyViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes set bit 0; property ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Clear within the same lock so changes made during the pass are kept for the next.
            mDirtyFlags = 0;
        }
        EmptyViewModel model = this.model;

        // 0x5 is bits 0 and 2. The first pass sees 0x4, and 0x4 & 0x5 is nonzero, so the model is
        // pushed; a title-only change gives 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

                baseTitle.setViewModel(model);
        }
        // The title runs its own pending bindings on every pass.
        executeBindingsOn(baseTitle);
    }
    public static ActivityLookInvoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag makes this throw, so only a view inflated from this
        // layout is bound.
        if (!"layout/activity_look_invoice_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityLookInvoiceBinding(bindingComponent, view);
    }
}
