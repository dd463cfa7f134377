/*
 * Binds the take-car order screen layout to a ParkOrderViewModel through Android data binding. The
 * constructor maps the inflated views into an array once and stores each one in a public field, so
 * the activity can read and fill them directly. executeBindings writes to none of these views. Its
 * only work is handing the view model down to the included title binding and running that
 * binding's pending pass. Changes are tracked in a dirty bit set (0x1 view model, 0x2 title, 0x4
 * full rebind); setters and change callbacks raise the bits under a lock, and executeBindings
 * consumes them.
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
import com.welretra.ccpark.viewmodel.ParkOrderViewModel;

public class ActivityTakeCarYuBinding extends ViewDataBinding {
    /**
     * Sized to the 55 slots of the bindings array: slot 0 is the root, slot 1 is the included
     * title, and slots 2 to 54 are the views listed below.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(55);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        // The include tagged base_title inside the root (slot 0) is inflated with the base_title
        // layout, and its binding lands in slot 1.
        includes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Each entry maps a view id to its slot in the bindings array. The constructor casts the
        // slots back using these same numbers, so a new id needs an unused slot and the array size
        // has to grow with it.
        viewsWithIds.put(R.id.stopParkName, 2);
        viewsWithIds.put(R.id.carNumber, 3);
        viewsWithIds.put(R.id.address, 4);
        viewsWithIds.put(R.id.carType, 5);
        viewsWithIds.put(R.id.parkName, 6);
        viewsWithIds.put(R.id.noMyRecored, 7);
        viewsWithIds.put(R.id.carHao, 8);
        viewsWithIds.put(R.id.time, 9);
        viewsWithIds.put(R.id.timeLen, 10);
        viewsWithIds.put(R.id.orderNumber, 11);
        viewsWithIds.put(R.id.creatTime, 12);
        viewsWithIds.put(R.id.yuezhongLayout, 13);
        viewsWithIds.put(R.id.totalPrice, 14);
        viewsWithIds.put(R.id.couponPrice, 15);
        viewsWithIds.put(R.id.stoping, 16);
        viewsWithIds.put(R.id.totalPriceTv2, 17);
        viewsWithIds.put(R.id.couponPriceTv2, 18);
        viewsWithIds.put(R.id.lastPrice, 19);
        viewsWithIds.put(R.id.yuyueTuiLayout, 20);
        viewsWithIds.put(R.id.refundPrice, 21);
        viewsWithIds.put(R.id.stopingOne, 22);
        viewsWithIds.put(R.id.medimLine, 23);
        viewsWithIds.put(R.id.cheku, 24);
        viewsWithIds.put(R.id.enterTime1, 25);
        viewsWithIds.put(R.id.enterTime2, 26);
        viewsWithIds.put(R.id.nowTime1, 27);
        viewsWithIds.put(R.id.nowTime2, 28);
        viewsWithIds.put(R.id.useTime, 29);
        viewsWithIds.put(R.id.finishLayout, 30);
        viewsWithIds.put(R.id.lineFinish, 31);
        viewsWithIds.put(R.id.finishCheku, 32);
        viewsWithIds.put(R.id.enterTime1Finish, 33);
        viewsWithIds.put(R.id.outParkTime, 34);
        viewsWithIds.put(R.id.outTimeFinish, 35);
        viewsWithIds.put(R.id.useTimeFinish, 36);
        viewsWithIds.put(R.id.orderNumberFinish, 37);
        viewsWithIds.put(R.id.creatTimeFinish, 38);
        viewsWithIds.put(R.id.allAmountFinish, 39);
        viewsWithIds.put(R.id.yuyueFei, 40);
        viewsWithIds.put(R.id.couponPriceFinish, 41);
        viewsWithIds.put(R.id.stopRefundLayout, 42);
        viewsWithIds.put(R.id.stopRefundPrice, 43);
        viewsWithIds.put(R.id.needPay, 44);
        viewsWithIds.put(R.id.appointCarLayout, 45);
        viewsWithIds.put(R.id.getCarTime1, 46);
        viewsWithIds.put(R.id.getCarTime2, 47);
        viewsWithIds.put(R.id.beforeCount, 48);
        viewsWithIds.put(R.id.myCount, 49);
        viewsWithIds.put(R.id.twoBtn, 50);
        viewsWithIds.put(R.id.leftBtn, 51);
        viewsWithIds.put(R.id.leftTv, 52);
        viewsWithIds.put(R.id.rightBtn, 53);
        viewsWithIds.put(R.id.oneBtn, 54);
    }

    public final TextView address;
    public final TextView allAmountFinish;
    public final LinearLayout appointCarLayout;
    public final TextView beforeCount;
    public final TextView carHao;
    public final TextView carNumber;
    public final TextView carType;
    public final TextView cheku;
    public final TextView couponPrice;
    public final TextView couponPriceFinish;
    public final TextView couponPriceTv2;
    public final TextView creatTime;
    public final TextView creatTimeFinish;
    public final TextView enterTime1;
    public final TextView enterTime1Finish;
    public final TextView enterTime2;
    public final TextView finishCheku;
    public final LinearLayout finishLayout;
    public final TextView getCarTime1;
    public final TextView getCarTime2;
    public final TextView lastPrice;
    public final RelativeLayout leftBtn;
    public final TextView leftTv;
    public final View lineFinish;
    public final View medimLine;
    public final TextView myCount;
    public final TextView needPay;
    public final LinearLayout noMyRecored;
    public final TextView nowTime1;
    public final TextView nowTime2;
    public final TextView oneBtn;
    public final TextView orderNumber;
    public final TextView orderNumberFinish;
    public final LinearLayout outParkTime;
    public final TextView outTimeFinish;
    public final TextView parkName;
    public final TextView refundPrice;
    public final RelativeLayout rightBtn;
    public final TextView stopParkName;
    public final LinearLayout stopRefundLayout;
    public final TextView stopRefundPrice;
    /**
     * The field name differs from the id here: stopingLayout holds the view with id stoping (slot
     * 16), and otherLayout below holds the one with id stopingOne (slot 22).
     */
    public final LinearLayout stopingLayout;
    public final LinearLayout otherLayout;
    public final TextView time;
    public final TextView timeLen;
    public final TextView totalPrice;
    public final TextView totalPriceTv2;
    public final LinearLayout twoBtn;
    public final TextView useTime;
    public final TextView useTimeFinish;
    public final LinearLayout yuezhongLayout;
    public final TextView yuyueFei;
    public final LinearLayout yuyueTuiLayout;
    public final BaseTitleBinding baseTitle;
    /**
     * Read by executeBindings, which pushes it into the title; it stays null until setViewModel is
     * called.
     */
    private ParkOrderViewModel viewModel;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any pass runs.
     */
    private long dirtyFlags = -1;

    public ActivityTakeCarYuBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves two observer slots: 0 for the view model, and 1, which
        // onFieldChange routes to onChangeBaseTitle.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns one object per slot; view slots hold the views, and
        // slot 1 holds the included BaseTitleBinding.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, includes, viewsWithIds);
        this.address = (TextView) bindings[4];
        this.allAmountFinish = (TextView) bindings[39];
        this.appointCarLayout = (LinearLayout) bindings[45];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the title as a child binding so its work runs alongside this one's.
        setContainedBinding(this.baseTitle);
        this.beforeCount = (TextView) bindings[48];
        this.carHao = (TextView) bindings[8];
        this.carNumber = (TextView) bindings[3];
        this.carType = (TextView) bindings[5];
        this.cheku = (TextView) bindings[24];
        this.couponPrice = (TextView) bindings[15];
        this.couponPriceFinish = (TextView) bindings[41];
        this.couponPriceTv2 = (TextView) bindings[18];
        this.creatTime = (TextView) bindings[12];
        this.creatTimeFinish = (TextView) bindings[38];
        this.enterTime1 = (TextView) bindings[25];
        this.enterTime1Finish = (TextView) bindings[33];
        this.enterTime2 = (TextView) bindings[26];
        this.finishCheku = (TextView) bindings[32];
        this.finishLayout = (LinearLayout) bindings[30];
        this.getCarTime1 = (TextView) bindings[46];
        this.getCarTime2 = (TextView) bindings[47];
        this.lastPrice = (TextView) bindings[19];
        this.leftBtn = (RelativeLayout) bindings[51];
        this.leftTv = (TextView) bindings[52];
        this.lineFinish = (View) bindings[31];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        this.medimLine = (View) bindings[23];
        this.myCount = (TextView) bindings[49];
        this.needPay = (TextView) bindings[44];
        this.noMyRecored = (LinearLayout) bindings[7];
        this.nowTime1 = (TextView) bindings[27];
        this.nowTime2 = (TextView) bindings[28];
        this.oneBtn = (TextView) bindings[54];
        this.orderNumber = (TextView) bindings[11];
        this.orderNumberFinish = (TextView) bindings[37];
        this.outParkTime = (LinearLayout) bindings[34];
        this.outTimeFinish = (TextView) bindings[35];
        this.parkName = (TextView) bindings[6];
        this.refundPrice = (TextView) bindings[21];
        this.rightBtn = (RelativeLayout) bindings[53];
        this.stopParkName = (TextView) bindings[2];
        this.stopRefundLayout = (LinearLayout) bindings[42];
        this.stopRefundPrice = (TextView) bindings[43];
        this.stopingLayout = (LinearLayout) bindings[16];
        this.otherLayout = (LinearLayout) bindings[22];
        this.time = (TextView) bindings[9];
        this.timeLen = (TextView) bindings[10];
        this.totalPrice = (TextView) bindings[14];
        this.totalPriceTv2 = (TextView) bindings[17];
        this.twoBtn = (LinearLayout) bindings[50];
        this.useTime = (TextView) bindings[29];
        this.useTimeFinish = (TextView) bindings[36];
        this.yuezhongLayout = (LinearLayout) bindings[13];
        this.yuyueFei = (TextView) bindings[40];
        this.yuyueTuiLayout = (LinearLayout) bindings[20];
        setRootTag(root);
        // Schedules the first pass, so the title is bound even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; 0x4 alone is enough because every
            // mask tested in executeBindings includes it.
            dirtyFlags = 0x4L;
        }
        // The title keeps its own flags, so it must be invalidated separately.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit, whether in this binding or in its title, means a pass is still
            // owed.
            if (dirtyFlags != 0) {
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
        boolean variableSet = true;
        // Only the vm variable is known. The cast throws ClassCastException if the object is not a
        // ParkOrderViewModel, and any other id leaves the binding unchanged and returns false.
        switch (variableId) {
            case BR.vm :
                setViewModel((ParkOrderViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ParkOrderViewModel viewModel) {
        // Moves the observer in slot 0 to the new model, so that model's notifications arrive
        // through onFieldChange with local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its vm property changed; the next line schedules
        // the pass that applies it.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true asks the
        // library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ParkOrderViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ParkOrderViewModel ViewModel1, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change is tracked; a notification for any single property
            // returns false and causes no rebind.
            case BR._all :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized (this) {
                    // Marks 0x2, which no mask in executeBindings selects for the view model push;
                    // the title's own pass still runs.
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParkOrderViewModel viewModel = this.viewModel;
        // 0x5 means the view model changed (0x1) or a full rebind is due (0x4). For example, flags
        // of 0x2 alone skip this step, while 0x4 from invalidateAll passes the current model even
        // when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            baseTitle.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so the title's pending work executes whenever this binding
        // rebinds.
        executeBindingsOn(baseTitle);
    }

    public static ActivityTakeCarYuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout, or one whose tag
        // has been cleared, is rejected with a RuntimeException.
        if (!"layout/activity_take_car_yu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakeCarYuBinding(bindingComponent, view);
    }
}
