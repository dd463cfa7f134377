/*
 * Binds the layout tagged activity_stop_detail_0, exposing its text, image, pager and layout views
 * as public fields and handing a ParkDetailViewModel to the included base_title binding. The
 * constructor pulls each view out of the array filled by mapBindings, at the index that
 * sViewsWithIds or the include table gives it. Nothing from the view model is written to the
 * exposed views here. Its only use is in executeBindings, which sends it to the title when bit 0x1
 * (view model set or wholly changed) or 0x4 (full invalidation) is set; bit 0x2 marks a title
 * change.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ParkDetailViewModel;

import library.tools.viewWidget.AutoViewPager.AutoScrollViewPager;

public class StopDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 16 slots: 0 is the root, 1 the inner LinearLayout that hosts the include, 2 the
        // base_title binding, and 3 to 15 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"base_title"},
                new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot its view lands in. The constructor casts by the same numbers,
        // so changing one side alone gives a field the wrong view.
        sViewsWithIds.put(R.id.pager_layout, 3);
        sViewsWithIds.put(R.id.autoviewPager, 4);
        sViewsWithIds.put(R.id.carParkName, 5);
        sViewsWithIds.put(R.id.collection, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.distence, 8);
        sViewsWithIds.put(R.id.kongyu, 9);
        sViewsWithIds.put(R.id.total, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.parkInfo, 12);
        sViewsWithIds.put(R.id.parkRule, 13);
        sViewsWithIds.put(R.id.yuyue, 14);
        sViewsWithIds.put(R.id.share, 15);
    }

    // views
    private final android.widget.RelativeLayout mainLayout;
    private final android.widget.LinearLayout innerLayout;
    // variables
    private ParkDetailViewModel stopDetail;

    public final android.widget.TextView address;
    public final AutoScrollViewPager autoViewPager;
    public final BaseTitleBinding baseTitle;
    public final android.widget.TextView carParkName;
    public final android.widget.ImageView collection;
    public final android.widget.TextView distance;
    private long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout pagerLayout;
    public final android.widget.TextView parkInfo;
    public final android.widget.TextView parkRule;
    public final android.widget.TextView price;
    public final android.widget.ImageView share;
    public final android.widget.TextView total;
    public final android.widget.TextView vacancy;
    public final android.widget.TextView appointment;

    public StopDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Only two observable slots although 16 views are mapped: the view slots are not observed,
        // only the view model (0) and the title (1).
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[7];
        // The view with id autoviewPager sits at index 4.
        this.autoViewPager = (library.tools.viewWidget.AutoViewPager.AutoScrollViewPager) bindings[4];
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.carParkName = (android.widget.TextView) bindings[5];
        this.collection = (android.widget.ImageView) bindings[6];
        this.distance = (android.widget.TextView) bindings[8];
        // Index 9 is the view with id kongyu; distance above comes from id distence at index 8.
        this.vacancy = (android.widget.TextView) bindings[9];
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checks. setRootTag keeps this binding under its own
        // tag key, so the order of the two does not matter.
        this.mainLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        // Index 1, the include's parent, has its tag cleared after mapping as well.
        this.innerLayout.setTag(null);
        this.pagerLayout = (android.widget.RelativeLayout) bindings[3];
        this.parkInfo = (android.widget.TextView) bindings[12];
        this.parkRule = (android.widget.TextView) bindings[13];
        this.price = (android.widget.TextView) bindings[11];
        this.share = (android.widget.ImageView) bindings[15];
        this.total = (android.widget.TextView) bindings[10];
        // Index 14 is the view with id yuyue.
        this.appointment = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, discarding pending 0x1 or 0x2 bits; 0x4 still forces the
            // view model onward.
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
                setStopDetail((ParkDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setStopDetail(ParkDetailViewModel StopDetail) {
        // The listener in slot 0 follows the new view model, so the previous one can no longer
        // dirty this binding.
        updateRegistration(0, StopDetail);
        this.stopDetail = StopDetail;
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
                return onStopDetailChanged((ParkDetailViewModel) object, fieldId);
            case 1:
                return onBaseTitleChanged((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStopDetailChanged(ParkDetailViewModel StopDetail, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets 0x1; single-property notifications return false.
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
            // Snapshot and reset happen in one locked step, so changes made during binding leave
            // bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkDetailViewModel stopDetail = this.stopDetail;

        // Example: after setStopDetail on a new binding the flags are 0x4 | 0x1 = 0x5, and the
        // title receives the view model.
        if ((dirtyFlags & 0x5L) != 0) {

            baseTitle.setViewModel(stopDetail);
        }
        executeBindingsOn(baseTitle);
    }

    public static StopDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged or wrongly tagged view throws a RuntimeException instead of binding.
        if (!"layout/activity_stop_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new StopDetailBinding(bindingComponent, view);
    }
}
