/*
 * Binds the layout tagged activity_feed_back_0, exposing an input field and a submit text, and
 * forwards a FeedbackViewModel to the included base_title binding. Model assignment and
 * whole-object model changes set bit 0; title changes set bit 1. Both end in a rebind request,
 * which runs executeBindings. That method snapshots and clears the flags under the lock, pushes
 * the model to the title when bit 0 or bit 2 is set, and then executes the title binding.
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
import com.welretra.ccpark.viewmodel.FeedbackViewModel;

public class FeedBackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseTitleBinding baseTitle;
    public final EditText input;
    private FeedbackViewModel model;
    private final LinearLayout rootLayout;
    public final TextView submit;
    // bit 0: model changed, bit 1: base title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FeedBackBinding(DataBindingComponent bindingComponent, View root) {
        // Local field count 2: id 0 is the model and id 1 is the title, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Four slots: root at 0, title binding at 1, input at 2 and submit at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Marks this binding as the title binding's container.
        this.setContainedBinding(this.baseTitle);
        this.input = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag string after mapping; setRootTag then attaches this binding
        // to root.
        this.rootLayout.setTag(null);
        this.submit = (TextView) bindings[3];
        this.setRootTag(root);
        // Turns the -1 initial flags into the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4; mask 5 still forwards the model for that value.
            this.mDirtyFlags = 4L;
        }
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A title with pending work keeps this binding pending too.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                // Returns true only for the vm id; a wrong-typed value fails the cast.
                this.setModel((FeedbackViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setModel(FeedbackViewModel model) {
        // Local id 0 ties the model's callbacks to onChangeModel.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((FeedbackViewModel) object, fieldId);
            case 1:
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(FeedbackViewModel model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change is acted on; other field ids return false.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 1 only reruns the title; mask 5 excludes it.
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock keeps bits raised during the update for the next
            // pass.
            this.mDirtyFlags = 0L;
        }

        FeedbackViewModel model = this.model;
        // Flags 5 (bits 0 and 2) give 5 & 5 = 5, so the model is pushed; flags 2 give 0, and the
        // push is skipped.
        if ((dirtyFlags & 5L) != 0L) {
            this.baseTitle.setViewModel(model);
        }

        // The title's bindings run on every pass.
        executeBindingsOn(this.baseTitle);
    }

    public static FeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the actual tag unless the view came from the expected layout.
        if (!"layout/activity_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FeedBackBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included base_title layout is placed under view 0 and its binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }
}
