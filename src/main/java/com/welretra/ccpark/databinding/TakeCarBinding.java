/*
 * Binds the layout tagged activity_sure_take_car_yu_0, exposing its text views and two
 * RelativeLayout buttons as public fields. It hands an AppointGetCarViewModel to the included
 * base_title binding. The constructor reads each view from the array that mapBindings fills, at
 * the index that sViewsWithIds assigns. Setting or wholly changing the view model sets dirty bit
 * 0x1, a title change sets 0x2 and invalidateAll sets 0x4. executeBindings clears the bits and
 * passes the view model on when 0x1 or 0x4 is set, then runs the title's bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.AppointGetCarViewModel;

public class TakeCarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 11 slots: 0 is the root, 1 the included title, and 2 to 10 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indices the constructor casts from. Moving one without the
        // other gives a field the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.parkName, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.carCheKu, 4);
        sViewsWithIds.put(R.id.carNumber, 5);
        sViewsWithIds.put(R.id.outTime, 6);
        sViewsWithIds.put(R.id.time1, 7);
        sViewsWithIds.put(R.id.time2, 8);
        sViewsWithIds.put(R.id.icancle, 9);
        sViewsWithIds.put(R.id.sure, 10);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private AppointGetCarViewModel takeCar;

    public final android.widget.TextView address;
    public final BaseTitleBinding baseTitle;
    public final android.widget.TextView carStorage;
    public final android.widget.TextView carNumber;
    public final android.widget.RelativeLayout cancelButton;
    public final android.widget.TextView endTime;
    private long mDirtyFlags = -1L;
    public final android.widget.LinearLayout outTimeLayout;
    public final android.widget.TextView parkName;
    public final android.widget.RelativeLayout sureButton;
    public final android.widget.TextView startTime;

    public TakeCarBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, 0 for the view model and 1 for the title. The nine id views are
        // mapped but not observed.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[3];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        // Index 4 is the view with id carCheKu.
        this.carStorage = (android.widget.TextView) bindings[4];
        this.carNumber = (android.widget.TextView) bindings[5];
        // Index 9, id icancle, is a RelativeLayout, as is the sure button at index 10.
        this.cancelButton = (android.widget.RelativeLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. setRootTag keeps this binding under its own
        // tag key, so the order of the two does not matter.
        this.rootLayout.setTag(null);
        // Index 6, id outTime, is cast to LinearLayout, not TextView.
        this.outTimeLayout = (android.widget.LinearLayout) bindings[6];
        this.parkName = (android.widget.TextView) bindings[2];
        this.sureButton = (android.widget.RelativeLayout) bindings[10];
        // startTime and endTime come from ids time1 (index 7) and time2 (index 8).
        this.startTime = (android.widget.TextView) bindings[7];
        this.endTime = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1 or 0x2; 0x4 still makes executeBindings pass the
            // view model.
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
                setTakeCar((AppointGetCarViewModel) variable);
                return true;
        }
        return false;
    }

    public void setTakeCar(AppointGetCarViewModel TakeCar) {
        // The slot 0 listener now follows this view model and no longer the previous one.
        updateRegistration(0, TakeCar);
        this.takeCar = TakeCar;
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
                return onTakeCarChanged((AppointGetCarViewModel) object, fieldId);
            case 1:
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTakeCarChanged(AppointGetCarViewModel TakeCar, int fieldId) {
        switch (fieldId) {
            // A change naming a single property returns false and marks nothing; only a
            // whole-object change does.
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
        // Clearing inside the same lock that the setters use keeps a change made mid-binding for
        // the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointGetCarViewModel takeCar = this.takeCar;

        // Example: with only the title dirty, 0x2 & 0x5 = 0, so the view model is not resent, but
        // the title still runs its bindings below.
        if ((dirtyFlags & 0x5L) != 0) {

            baseTitle.setViewModel(takeCar);
        }
        executeBindingsOn(baseTitle);
    }

    public static TakeCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check compares the literal to the tag, so a null tag fails it and throws a
        // RuntimeException.
        if (!"layout/activity_sure_take_car_yu_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new TakeCarBinding(bindingComponent, view);
    }
}
