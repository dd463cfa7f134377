/*
 * Holds the address picker's panel, its cancel and save texts and three WheelViews, all found by
 * id at construction, plus a stored AddressViewModel reference. Setting the model neither marks
 * anything dirty nor requests a rebind. The pending flag changes only through invalidateAll and
 * executeBindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.AddressViewModel;

import library.tools.viewWidget.selectAddr.WheelView;

/**
 * Binds the pop_find_addr layout: the picker panel popAddrLayout (a direct child of the root, so
 * its top bounds the outside-tap area), the cancel and save texts and the province, city and
 * district wheels. AddressPickerPopup sets the AddressViewModel as its vm variable; nothing in
 * the layout is bound to it.
 */
public class PopFindAddrBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancletv;
    public final WheelView idCity;
    public final WheelView idDistrict;
    public final WheelView idProvince;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    private AddressViewModel mViewModel;
    public final LinearLayout popAddrLayout;
    public final TextView save;

    static {
        // The six views with ids take slots 1 to 6 in this order, so the wheels are province 4,
        // city 5 and district 6. With the root at 0 that makes seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popAddrLayout, 1);
        sViewsWithIds.put(R.id.cancletv, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.id_province, 4);
        sViewsWithIds.put(R.id.id_city, 5);
        sViewsWithIds.put(R.id.id_district, 6);
    }

    public PopFindAddrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancletv = (TextView) bindings[2];
        this.idCity = (WheelView) bindings[5];
        this.idDistrict = (WheelView) bindings[6];
        this.idProvince = (WheelView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popAddrLayout = (LinearLayout) bindings[1];
        this.save = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only bit this class ever sets; setViewModel does not touch the
            // flags.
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
        // Starts true and turns false only in the default case, so the result tells the caller
        // whether the id was this layout's vm.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                // The cast throws a ClassCastException if an object of another type is passed for
                // vm.
                setViewModel((AddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AddressViewModel viewModel) {
        // Stored only: no expression in the layout reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the clearing has an effect, because no view update depends on the flags.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static PopFindAddrBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a pop_find_addr root; any other view throws with the tag it carries.
        if ("layout/pop_find_addr_0".equals(view.getTag())) {
            return new PopFindAddrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
