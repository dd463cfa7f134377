/*
 * Binds activity_order_pay to a PayOrderVModel and an included base_title header. The constructor
 * maps 26 slots, wires the header as a contained binding and invalidates everything. setViewModel
 * registers the model as observed field 0, marks it dirty and schedules a rebind. executeBindings
 * then forwards the model to the header when the model bit or the full-refresh bit is set, and it
 * always runs the header's pending bindings. The dirty mask uses 0x1 for the model, 0x2 for the
 * header and 0x4 for a full refresh.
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
import com.welretra.ccpark.viewmodel.PayOrderVModel;

public class OrderPayBinding extends ViewDataBinding {
    /**
     * 26 slots: 0 for the root, 1 for the included header, and 2 to 25 for the views with ids.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(26);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView balance;
    public final BaseTitleBinding titleBar;
    public final TextView carNumber;
    public final LinearLayout couponLayout;
    public final TextView couponPrice;
    public final TextView fee;
    public final View line1;
    private final LinearLayout rootLayout;
    public final TextView pay;
    public final TextView price;
    public final LinearLayout refundLayout;
    public final TextView refundPrice;
    public final TextView enterTime;
    public final TextView parkName;
    public final TextView time;
    public final TextView totalPrice;
    public final TextView wxLabel;
    public final TextView zfbLabel;
    public final TextView useTime;
    public final TextView useTimeText;
    public final LinearLayout wallet;
    public final LinearLayout wxPay;
    public final LinearLayout balanceLayout;
    public final View balanceLine;
    public final TextView balancePrice;
    public final LinearLayout zfbPay;
    private PayOrderVModel viewModel;

    private long dirtyFlags = -1L;

    static {
        // Declares that view slot 0, the root, contains one base_title include, stored in slot 1.
        includes.setIncludes(0
                , new String[]{"base_title"}
                , new int[]{1}
                , new int[]{R.layout.base_title});
        // Several field names differ from their ids (stopParkName to parkName, ruTime to
        // enterTime, fei to fee, yueLayout to balanceLayout, yuyuePrice to balancePrice, yueLine
        // to balanceLine, wx to wxPay, tvWx to wxLabel, zfb to zfbPay, tvZfb to zfbLabel,
        // useTimeTv to useTimeText), and only the slot number links each pair.
        viewsWithIds.put(R.id.stopParkName, 2);
        viewsWithIds.put(R.id.carNumber, 3);
        viewsWithIds.put(R.id.ruTime, 4);
        viewsWithIds.put(R.id.time, 5);
        viewsWithIds.put(R.id.useTime, 6);
        viewsWithIds.put(R.id.useTimeTv, 7);
        viewsWithIds.put(R.id.fei, 8);
        viewsWithIds.put(R.id.price, 9);
        viewsWithIds.put(R.id.yueLayout, 10);
        viewsWithIds.put(R.id.yuyuePrice, 11);
        viewsWithIds.put(R.id.yueLine, 12);
        viewsWithIds.put(R.id.couponLayout, 13);
        viewsWithIds.put(R.id.couponPrice, 14);
        viewsWithIds.put(R.id.totalPrice, 15);
        viewsWithIds.put(R.id.line1, 16);
        viewsWithIds.put(R.id.refundLayout, 17);
        viewsWithIds.put(R.id.refundPrice, 18);
        viewsWithIds.put(R.id.wallet, 19);
        viewsWithIds.put(R.id.balance, 20);
        viewsWithIds.put(R.id.wx, 21);
        viewsWithIds.put(R.id.tvWx, 22);
        viewsWithIds.put(R.id.zfb, 23);
        viewsWithIds.put(R.id.tvZfb, 24);
        viewsWithIds.put(R.id.pay, 25);
    }


    public OrderPayBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the view model and 1 is the header binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds);
        this.balance = (TextView) bindings[20];
        this.titleBar = (BaseTitleBinding) bindings[1];
        // Makes the header hand its rebind requests to this binding, so they run inside this
        // binding's pass.
        setContainedBinding(this.titleBar);
        this.carNumber = (TextView) bindings[3];
        this.couponLayout = (LinearLayout) bindings[13];
        this.couponPrice = (TextView) bindings[14];
        this.fee = (TextView) bindings[8];
        this.line1 = (View) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pay = (TextView) bindings[25];
        this.price = (TextView) bindings[9];
        this.refundLayout = (LinearLayout) bindings[17];
        this.refundPrice = (TextView) bindings[18];
        this.enterTime = (TextView) bindings[4];
        this.parkName = (TextView) bindings[2];
        this.time = (TextView) bindings[5];
        this.totalPrice = (TextView) bindings[15];
        this.wxLabel = (TextView) bindings[22];
        this.zfbLabel = (TextView) bindings[24];
        this.useTime = (TextView) bindings[6];
        this.useTimeText = (TextView) bindings[7];
        this.wallet = (LinearLayout) bindings[19];
        this.wxPay = (LinearLayout) bindings[21];
        this.balanceLayout = (LinearLayout) bindings[10];
        this.balanceLine = (View) bindings[12];
        this.balancePrice = (TextView) bindings[11];
        this.zfbPay = (LinearLayout) bindings[23];
        setRootTag(root);
        // Runs last because invalidateAll calls titleBar.invalidateAll, which needs the field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of OR-ing into it, so 0x4 alone is set; it passes the 0x5
            // test in executeBindings, so the header still receives the model.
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
        // The header keeps its own dirty mask, so pending work there counts even when this mask is
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setViewModel((PayOrderVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PayOrderVModel viewModel) {
        // Registers the model as observed field 0, so its change notices reach onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((PayOrderVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PayOrderVModel viewModel, int fieldId) {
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
    /**
     * A whole-object change of the header sets 0x2, which lies outside the 0x5 test, so the model
     * is not resent; executeBindingsOn still refreshes the header.
     */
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
        PayOrderVModel viewModel = this.viewModel;
        // Example: after setViewModel the mask is 0x1, and 0x1 & 0x5 = 0x1, so the model is
        // passed; if only the header changed, 0x2 & 0x5 = 0 and the call is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setViewModel(viewModel);
        }
        // Runs whatever the mask is, so the header's own pending bindings are executed in this
        // binding's pass.
        executeBindingsOn(titleBar);
    }

    public static OrderPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any other tag throws, because equals is called on the literal.
        if (!"layout/activity_order_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderPayBinding(bindingComponent, view);
    }
}
