/*
 * Binds activity_near_parking: the constructor maps five slots (the root plus back, the input, the
 * search image and the XRecyclerView) and requests an initial rebind. setVariable accepts one
 * variable, the DestinationSearchVModel under BR.vm, but setViewModel only stores it.
 * executeBindings just takes and clears the dirty mask without writing to any view. Bit 0x1 of the
 * mask marks a view-model change and 0x2 marks a full invalidation.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.DestinationSearchVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class NearParkingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView back;
    public final EditText inputDestina;
    public final ImageView searchButton;

    public final XRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private DestinationSearchVModel viewModel;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.back, 1);
        viewsWithIds.put(R.id.inputDestina, 2);
        // The searchButton field is filled from R.id.sousuo, so its name differs from its id, and
        // slot 3 is what links them.
        viewsWithIds.put(R.id.sousuo, 3);
        viewsWithIds.put(R.id.xrecycleview, 4);
    }


    public NearParkingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields, and only field 0, the view model, has a
        // handler in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.back = (ImageView) bindings[1];
        this.inputDestina = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton = (ImageView) bindings[3];
        this.recyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the one field bit 0x1, which keeps a full refresh apart
            // from a view-model change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.vm leaves the binding unchanged and returns false, telling the
        // caller the variable is not part of this layout.
        switch (variableId) {
            case BR.vm:
                setViewModel((DestinationSearchVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DestinationSearchVModel viewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested here.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DestinationSearchVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DestinationSearchVModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice for the whole object marks bit 0x1, and a single-property id
            // falls through to false.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
    }

    public static NearParkingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_near_parking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearParkingBinding(bindingComponent, view);
    }
}
