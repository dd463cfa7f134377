/*
 * Binds the layout tagged activity_sure_appoint_stop_car_0 to a SureAppointStopCarViewModel, whose
 * only use here is to be passed to the included base_title binding. Bit 0x1 of mDirtyFlags marks a
 * new or wholly changed view model, 0x2 a whole change on the title and 0x4 a full invalidation,
 * and each of these requests a rebind. executeBindings takes and clears the bits under the lock.
 * It pushes the view model into the title when 0x1 or 0x4 is set, then runs the title's own
 * pending bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.SureAppointStopCarViewModel;

public class AppointStopCarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root LinearLayout and index 1 is the included base_title, placed inside
        // index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private SureAppointStopCarViewModel appointment;

    public final BaseTitleBinding baseTitle;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AppointStopCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks; setRootTag uses a tag key of its own.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier 0x1 or 0x2 bits are dropped. 0x4 alone still
            // makes executeBindings push the view model.
            mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        switch (variableId) {
            case BR.vm:
                setAppointment((SureAppointStopCarViewModel) variable);
                return true;
        }
        return false;
    }

    public void setAppointment(SureAppointStopCarViewModel Appointment) {
        // Moves the slot 0 listener to the new view model, so the old one stops marking this
        // binding dirty.
        updateRegistration(0, Appointment);
        this.appointment = Appointment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppointmentChanged((SureAppointStopCarViewModel) object, fieldId);
            case 1:
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAppointmentChanged(SureAppointStopCarViewModel Appointment, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change counts; a single-property notification returns false and
            // sets nothing.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onBaseTitleChanged(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a change made during binding as
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SureAppointStopCarViewModel appointment = this.appointment;

        // Example: a fresh binding given a view model holds 0x5, so the title gets it. If only the
        // title changed, 0x2 & 0x5 is 0 and just executeBindingsOn runs.
        if ((dirtyFlags & 0x5L) != 0) {

            baseTitle.setViewModel(appointment);
        }
        executeBindingsOn(baseTitle);
    }

    public static AppointStopCarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_sure_appoint_stop_car_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new AppointStopCarBinding(bindingComponent, view);
    }
}
