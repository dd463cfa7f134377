/*
 * Binds the layout tagged activity_change_sex_0: three text choices named man, women and secret,
 * plus an included base_title binding that receives a SexViewModel. Setting the model, or a
 * whole-object change on it, sets bit 0 of the dirty flags, and a title change sets bit 1; each
 * requests a rebind. executeBindings clears the flags under the lock, pushes the model into the
 * title if bit 0 or bit 2 was set, and then executes the title binding. bind checks the view's
 * layout tag first.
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
import com.welretra.ccpark.viewmodel.SexViewModel;

public class ChangeSexBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseTitleBinding baseTitle;
    public final TextView man;
    private SexViewModel model;
    private final LinearLayout rootLayout;
    public final TextView secret;
    public final TextView women;
    // bit 0: model changed, bit 1: base title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ChangeSexBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 gives room for two local field ids: 0 for the model and 1 for the title.
        super(bindingComponent, root, 2);
        // Five slots: root at 0, title binding at 1, and man, women and secret at 2, 3 and 4,
        // following the id table in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Links the title binding to this one as its container.
        this.setContainedBinding(this.baseTitle);
        this.man = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag string from the root layout; setRootTag below stores this binding
        // on root instead.
        this.rootLayout.setTag(null);
        this.secret = (TextView) bindings[4];
        this.women = (TextView) bindings[3];
        this.setRootTag(root);
        // The constructor ends by invalidating, which turns the -1 flags into 4 and schedules the
        // first bind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops other pending bits, but 4 alone is enough to push the model in
            // executeBindings.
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

        // Reports pending when the included title still has work, even if this binding's flags are
        // zero.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                // Any id other than vm makes this return false; a value that is not a SexViewModel
                // fails this cast.
                this.setModel((SexViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setModel(SexViewModel model) {
        // Registers the model under local id 0, matching case 0 of onFieldChange.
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
                return this.onChangeModel((SexViewModel) object, fieldId);
            case 1:
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(SexViewModel model, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes mark the model dirty, and other field ids return false.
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
                    // Bit 1 marks a title change; it lies outside mask 5 and so never re-pushes
                    // the model.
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
            // Zeroing inside the lock lets flags set during the update trigger a later pass.
            this.mDirtyFlags = 0L;
        }

        SexViewModel model = this.model;
        // With flags 6 (bits 1 and 2), 6 & 5 = 4, so the model is pushed; with flags 2, the result
        // is 0 and the push is skipped.
        if ((dirtyFlags & 5L) != 0L) {
            this.baseTitle.setViewModel(model);
        }

        // Runs the title's bindings on every pass, including passes that skip the push.
        executeBindingsOn(this.baseTitle);
    }

    public static ChangeSexBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check fails with a RuntimeException that carries the actual tag.
        if (!"layout/activity_change_sex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChangeSexBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Puts base_title under view 0 and its binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.man, 2);
        sViewsWithIds.put(R.id.women, 3);
        sViewsWithIds.put(R.id.secret, 4);
    }
}
