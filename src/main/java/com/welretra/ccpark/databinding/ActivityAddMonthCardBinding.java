/*
 * Binds the add-month-card screen layout. The constructor maps the inflated view tree into typed
 * fields, and a MonthlyCardViewModel given through setVariable or setMonthCard is forwarded to the
 * included base_title binding, which is its only data-bound use here. The setter, onFieldChange
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and pushes the model down. Instances come from bind, which first
 * checks the root view's tag.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MonthlyCardViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import library.tools.viewWidget.CustomEditTextRight;

public class ActivityAddMonthCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout addMonthCardLayout;
    public final BaseTitleBinding mboundView1;
    private final LinearLayout mboundView11;
    private MonthlyCardViewModel monthCard;
    public final TextView carNumberText;
    public final CustomEditTextRight cardNumberInput;
    public final CustomEditTextRight dateLeftInput;
    public final CustomEditTextRight dateRightInput;
    public final TagFlowLayout flowLayoutLabel;
    public final TextView labelText;
    public final TextView labelTvText;
    public final EditText lableEdit;
    public final LinearLayout monthCardDetailLayout;
    // bit 1: view model, bit 2: included title, bit 4: full rebind
    private long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final TextView stopParkNameText;
    public final TextView submitButton;
    public final TextView titleText;
    public final TextView tv1Text;
    public final TextView tv2Text;
    public final TextView tv3Text;

    static {
        // The view in slot 1 contains the included base_title layout, and that layout's binding
        // goes into slot 2. The 19 is the length of the mapped array, covering slots 0 to 18.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        // Maps view resource ids to slots 3 through 18 of the mapped array, which the constructor
        // then casts into the public view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.stopParkName, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.cardNumber, 7);
        sViewsWithIds.put(R.id.dateLeft, 8);
        sViewsWithIds.put(R.id.dateRight, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.carNumber, 11);
        sViewsWithIds.put(R.id.addMonthCardLayout, 12);
        sViewsWithIds.put(R.id.lableEt, 13);
        sViewsWithIds.put(R.id.submit, 14);
        sViewsWithIds.put(R.id.monthCardDetailLayout, 15);
        sViewsWithIds.put(R.id.label, 16);
        sViewsWithIds.put(R.id.labelTv, 17);
        sViewsWithIds.put(R.id.flowlayoutLabel, 18);
    }

    public ActivityAddMonthCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observable slots. Slot 0 is the view model registered in
        // setMonthCard, and onFieldChange sends slot 1 to the title handler.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addMonthCardLayout = (RelativeLayout) bindings[12];
        this.mboundView1 = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.carNumberText = (TextView) bindings[11];
        this.cardNumberInput = (CustomEditTextRight) bindings[7];
        this.dateLeftInput = (CustomEditTextRight) bindings[8];
        this.dateRightInput = (CustomEditTextRight) bindings[9];
        this.flowLayoutLabel = (TagFlowLayout) bindings[18];
        this.labelText = (TextView) bindings[16];
        this.labelTvText = (TextView) bindings[17];
        this.lableEdit = (EditText) bindings[13];
        this.mboundView11 = (LinearLayout) bindings[1];
        // The mapping tags on this view and on the root are cleared once they are in the array;
        // these two are the only views in this class that get this step.
        this.mboundView11.setTag(null);
        this.monthCardDetailLayout = (LinearLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stopParkNameText = (TextView) bindings[5];
        this.submitButton = (TextView) bindings[14];
        this.titleText = (TextView) bindings[3];
        this.tv1Text = (TextView) bindings[4];
        this.tv2Text = (TextView) bindings[6];
        this.tv3Text = (TextView) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes the model, still null at
        // this point, into the title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any partial bits. The 4 bit alone passes the 5 mask in
            // executeBindings, so a full rebind also covers the view-model push.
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
        // Own flags are clear, so pending work can only come from the included title binding.
        return this.mboundView1.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                // A variable of the wrong type throws ClassCastException here. Any id other than
                // BR.vm returns false, telling the caller this layout does not use that variable.
                setMonthCard((MonthlyCardViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMonthCard(MonthlyCardViewModel monthCard) {
        // Moves the change listener in slot 0 to the new model, so later _all notifications from
        // it reach onChangeMonthCard.
        updateRegistration(0, monthCard);
        this.monthCard = monthCard;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMonthCard((MonthlyCardViewModel) object, fieldId);
            case 1:
                return onChangeMboundView1((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMonthCard(MonthlyCardViewModel MonthCard, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Only a whole-object change (BR._all) marks the model dirty. Any other field
                    // id returns false, meaning nothing needs rebinding.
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
                    // Bit 2 does not pass the 5 mask in executeBindings, so a title change does
                    // not re-push the model. The title still refreshes itself through
                    // executeBindingsOn.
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
            // Flags are copied and zeroed under the lock, so bits set during this pass are kept
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MonthlyCardViewModel monthCard = this.monthCard;
        // The 5 mask is bit 1 plus bit 4. Flags 1 (new model) or 4 (full rebind) give a nonzero
        // result and push the model. Flags 2 alone gives 5 & 2 = 0 and skips the push.
        if ((5 & dirtyFlags) != 0) {
            this.mboundView1.setViewModel(monthCard);
        }
        // Runs the title's own pending bindings on every pass, whatever flags were set.
        executeBindingsOn(this.mboundView1);
    }

    public static ActivityAddMonthCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag, including null, fails this equals check and throws with the
        // tag value in the message.
        if ("layout/activity_add_month_card_0".equals(view.getTag())) {
            return new ActivityAddMonthCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
