/*
 * Gives typed access to a home screen made of a search bar, message and account buttons, an
 * auto-scrolling pager, two action layouts, an address label and a MapView with a locate button.
 * It accepts a NearParkMapViewModel under BR.vm but only stores it, and executeBindings only
 * clears the dirty flags, so no view here takes values from the model. The constructor resolves 18
 * slots through sViewsWithIds and casts each one to its widget type. A mismatch between the layout
 * and these casts shows up as a ClassCastException while the binding is being built.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.NearParkMapViewModel;

import library.tools.viewWidget.AutoViewPager.AutoScrollViewPager;

public class TabHomepageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 17. Several field names differ from their ids: R.id.mine goes to
     * slot 1, mineButton; R.id.ting to slot 10, tingButton; R.id.quche to slot 11, quLayout;
     * R.id.tingche to slot 13, tingLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AutoScrollViewPager autoviewPager;
    public final ImageView backLocation;
    public final TextView fujinText;
    public final TextView mapAddress;
    public final ImageView mineButton;
    public final MapView mmap;
    public final ImageView msgButton;
    /**
     * Bit 1 comes from a whole-model change notice and bit 2 from invalidateAll.
     */
    private long mDirtyFlags;
    private NearParkMapViewModel mViewModel;
    private final LinearLayout root;
    public final RelativeLayout pagerLayout;
    public final ImageView quButton;
    public final RelativeLayout quLayout;
    public final View redPoint;
    public final RelativeLayout reverseCarLayout;
    public final TextView searchEdit;
    public final ImageView searchImg;
    public final LinearLayout searchLayout;
    public final ImageView tingButton;
    public final RelativeLayout tingLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine, 1);
        sViewsWithIds.put(R.id.searchll, 2);
        sViewsWithIds.put(R.id.searchImg, 3);
        sViewsWithIds.put(R.id.searchEdit, 4);
        sViewsWithIds.put(R.id.msg, 5);
        sViewsWithIds.put(R.id.redPoint, 6);
        sViewsWithIds.put(R.id.pager_layout, 7);
        sViewsWithIds.put(R.id.autoviewPager, 8);
        sViewsWithIds.put(R.id.reverseCar, 9);
        sViewsWithIds.put(R.id.ting, 10);
        sViewsWithIds.put(R.id.quche, 11);
        sViewsWithIds.put(R.id.qu, 12);
        sViewsWithIds.put(R.id.tingche, 13);
        sViewsWithIds.put(R.id.fujin, 14);
        sViewsWithIds.put(R.id.mapAddress, 15);
        sViewsWithIds.put(R.id.mmap, 16);
        sViewsWithIds.put(R.id.backLocation, 17);
    }

    public TabHomepageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, for the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots 0 to 17 make 18 entries; the count must grow along with sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.autoviewPager = (AutoScrollViewPager) bindings[8];
        this.backLocation = (ImageView) bindings[17];
        this.fujinText = (TextView) bindings[14];
        this.mapAddress = (TextView) bindings[15];
        this.root = (LinearLayout) bindings[0];
        // The root's tag carried the layout marker checked in bind() and is cleared once the views
        // are resolved.
        this.root.setTag(null);
        this.mineButton = (ImageView) bindings[1];
        this.mmap = (MapView) bindings[16];
        this.msgButton = (ImageView) bindings[5];
        this.pagerLayout = (RelativeLayout) bindings[7];
        this.quButton = (ImageView) bindings[12];
        this.quLayout = (RelativeLayout) bindings[11];
        // Held as a plain View, so any widget type used for it in the layout passes the cast.
        this.redPoint = (View) bindings[6];
        this.reverseCarLayout = (RelativeLayout) bindings[9];
        this.searchEdit = (TextView) bindings[4];
        this.searchImg = (ImageView) bindings[3];
        this.searchLayout = (LinearLayout) bindings[2];
        this.tingButton = (ImageView) bindings[10];
        this.tingLayout = (RelativeLayout) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 clears any earlier bit 1, leaving only the invalidate-all state.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.vm; a value of the wrong type throws in the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((NearParkMapViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(NearParkMapViewModel ViewModel) {
        // Stores the reference only; updateRegistration and requestRebind are not called.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one handled; any other returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NearParkMapViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(NearParkMapViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 1; notices for single properties return false.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock and the snapshot is discarded; no view is
            // written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TabHomepageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, makes this throw a RuntimeException that shows the tag
        // found.
        if ("layout/tab_homepage_0".equals(view.getTag())) {
            return new TabHomepageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
