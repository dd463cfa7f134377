/*
 * Binds the login screen: the root layout, the included title binding and the phone and password
 * fields plus their buttons become public fields. It observes one view model and forwards it to
 * the title. setModel and onFieldChange only set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings clears those bits and pushes the model when bit 0 or the invalidate-all
 * bit is set, then runs the title binding. The constructor ends with invalidateAll so the first
 * pass pushes the model.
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
import com.welretra.ccpark.viewmodel.LoginViewModel;

import library.tools.viewWidget.CustomEditTextRight;

public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Slot 0 holds the title include, which becomes a child binding at slot 1.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Resource ids to slots 2 to 6; the password field comes from the pwd id.
     */
    private static final SparseIntArray viewsWithIds;

    public final BaseTitleBinding baseTitle;

    public final LinearLayout forgetPwdLayout;
    public final TextView loginButton;
    public final CustomEditTextRight phone;
    public final CustomEditTextRight password;
    public final TextView registButton;
    /**
     * Observed as local field 0 and used only to feed the title binding.
     */
    private LoginViewModel model;
    // bit 0: model, bit 1: base title, bit 2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    static {
        // Seven slots: root, the title include and five mapped views.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0,
                new String[] {"base_title"},
                new int[] {1},
                new int[] {R.layout.base_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.phone, 2);
        viewsWithIds.put(R.id.pwd, 3);
        viewsWithIds.put(R.id.login, 4);
        viewsWithIds.put(R.id.forgetpwd, 5);
        viewsWithIds.put(R.id.regist, 6);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields, model and title, matching onFieldChange.
        super(bindingComponent, root, 2);
        // The array follows the static slot numbers, so each cast below relies on them.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.baseTitle);
        this.forgetPwdLayout = (LinearLayout) bindings[5];
        this.loginButton = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root once it is mapped.
        this.rootLayout.setTag(null);
        this.phone = (CustomEditTextRight) bindings[2];
        this.password = (CustomEditTextRight) bindings[3];
        this.registButton = (TextView) bindings[6];
        setRootTag(root);
        // Replaces the -1 start value with the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 2 only; executeBindings treats it like a model change, so no other
                // bit is needed.
                mDirtyFlags = 0x4L;
        }
        // The title is invalidated too, so a full rebind reaches it.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any waiting bit counts first; otherwise the title's pending state decides.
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
                setModel((com.welretra.ccpark.viewmodel.LoginViewModel) variable);
                break;
            default :
                // Ids other than vm are not applied, and false reports that.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(LoginViewModel Model) {
        // Observes the new model as field 0 in place of the old one, so its whole-object changes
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
                return onChangeModel((LoginViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(LoginViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0; property ids return false and cause no rebind.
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
            // Zeroing inside the same lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        LoginViewModel model = this.model;

        // 0x5 covers bits 0 and 2. Flags of 0x1 give 0x1 & 0x5 = 0x1 and push the model; a title
        // change alone gives 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

                baseTitle.setViewModel(model);
        }
        // The title runs its own pending bindings on every pass.
        executeBindingsOn(baseTitle);
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, including when the tag is null.
        if (!"layout/activity_login_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
