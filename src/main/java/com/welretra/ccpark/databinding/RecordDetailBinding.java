/*
 * Binds the layout tagged activity_stop_record_detail_0 to a StopRecordDetailViewModel and
 * forwards that view model to the included base_title binding, which is the only thing bound from
 * it. Bits of mDirtyFlags record what changed: 0x1 the view model (set or wholly changed), 0x2 the
 * title and 0x4 everything, and each change requests a rebind. On the rebind, executeBindings
 * snapshots and clears the bits and passes the view model on when 0x1 or 0x4 is set. It always
 * lets the title execute its own bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.StopRecordDetailViewModel;

public class RecordDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1}, new int[]{R.layout.base_title});
        // The layout gives no ids to expose, so there is no id map.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private StopRecordDetailViewModel recordDetail;

    public final BaseTitleBinding baseTitle;
    private long mDirtyFlags = -1L;

    public RecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for the included title, as dispatched
        // in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. setRootTag keeps this binding under its own
        // tag key, so the order of the two does not matter.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also pending while the title's own bindings are dirty, which is checked after the
            // lock is released.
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
                // Only the vm variable id is accepted and any other returns false. A value of
                // another type fails at the cast.
                setRecordDetail((StopRecordDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setRecordDetail(StopRecordDetailViewModel RecordDetail) {
        // Re-registering slot 0 drops the listener on any previous view model. If null is set, the
        // title is later given null.
        updateRegistration(0, RecordDetail);
        this.recordDetail = RecordDetail;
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
                return onRecordDetailChanged((StopRecordDetailViewModel) object, fieldId);
            case 1:
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onRecordDetailChanged(StopRecordDetailViewModel RecordDetail, int fieldId) {
        switch (fieldId) {
            // A notification naming one property is ignored here; only a whole-object change
            // dirties the binding.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StopRecordDetailViewModel recordDetail = this.recordDetail;

        // Bits 0x1 and 0x4 both mean the title may hold a stale view model. Example: invalidateAll
        // followed by a title change leaves 0x6, and 0x6 & 0x5 = 0x4, so the view model is passed
        // again.
        if ((dirtyFlags & 0x5L) != 0) {

            baseTitle.setViewModel(recordDetail);
        }
        executeBindingsOn(baseTitle);
    }

    public static RecordDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything but this exact tag, a missing tag included, ends in a RuntimeException naming
        // the tag found.
        if (!"layout/activity_stop_record_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new RecordDetailBinding(bindingComponent, view);
    }
}
