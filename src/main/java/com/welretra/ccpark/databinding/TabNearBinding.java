/*
 * Gives typed access to a nearby-parking screen: a search bar, a MapView with a centre marker and
 * locate buttons, a list header of labels, an XRecyclerView, and a detail panel for a tapped
 * marker. It accepts a NearParkViewModel under BR.vm but only stores the reference, and
 * executeBindings only clears the dirty flags, so every view here is driven from outside through
 * the public fields. The constructor resolves 30 slots through sViewsWithIds and casts each one to
 * its field's type. Dirty bits follow the tab pattern: 2 from invalidateAll and 1 from a
 * whole-model change notice.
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
import com.welretra.ccpark.viewmodel.NearParkViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class TabNearBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps 29 view ids to slots 1 to 29. Some ids are shorter than their fields, for example
     * R.id.back to slot 1, backButton; R.id.backLoc to slot 7, backLocButton; R.id.bottomGuide to
     * slot 25, bottomGuideImage.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    /**
     * backLocButton (R.id.backLoc, slot 7) and backLocationButton (R.id.backLocation, slot 29) are
     * two separate views.
     */
    public final ImageView backLocButton;
    public final ImageView backLocationButton;
    public final ImageView bottomGuideImage;
    public final TextView carParkName;
    public final ImageView centerPoint;
    public final RelativeLayout clickMarkLayout;
    public final TextView curAddress;
    public final TextView distance;
    public final TextView guide;
    public final TextView kongyu;
    public final TextView kongyuTv;
    /**
     * Held as a plain View, so the cast accepts any widget type.
     */
    public final View line;
    public final TextView mapAddress;
    public final RelativeLayout mapLayout;
    public final TextView mineAddress;
    public final MapView mmap;
    public final LinearLayout nearParkLayout;
    public final TextView price;
    public final TextView priceTv;
    public final LinearLayout searchLayout;
    public final TextView searchTv;
    public final ImageView sousuo;
    public final TextView tips;
    public final TextView tipsBottom;
    public final TextView tipsBottomMark;
    public final TextView total;
    public final LinearLayout tvLayout;
    /**
     * The list view comes from slot 15, which sits between the price header labels and the marker
     * detail panel in the slot order.
     */
    public final XRecyclerView xrecycleview;
    /**
     * Bit 1 is set by a whole-model change notice and bit 2 by invalidateAll; the -1 set in the
     * constructor is replaced at once.
     */
    private long mDirtyFlags;
    private NearParkViewModel mViewModel;
    private final LinearLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.searchLayout, 2);
        sViewsWithIds.put(R.id.searchTv, 3);
        sViewsWithIds.put(R.id.sousuo, 4);
        sViewsWithIds.put(R.id.mapLayout, 5);
        sViewsWithIds.put(R.id.mmap, 6);
        sViewsWithIds.put(R.id.backLoc, 7);
        sViewsWithIds.put(R.id.centerPoint, 8);
        sViewsWithIds.put(R.id.nearParkLayout, 9);
        sViewsWithIds.put(R.id.tips, 10);
        sViewsWithIds.put(R.id.curAddress, 11);
        sViewsWithIds.put(R.id.kongyu, 12);
        sViewsWithIds.put(R.id.price, 13);
        sViewsWithIds.put(R.id.distance, 14);
        sViewsWithIds.put(R.id.xrecycleview, 15);
        sViewsWithIds.put(R.id.clickMarkLayout, 16);
        sViewsWithIds.put(R.id.tvLayout, 17);
        sViewsWithIds.put(R.id.carParkName, 18);
        sViewsWithIds.put(R.id.kongyuTv, 19);
        sViewsWithIds.put(R.id.total, 20);
        sViewsWithIds.put(R.id.priceTv, 21);
        sViewsWithIds.put(R.id.guide, 22);
        sViewsWithIds.put(R.id.line, 23);
        sViewsWithIds.put(R.id.tipsBottomMark, 24);
        sViewsWithIds.put(R.id.bottomGuide, 25);
        sViewsWithIds.put(R.id.tipsBottom, 26);
        sViewsWithIds.put(R.id.mineAddress, 27);
        sViewsWithIds.put(R.id.mapAddress, 28);
        sViewsWithIds.put(R.id.backLocation, 29);
    }

    public TabNearBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, for the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The 30 covers slots 0 to 29; adding a view to sViewsWithIds without raising it leaves
        // the new slot outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.backLocButton = (ImageView) bindings[7];
        // Slot 29 is the last entry, which is why the array needs 30 slots.
        this.backLocationButton = (ImageView) bindings[29];
        this.bottomGuideImage = (ImageView) bindings[25];
        this.carParkName = (TextView) bindings[18];
        this.centerPoint = (ImageView) bindings[8];
        this.clickMarkLayout = (RelativeLayout) bindings[16];
        this.curAddress = (TextView) bindings[11];
        this.distance = (TextView) bindings[14];
        this.guide = (TextView) bindings[22];
        this.kongyu = (TextView) bindings[12];
        this.kongyuTv = (TextView) bindings[19];
        this.line = (View) bindings[23];
        this.mapAddress = (TextView) bindings[28];
        this.mapLayout = (RelativeLayout) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // The marker tag that bind() checked is removed from the root once the views are resolved.
        this.root.setTag(null);
        this.mineAddress = (TextView) bindings[27];
        this.mmap = (MapView) bindings[6];
        this.nearParkLayout = (LinearLayout) bindings[9];
        this.price = (TextView) bindings[13];
        this.priceTv = (TextView) bindings[21];
        this.searchLayout = (LinearLayout) bindings[2];
        this.searchTv = (TextView) bindings[3];
        this.sousuo = (ImageView) bindings[4];
        this.tips = (TextView) bindings[10];
        this.tipsBottom = (TextView) bindings[26];
        this.tipsBottomMark = (TextView) bindings[24];
        this.total = (TextView) bindings[20];
        this.tvLayout = (LinearLayout) bindings[17];
        // Every field is assigned exactly once here, since all of them are final.
        this.xrecycleview = (XRecyclerView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 clears any earlier bit 1 and leaves only the invalidate-all state.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, which is until the next executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm is accepted; a value that is not a NearParkViewModel fails in the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((NearParkViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(NearParkViewModel ViewModel) {
        // Only the reference is kept; this neither registers for notices nor schedules a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one handled; any other returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NearParkViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(NearParkViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the binding dirty; notices for single properties are ignored.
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
            // The snapshot is discarded, so a pass only makes hasPendingBindings false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TabNearBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, leads to a RuntimeException naming the tag found.
        if ("layout/tab_near_0".equals(view.getTag())) {
            return new TabNearBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
