/*
 * Binds activity_pay_success to a PaySuccessVModel that only the included header consumes. The two
 * button layouts, their twoBtn container and leftTv are exposed as public fields and are not set
 * by executeBindings. The model is observed as local field 0 and the header as field 1, with dirty
 * bits 0x1 and 0x2, and invalidateAll sets 0x4. setViewModel and a later whole-object change of
 * the model both lead to a rebind that passes the model on to the header.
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
import com.welretra.ccpark.viewmodel.PaySuccessVModel;

/**
 * Binding for activity_pay_success. It holds base_title as titleBar in slot 1, two RelativeLayout
 * buttons, leftTv, twoBtn and one PaySuccessVModel variable.
 */
public class PaySuccessBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, 1 the header, 2 twoBtn, 3 leftBtn, 4 leftTv and 5 rightBtn; mapBindings
     * fills all six.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final BaseTitleBinding titleBar;
    public final RelativeLayout leftBtn;
    public final TextView leftTv;

    private final LinearLayout rootLayout;
    public final RelativeLayout rightBtn;
    public final LinearLayout twoBtn;
    private PaySuccessVModel viewModel;

    /**
     * The constructor's invalidateAll replaces the starting -1, so the first real mask is 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(0
                , new String[]{"base_title"}
                , new int[]{1}
                , new int[]{R.layout.base_title});
        viewsWithIds.put(R.id.twoBtn, 2);
        viewsWithIds.put(R.id.leftBtn, 3);
        viewsWithIds.put(R.id.leftTv, 4);
        viewsWithIds.put(R.id.rightBtn, 5);
    }


    public PaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        // The header must be assigned before invalidateAll runs at the end, because invalidateAll
        // dereferences it.
        this.titleBar = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.leftBtn = (RelativeLayout) bindings[3];
        this.leftTv = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightBtn = (RelativeLayout) bindings[5];
        this.twoBtn = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header keeps its own mask, so it is polled after this binding's own flags.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and drops to false only for ids other than BR.vm.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((PaySuccessVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PaySuccessVModel viewModel) {
        // A new model replaces the earlier registration on field 0, so only the latest model's
        // changes reach onChangeViewModel.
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
        // Field 0 is the model and field 1 the header; any other id returns false, and no dirty
        // bit is set for it.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaySuccessVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PaySuccessVModel viewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaySuccessVModel viewModel = this.viewModel;
        // 0x5 covers the model bit and the full-refresh bit. For example, the mask of 0x4 from the
        // constructor gives 0x4 & 0x5 = 0x4, so the header gets the current model, which is null
        // if none has been set yet.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setViewModel(viewModel);
        }
        executeBindingsOn(titleBar);
    }

    public static PaySuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be this layout's own marker; any other tag, null included, ends in a
        // RuntimeException that shows the tag in its message.
        if (!"layout/activity_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaySuccessBinding(bindingComponent, view);
    }
}
