/*
 * Binds the layout tagged activity_forget_pwd_0. It exposes a CustomEditTextRight phone input and
 * a next text, and hands an SmsCodeViewModel to the included base_title binding. The model setter
 * and whole-object model changes set bit 0, title changes set bit 1, and each requests a rebind.
 * executeBindings takes and clears the flags under the lock, pushes the model into the title when
 * bit 0 or bit 2 is set, and then executes the title's bindings. bind accepts only a view with the
 * expected layout tag.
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
import com.welretra.ccpark.viewmodel.SmsCodeViewModel;

import library.tools.viewWidget.CustomEditTextRight;

public class ForgetPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseTitleBinding baseTitle;
    public final TextView next;
    public final CustomEditTextRight phoneInput;
    private SmsCodeViewModel model;
    private final LinearLayout rootLayout;

    // bit 0: model changed, bit 1: base title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ForgetPwdBinding(DataBindingComponent bindingComponent, View root) {
        // Two local field ids are reserved: 0 for the model and 1 for the title.
        super(bindingComponent, root, 2);
        // Four slots: root at 0, title binding at 1, the view with id phone at 2, and next at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root layout's tag string once mapping is done; setRootTag then stores this
        // binding on root.
        this.rootLayout.setTag(null);
        this.next = (TextView) bindings[3];
        // The field is named phoneInput, but slot 2 comes from the id phone in the static table.
        this.phoneInput = (CustomEditTextRight) bindings[2];
        this.setRootTag(root);
        // Replaces the -1 starting flags with 4, so the first pass forwards the model to the
        // title.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // All pending bits are replaced by 4, which mask 5 still treats as a reason to push
            // the model.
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

        // Work pending in the title also counts as pending here.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                // Only the vm id is handled; other ids return false, and a value that is not an
                // SmsCodeViewModel fails the cast.
                this.setModel((SmsCodeViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setModel(SmsCodeViewModel model) {
        // Registers the model as local field 0 so its callbacks reach onChangeModel.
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
                return this.onChangeModel((SmsCodeViewModel) object, fieldId);
            case 1:
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(SmsCodeViewModel model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0; other field ids are ignored.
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
                    // Bit 1 lies outside mask 5, so a title change alone does not re-push the
                    // model.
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
            // Clearing the flags under the lock keeps bits flagged mid-update for a later pass.
            this.mDirtyFlags = 0L;
        }

        SmsCodeViewModel model = this.model;
        // With flags 1, 1 & 5 = 1 and the model is pushed; with flags 2, 2 & 5 = 0 and it is not.
        if ((dirtyFlags & 5L) != 0L) {
            this.baseTitle.setViewModel(model);
        }

        // Executes the title's pending bindings on every pass.
        executeBindingsOn(this.baseTitle);
    }

    public static ForgetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag raises a RuntimeException that shows the actual tag.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ForgetPwdBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // base_title is included under view 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.next, 3);
    }
}
