/*
 * Gives typed access to six text buttons in a share popup and accepts a ParkDetailViewModel under
 * BR.vm. setViewModel only stores the reference: it does not register for change notices or set a
 * dirty bit. executeBindings only resets the flags, so no view here takes values from the model.
 * The dirty flags still follow the usual pattern: invalidateAll sets them, onChangeViewModel sets
 * bits in them, and each pass clears them.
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
import com.welretra.ccpark.viewmodel.ParkDetailViewModel;

public class PopShareBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the five share targets and the cancel button to slots 1 to 6, in the order of the
     * constructor's casts.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancelButton;
    /**
     * Bit 1 is set by a whole-model change notice and bit 2 by invalidateAll; the constructor's -1
     * is replaced right away by invalidateAll.
     */
    private long mDirtyFlags;
    private ParkDetailViewModel mViewModel;
    private final LinearLayout root;
    public final TextView qqButton;
    public final TextView qqZoneButton;
    public final TextView weiboButton;
    public final TextView weixinButton;
    public final TextView weixinCircleButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weibo, 1);
        sViewsWithIds.put(R.id.weixin, 2);
        sViewsWithIds.put(R.id.weixinCircle, 3);
        sViewsWithIds.put(R.id.qq, 4);
        sViewsWithIds.put(R.id.qqZone, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    public PopShareBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the one onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots 0 to 6 make 7 entries.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.qqButton = (TextView) bindings[4];
        this.qqZoneButton = (TextView) bindings[5];
        this.weiboButton = (TextView) bindings[1];
        this.weixinButton = (TextView) bindings[2];
        this.weixinCircleButton = (TextView) bindings[3];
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.vm; a value of the wrong type fails in the cast with a
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((ParkDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ParkDetailViewModel ViewModel) {
        // Unlike ActivityAddLookUpBinding.setViewModel, this neither calls updateRegistration nor
        // requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed slot; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ParkDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ParkDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 1; notices for single properties are ignored and
            // return false.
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
            // The snapshot is not read afterwards; the effect of a pass is to leave
            // hasPendingBindings false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static PopShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag makes the equals check fail and leads to the
        // RuntimeException.
        if ("layout/pop_share_0".equals(view.getTag())) {
            return new PopShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
