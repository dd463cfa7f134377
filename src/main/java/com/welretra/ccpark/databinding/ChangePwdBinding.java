/*
 * Binds the layout tagged activity_change_pwd_0. It exposes two password inputs with their delete
 * and eye icons, plus a save button and a title text, as final fields, and hands a
 * PasswordViewModel to the included base_title binding. setModel and whole-object change callbacks
 * only set dirty bits and request a rebind. executeBindings then swaps the bits to zero under the
 * lock, forwards the model when bit 0 or bit 2 is set, and finishes by executing the title
 * binding. Each view reaches its field through the slot table built in the static block.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PasswordViewModel;

public class ChangePwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseTitleBinding baseTitle;
    public final ImageView delete;
    public final ImageView deleteNew;
    public final ImageView eyes;
    public final ImageView eyesNew;
    private PasswordViewModel model;
    private final LinearLayout rootLayout;
    public final EditText newPwd;
    public final EditText oldPwd;
    public final TextView save;
    public final TextView title;
    // bit 0: model changed, bit 1: base title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ChangePwdBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local field ids routed through onFieldChange: 0 for the model and
        // 1 for the title.
        super(bindingComponent, root, 2);
        // The 10-slot array holds the root at 0, the title binding at 1 and the id'd views at 2 to
        // 9. For example, oldPwd sits at 3 with its delete and eyes icons at 4 and 5, and newPwd
        // sits at 6 with deleteNew and eyesNew at 7 and 8.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.delete = (ImageView) bindings[4];
        this.deleteNew = (ImageView) bindings[7];
        this.eyes = (ImageView) bindings[5];
        this.eyesNew = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag string from the root layout after mapping, and setRootTag then stores
        // this binding on root.
        this.rootLayout.setTag(null);
        this.newPwd = (EditText) bindings[6];
        this.oldPwd = (EditText) bindings[3];
        this.save = (TextView) bindings[9];
        this.title = (TextView) bindings[2];
        this.setRootTag(root);
        // Replaces the -1 starting flags with the full-rebind bit, so the first pass forwards
        // whatever model is set at that time.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are overwritten by 4, and mask 5 in executeBindings still forwards
            // the model for that value.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the title too, so its own bindings are redone when executeBindingsOn reaches
        // it.
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Falls through to the title, so work left in the child keeps this binding reported as
        // pending.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                // Only the vm id returns true; other ids leave state untouched, and a value of the
                // wrong type throws on this cast.
                this.setModel((PasswordViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setModel(PasswordViewModel model) {
        // Local id 0 routes the new model's change callbacks to onChangeModel before the field is
        // replaced.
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
                return this.onChangeModel((PasswordViewModel) object, fieldId);
            case 1:
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(PasswordViewModel model, int fieldId) {
        switch (fieldId) {
            // Whole-object changes set bit 0; single-property ids return false and trigger no
            // rebind.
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
                    // Sets bit 1, which mask 5 ignores, so a title change alone re-runs the title
                    // without pushing the model again.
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
            // Reading and zeroing under the same lock means bits flagged while views update start
            // a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PasswordViewModel model = this.model;
        // For flags 1 from setModel, 1 & 5 = 1 and the model is pushed; for flags 3, bit 0 is
        // still set, so it is pushed as well.
        if ((dirtyFlags & 5L) != 0L) {
            this.baseTitle.setViewModel(model);
        }

        executeBindingsOn(this.baseTitle);
    }

    public static ChangePwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the actual tag unless the view was inflated from the
        // expected layout.
        if (!"layout/activity_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChangePwdBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // base_title is included under view 0 and stored in slot 1, which is the slot the
        // constructor casts to BaseTitleBinding.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.oldPwd, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.eyes, 5);
        sViewsWithIds.put(R.id.newPwd, 6);
        sViewsWithIds.put(R.id.deleteNew, 7);
        sViewsWithIds.put(R.id.eyesNew, 8);
        sViewsWithIds.put(R.id.save, 9);
    }
}
