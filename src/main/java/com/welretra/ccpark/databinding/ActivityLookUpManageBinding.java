/*
 * Binds the lookup management screen: the root layout, the included title binding, a recycler view
 * and an add button become public fields. It observes one view model and passes it to the title.
 * setModel and onFieldChange only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings clears the bits, pushes the model when bit 0 or the invalidate-all bit is set,
 * then runs the title binding. The constructor must end with invalidateAll so the first pass
 * happens.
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
import com.welretra.ccpark.viewmodel.LookUpManageViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityLookUpManageBinding extends ViewDataBinding {

    /**
     * Slot 0 holds the title include, which mapBindings turns into a child binding at slot 1.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * The recycler view goes to slot 2 and the addLookUp id to slot 3.
     */
    private static final SparseIntArray viewsWithIds;

    public final TextView addLookUpButton;
    public final BaseTitleBinding baseTitle;

    public final XRecyclerView recyclerView;
    /**
     * Observed as local field 0 and used only to feed the title binding.
     */
    private LookUpManageViewModel model;
    // bit 0: model, bit 1: base title, bit 2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    static {
        // Four slots: root, title include, recycler view and button.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"base_title"},
                new int[] {1},
                new int[] {R.layout.base_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.xrecycleview, 2);
        viewsWithIds.put(R.id.addLookUp, 3);
    }

    public ActivityLookUpManageBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields, model and title, matching onFieldChange.
        super(bindingComponent, root, 2);
        // The casts below rely on the slot numbers from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.addLookUpButton = (TextView) bindings[3];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root once it is mapped.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[2];
        setRootTag(root);
        // Swaps the -1 start value for the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 2 alone; executeBindings treats it like a model change.
                mDirtyFlags = 0x4L;
        }
        // The title is invalidated as well, so a full rebind refreshes it.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits first, then the title's pending state.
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
                setModel((com.welretra.ccpark.viewmodel.LookUpManageViewModel) variable);
                break;
            default :
                // Returns false for any id but vm, so the caller knows nothing was applied.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(LookUpManageViewModel Model) {
        // Observes the new model as field 0 in place of the old one, so its whole-object changes
        // reach onFieldChange.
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
                return onChangeModel((LookUpManageViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(LookUpManageViewModel Model, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0; property ids return false and do not rebind.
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
            // Take and clear under the lock so a change made mid-pass waits for the next pass.
            mDirtyFlags = 0;
        }
        LookUpManageViewModel model = this.model;

        // 0x5 is bits 0 and 2. After setModel the flags are 0x1, and 0x1 & 0x5 = 0x1 pushes the
        // model; 0x2 from a title change gives 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {

                baseTitle.setViewModel(model);
        }
        // The title runs its own pending bindings on every pass.
        executeBindingsOn(baseTitle);
    }
    public static ActivityLookUpManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a null or foreign tag is rejected.
        if (!"layout/activity_look_up_manage_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityLookUpManageBinding(bindingComponent, view);
    }
}
