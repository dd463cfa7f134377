/*
 * Ties the add-car screen's views to one view model and passes that model down to the included
 * title binding. The constructor maps the inflated tree into a seven-slot array, keeps the views
 * by slot and calls invalidateAll, which flags a full rebind here and in the title. setViewModel
 * and the change callbacks only set dirty bits under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, gives the model to the title when needed,
 * then runs the title's own pending bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.AddCarViewModel;

import library.tools.viewWidget.carInputView.LicensePlateView;

/**
 * Binds layout activity_add_car and forwards its AddCarViewModel to the included base_title. The
 * root RelativeLayout is public so the plate keyboard can be placed in it. Dirty bits: 0x1 view
 * model, 0x2 baseTitle, 0x4 full invalidate.
 */
public class AddCarActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title sits in slot 1, the inner LinearLayout, and its binding takes slot 2.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"base_title"},
            new int[] {2},
            new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectCar, 3);
        sViewsWithIds.put(R.id.carType, 4);
        sViewsWithIds.put(R.id.mPlateView, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    // views
    public final BaseTitleBinding baseTitle;
    public final TextView carTypeText;
    private final LinearLayout mboundView1;
    public final LicensePlateView plateView;
    public final RelativeLayout rootLayout;
    public final TextView selectCarText;
    public final TextView submitText;
    // variables
    private AddCarViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4
     * alone.
     */
    private long mDirtyFlags = -1;

    public AddCarActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the view model, 1 is baseTitle.
        super(bindingComponent, root, 2);
        // The 7 must cover every slot used here, 0 through 6: slot 0 is the root, slot 1 the
        // LinearLayout holding the title, slot 2 the title's binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.carTypeText = (TextView) bindings[4];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.plateView = (LicensePlateView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // With its layout tag cleared, the root would fail the tag check in bind() if passed there
        // again.
        this.rootLayout.setTag(null);
        this.selectCarText = (TextView) bindings[3];
        this.submitText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 already
            // forces the title update, and the title is invalidated next.
            mDirtyFlags = 0x4L;
        }
        // Without this the title's own views would keep old values after a full rebind.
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
        boolean variableSet = true;
        // Only BR.vm (3) is accepted; BR.model or BR.baseTilte return false. A value that is not
        // an AddCarViewModel throws ClassCastException at the cast.
        switch (variableId) {
            case BR.vm :
                setViewModel((AddCarViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AddCarViewModel viewModel) {
        // Moves observation at local field 0 to the new model, so its later changes arrive through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the count of 2 given to super: 0 is the model, 1 the title; any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddCarViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddCarViewModel viewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a single-property change
        // returns false, because nothing here reads individual properties.
        switch (fieldId) {
            case BR._all :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all :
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
        // Reading and clearing under the lock means a change that arrives mid-bind sets fresh bits
        // and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCarViewModel viewModel = this.viewModel;
        // 0x5: the model was replaced or everything was invalidated; a title-only change keeps
        // the title's model.
        if ((dirtyFlags & 0x5L) != 0) {
            // For flags 0x2 alone, 0x2 & 0x5 is 0 and this is skipped; for 0x4 after invalidateAll
            // it runs even when the model is still null.
            baseTitle.setViewModel(viewModel);
        }
        // Runs on every pass, whatever the bits, so the title's pending changes are applied
        // together with this binding's.
        executeBindingsOn(baseTitle);
    }

    public static AddCarActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, ends in the exception, whose message
        // shows the tag found (null if none).
        if (!"layout/activity_add_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddCarActivityBinding(bindingComponent, view);
    }
}
