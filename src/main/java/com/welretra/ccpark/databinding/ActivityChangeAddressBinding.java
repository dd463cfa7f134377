/*
 * Binds the change-address screen. The constructor maps five views, and an AddressViewModel given
 * through setVariable or setAddressInfo is forwarded only to the included base_title binding. The
 * setter, onFieldChange and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits in one pass. bind only builds an instance when the root
 * view's tag matches.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.AddressViewModel;

public class ActivityChangeAddressBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressText;
    private AddressViewModel addressInfo;
    public final EditText addressDetailEdit;
    public final LinearLayout addressLayout;
    public final BaseTitleBinding baseTitle;
    // bit 1: view model, bit 2: included title, bit 4: full rebind
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // The root (slot 0) contains the include, whose binding takes slot 1. Slots 2 to 4 come
        // from view ids, for five slots in total.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLayout, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.addressDetail, 4);
    }

    public ActivityChangeAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local ids that onFieldChange handles: 0 for the model and 1 for
        // the title.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[3];
        this.addressDetailEdit = (EditText) bindings[4];
        this.addressLayout = (LinearLayout) bindings[2];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the title a contained child of this binding, so its updates run from
        // executeBindings here.
        setContainedBinding(this.baseTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared after it is stored in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first full bind gives the title a null model until a setter supplies one.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies the 5 mask, so partial bits need not be kept.
            this.mDirtyFlags = 4;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls back to the title's pending state when this binding has none.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                // Any other id returns false. A value of the wrong type throws on this cast.
                setAddressInfo((AddressViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAddressInfo(AddressViewModel addressInfo) {
        // Re-targets the slot-0 observer from the old model to the new one.
        updateRegistration(0, addressInfo);
        this.addressInfo = addressInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddressInfo((AddressViewModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAddressInfo(AddressViewModel AddressInfo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Only BR._all marks the model dirty. Any other field id returns false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 2 is not in the 5 mask in executeBindings, so this records the change
                    // without re-pushing the model.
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
            // Bits set while this pass runs are not lost, because the copy and the reset share one
            // lock.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressViewModel addressInfo = this.addressInfo;
        // Flags 1 or 4 push the model, while flags 2 alone gives 5 & 2 = 0 and skips the push.
        if ((5 & dirtyFlags) != 0) {
            this.baseTitle.setViewModel(addressInfo);
        }
        // The title's bindings run on every pass regardless of flags.
        executeBindingsOn(this.baseTitle);
    }

    public static ActivityChangeAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails this check and throws with the tag in the message.
        if ("layout/activity_change_address_0".equals(view.getTag())) {
            return new ActivityChangeAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
