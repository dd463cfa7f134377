/*
 * Binds activity_parking_record to a ParkingRecordVModel, with base_title and empty_layout
 * included as child bindings and an XRecyclerView mapped by id. The model is observed as local
 * field 0 and the two includes as fields 1 and 2. A whole-object change of each one sets its own
 * dirty bit (0x1, 0x2, 0x4), and a full refresh sets 0x8. On a rebind only the header gets the
 * model, while the pending bindings of both includes run every time.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ParkingRecordVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ParkingRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final EmptyLayoutBinding emptyLayout;
    public final BaseTitleBinding titleBar;

    private final LinearLayout rootLayout;
    public final XRecyclerView recyclerView;
    private ParkingRecordVModel viewModel;

    private long dirtyFlags = -1L;

    static {
        // Both includes sit inside the root (view slot 0): base_title goes to slot 1 and
        // empty_layout to slot 2, which leaves slot 3 for the recycler view.
        includes.setIncludes(0
                , new String[]{"base_title", "empty_layout"}
                , new int[]{1, 2}
                , new int[]{R.layout.base_title, R.layout.empty_layout});
        viewsWithIds.put(R.id.xrecycleview, 3);
    }


    public ParkingRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: the model, the header and the empty layout, in the order
        // onFieldChange switches on.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        // Each include becomes a contained binding, so its own rebind requests go through this
        // binding.
        setContainedBinding(this.emptyLayout);
        this.titleBar = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        // Must follow the assignments above, because invalidateAll calls invalidateAll on both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the first bit above the three field bits, so a full refresh is tracked apart
            // from them.
            dirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the includes in order after this binding's mask, and pending work in any one of
        // them makes the answer true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((ParkingRecordVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ParkingRecordVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ParkingRecordVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            case 2:
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ParkingRecordVModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // This bit is not tested in executeBindings; the empty layout is updated
                    // through executeBindingsOn(emptyLayout) instead.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParkingRecordVModel viewModel = this.viewModel;
        // 0x9 is the model bit 0x1 plus the full-refresh bit 0x8. For example, the mask of 0x8
        // left by the constructor gives 0x8 & 0x9 = 0x8, so the header gets the current model,
        // which is null if none has been set yet.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleBar.setViewModel(viewModel);
        }
        executeBindingsOn(titleBar);
        // The empty layout gets no value from the model here and only runs its own pending
        // bindings.
        executeBindingsOn(emptyLayout);
    }

    public static ParkingRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not the expected layout tag, a null tag included.
        if (!"layout/activity_parking_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ParkingRecordBinding(bindingComponent, view);
    }
}
