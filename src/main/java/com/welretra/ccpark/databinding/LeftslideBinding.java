/*
 * Exposes the drawer's header views and the thirteen views that carry ids as public fields, so the
 * host can set the user's details and attach click handlers; nothing here sets a value. The
 * constructor looks the views up once by walking the root with the id-to-slot table below, and the
 * fields never change afterward. Dirty tracking is one bit that only records whether a rebind is
 * pending.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

/**
 * Binds the leftslide drawer included in activity_main_tab: the user header (avatar, nickname,
 * phone, credit score) and the menu entries, each carrying the id MainActivityTab switches on.
 * It has no variables.
 */
public class LeftslideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView creditScore;
    public final ImageView headImage;
    public final TextView invoiceManage;
    public final TextView mMonthCard;
    public final TextView mWallet;
    private final LinearLayout mboundView0;
    public final TextView myCar;
    public final TextView myCollection;
    public final TextView myCoupon;
    public final TextView nickname;
    public final TextView parkRecord;
    public final TextView phone;
    public final TextView set;
    public final LinearLayout userInfo;
    private long mDirtyFlags;

    static {
        // Slot order follows this table, not the field order: userInfo is 1 and set is 13. With
        // the root at 0 that gives the 14 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userInfo, 1);
        sViewsWithIds.put(R.id.headImage, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.creditScore, 5);
        sViewsWithIds.put(R.id.mWallet, 6);
        sViewsWithIds.put(R.id.mMonthCard, 7);
        sViewsWithIds.put(R.id.myCoupon, 8);
        sViewsWithIds.put(R.id.myCar, 9);
        sViewsWithIds.put(R.id.parkRecord, 10);
        sViewsWithIds.put(R.id.invoiceManage, 11);
        sViewsWithIds.put(R.id.myCollection, 12);
        sViewsWithIds.put(R.id.set, 13);
    }

    public LeftslideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Each cast must match the view type in the layout. Changing one of these views from a
        // TextView to another type makes the cast here fail at construction.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.creditScore = (TextView) bindings[5];
        this.headImage = (ImageView) bindings[2];
        this.invoiceManage = (TextView) bindings[11];
        this.mMonthCard = (TextView) bindings[7];
        this.mWallet = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker string that bind() matched. setRootTag
        // then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.myCar = (TextView) bindings[9];
        this.myCollection = (TextView) bindings[12];
        this.myCoupon = (TextView) bindings[8];
        this.nickname = (TextView) bindings[3];
        this.parkRecord = (TextView) bindings[10];
        this.phone = (TextView) bindings[4];
        this.set = (TextView) bindings[13];
        this.userInfo = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables. It only keeps hasPendingBindings
            // true until the next executeBindings.
            this.mDirtyFlags = 1;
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
        // No variable ids exist for this layout, so every id is rejected with false and nothing is
        // stored.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no change callback ever reaches this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions in this layout; only the flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LeftslideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the "layout/leftslide_0" tag is accepted. Any other tag, or no tag,
        // throws a RuntimeException that names it.
        if ("layout/leftslide_0".equals(view.getTag())) {
            return new LeftslideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
