/*
 * Binds the parking-appointment screen. The constructor maps 14 views into typed fields, and an
 * OrderViewModel set through setVariable or setAppointment is passed only to the included
 * base_title binding. State changes become bits in mDirtyFlags, set by the setter, by
 * onFieldChange when the observed model or title reports a whole-object change, or by
 * invalidateAll. executeBindings then reads and clears them, and bind checks the root tag before
 * building an instance.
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
import com.welretra.ccpark.viewmodel.OrderViewModel;

public class ActivityAppointmentStopCarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressText;
    private OrderViewModel appointment;
    public final TextView carNumberText;
    public final TextView dateText;
    // bit 1: view model, bit 2: included title, bit 4: full rebind
    private long mDirtyFlags = -1;
    public final BaseTitleBinding mboundView1;
    private final LinearLayout mboundView0;
    public final TextView parkNameText;
    public final TextView parkRuleText;
    public final TextView ruTimeText;
    public final LinearLayout timeLayout;
    public final ImageView tongyiCheck;
    public final TextView tvTimeText;
    public final TextView xieyiText;
    public final LinearLayout yuyueCarLayout;
    public final TextView yuyueTingcheText;

    static {
        // Slot 0 (the root) holds the included base_title layout, and its binding is placed in
        // slot 1. The array has 14 slots.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Resource ids map to slots 2 through 13, so each public view field reads a fixed index in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parkName, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.parkRule, 4);
        sViewsWithIds.put(R.id.yuyueCarLayout, 5);
        sViewsWithIds.put(R.id.carNumber, 6);
        sViewsWithIds.put(R.id.timeLayout, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.ruTime, 10);
        sViewsWithIds.put(R.id.tongyi, 11);
        sViewsWithIds.put(R.id.xieyi, 12);
        sViewsWithIds.put(R.id.yuyueTingche, 13);
    }

    public ActivityAppointmentStopCarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers local slot 0 (the appointment model) and slot 1 (the title), the two
        // ids onFieldChange handles.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[3];
        this.carNumberText = (TextView) bindings[6];
        this.dateText = (TextView) bindings[9];
        this.mboundView1 = (BaseTitleBinding) bindings[1];
        // Registers the title as a contained child, so its bindings are driven from this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared once it has been stored.
        this.mboundView0.setTag(null);
        this.parkNameText = (TextView) bindings[2];
        this.parkRuleText = (TextView) bindings[4];
        this.ruTimeText = (TextView) bindings[10];
        this.timeLayout = (LinearLayout) bindings[7];
        this.tongyiCheck = (ImageView) bindings[11];
        this.tvTimeText = (TextView) bindings[8];
        this.xieyiText = (TextView) bindings[12];
        this.yuyueCarLayout = (LinearLayout) bindings[5];
        this.yuyueTingcheText = (TextView) bindings[13];
        setRootTag(root);
        // Forces a first full bind, which hands the still-null appointment to the title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 4 alone makes the 5 mask in executeBindings
            // pass.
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
        // With no own dirty bits, pending status comes only from the title binding.
        return this.mboundView1.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                // Any other id returns false. A wrong-typed value throws ClassCastException on
                // this cast.
                setAppointment((OrderViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAppointment(OrderViewModel appointment) {
        // Swaps the slot-0 observer to the new model, so notifications from the previous model
        // stop reaching onChangeAppointment.
        updateRegistration(0, appointment);
        this.appointment = appointment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        // Only schedules executeBindings. The title sees the new model on that pass.
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppointment((OrderViewModel) object, fieldId);
            case 1:
                return onChangeMboundView1((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAppointment(OrderViewModel Appointment, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // A whole-object change marks the model dirty. Other field ids return false
                    // and cause no rebind.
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
                    // Bit 2 is never matched by the 5 mask in executeBindings, so title changes
                    // rely on executeBindingsOn instead.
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
            // Copying and clearing under the same lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderViewModel appointment = this.appointment;
        // With flags 4 (first bind) the result is 4, so the model is pushed. With flags 2 the
        // result is 0 and the push is skipped.
        if ((5 & dirtyFlags) != 0) {
            this.mboundView1.setViewModel(appointment);
        }
        // Runs the title's pending bindings on every pass.
        executeBindingsOn(this.mboundView1);
    }

    public static ActivityAppointmentStopCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws.
        if ("layout/activity_appointment_stop_car_0".equals(view.getTag())) {
            return new ActivityAppointmentStopCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
