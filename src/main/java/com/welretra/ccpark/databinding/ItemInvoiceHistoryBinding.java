/*
 * Maps the inflated item_invoice_history row into a seven-slot array, keeping five text views and
 * the seal image by slot for an adapter to fill. It has no expressions, so its binding cycle only
 * sets and clears one dirty bit.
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
 * Binds an item_invoice_history row: invoice title, amount, code, number, date and the status
 * seal image.
 */
public class ItemInvoiceHistoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView codeText;
    public final TextView dateText;
    public final ImageView invoiceImage;
    private final LinearLayout mboundView0;
    public final TextView numberText;
    public final TextView priceText;
    public final TextView unitText;
    private long mDirtyFlags;

    static {
        // Slots run unit 1, price 2, code 3, number 4, date 5, invoiceImage 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unit, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.number, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.invoiceImage, 6);
    }

    public ItemInvoiceHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 entries: the root plus the six ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.codeText = (TextView) bindings[3];
        this.dateText = (TextView) bindings[5];
        // The only non-text view; casting it to TextView would throw, so its slot must stay 6.
        this.invoiceImage = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means calling bind() again on this view would throw.
        this.mboundView0.setTag(null);
        this.numberText = (TextView) bindings[4];
        this.priceText = (TextView) bindings[2];
        this.unitText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the bit set by invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this row; each id is rejected with false.
        switch (variableId) {
            default:
                return false;
        }
    }

    /**
     * Nothing was registered for observation, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    public static ItemInvoiceHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal layout/item_invoice_history_0; any other tag or none throws,
        // with the found tag in the message.
        if ("layout/item_invoice_history_0".equals(view.getTag())) {
            return new ItemInvoiceHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
