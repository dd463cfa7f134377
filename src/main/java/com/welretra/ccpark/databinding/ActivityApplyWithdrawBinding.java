/*
 * Binds the withdraw-application screen. The constructor casts the mapped views into public
 * fields, and the only data-bound step forwards a WithdrawViewModel to the included base_title
 * binding. setWithdraw, onFieldChange and invalidateAll only set bits in mDirtyFlags and request a
 * rebind, and executeBindings later consumes those bits. bind accepts a root view only when its
 * tag matches the expected layout tag.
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
import com.welretra.ccpark.viewmodel.WithdrawViewModel;

public class ActivityApplyWithdrawBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView balanceText;
    public final BaseTitleBinding mboundView1;
    private WithdrawViewModel withdraw;
    // bit 1: view model, bit 2: included title, bit 4: full rebind
    private long mDirtyFlags = -1;
    public final EditText priceEdit;
    private final LinearLayout mboundView0;
    public final TextView sureButton;
    public final TextView tixianRuleText;
    public final TextView tvWxText;
    public final TextView tvYueText;
    public final TextView tvZfbText;
    public final LinearLayout wxLayout;
    public final LinearLayout zfbLayout;

    static {
        // The include sits in the root view (slot 0), and its binding takes slot 1. The mapped
        // array has 11 slots, 0 to 10, and views found by id fill slots 2 through 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.tvYue, 3);
        sViewsWithIds.put(R.id.balance, 4);
        sViewsWithIds.put(R.id.tixianRule, 5);
        sViewsWithIds.put(R.id.zfb, 6);
        sViewsWithIds.put(R.id.tvZfb, 7);
        sViewsWithIds.put(R.id.wx, 8);
        sViewsWithIds.put(R.id.tvWx, 9);
        sViewsWithIds.put(R.id.sure, 10);
    }

    public ActivityApplyWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // Two local observable slots: 0 for the view model and 1 for the title, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.balanceText = (TextView) bindings[4];
        this.mboundView1 = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root has no public field. Its mapping tag is cleared after it lands in slot 0.
        this.mboundView0.setTag(null);
        this.priceEdit = (EditText) bindings[2];
        this.sureButton = (TextView) bindings[10];
        this.tixianRuleText = (TextView) bindings[5];
        this.tvWxText = (TextView) bindings[9];
        this.tvYueText = (TextView) bindings[3];
        this.tvZfbText = (TextView) bindings[7];
        this.wxLayout = (LinearLayout) bindings[8];
        this.zfbLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        // Starts with a full rebind, so the title receives the null model on the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 4 drops any partial bits, because the full-rebind bit already passes
            // the 5 mask in executeBindings.
            this.mDirtyFlags = 4;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work from the included title even when this binding has none.
        return this.mboundView1.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                // Any other variable id returns false. A value that is not a WithdrawViewModel
                // fails this cast.
                setWithdraw((WithdrawViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setWithdraw(WithdrawViewModel withdraw) {
        // Re-points the slot-0 listener from the old model to this one before storing it, so
        // change notifications come from the current model.
        updateRegistration(0, withdraw);
        this.withdraw = withdraw;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The local id is the slot that fired: 0 is the view model and 1 is the title.
                return onChangeWithdraw((WithdrawViewModel) object, fieldId);
            case 1:
                return onChangeMboundView1((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeWithdraw(WithdrawViewModel Withdraw, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Only BR._all sets bit 1. Notifications for a single field return false and
                    // trigger no rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMboundView1(BaseTitleBinding MboundView1, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 2 is recorded here, but the 5 mask in executeBindings ignores it.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a bit set meanwhile survives
            // into the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WithdrawViewModel withdraw = this.withdraw;
        // Example: flags 1 or 4 give 5 & flags != 0 and push the model, while flags 2 alone gives
        // 0.
        if ((5 & dirtyFlags) != 0) {
            this.mboundView1.setViewModel(withdraw);
        }
        // The title's pending bindings run on every pass, regardless of which bits were set.
        executeBindingsOn(this.mboundView1);
    }

    public static ActivityApplyWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. Any other value, or null, throws below.
        if ("layout/activity_applay_ti_xian_0".equals(view.getTag())) {
            return new ActivityApplyWithdrawBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
