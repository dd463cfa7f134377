/*
 * Maps the inflated dialog_sure tree into a five-slot array and keeps its four views by slot for
 * callers to fill in. Having no expressions, its binding cycle only sets and clears a single dirty
 * bit.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

/**
 * Binds the dialog_sure layout: title, content and the cancel and sure buttons. DialogHelper
 * inflates it directly and finds the views by id; there are no variables.
 */
public class DialogSureBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancel;
    public final TextView content;
    private final LinearLayout mboundView0;
    public final TextView sure;
    public final TextView title;
    private long mDirtyFlags;

    static {
        // Views get slots 1 to 4 in this order; slot 0 is reserved for the root, which is why the
        // mapped array below has 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.sure, 4);
    }

    public DialogSureBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll at the end of the constructor replaces them with 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[3];
        this.content = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's layout tag is cleared, bind() on the same view would throw.
        this.mboundView0.setTag(null);
        this.sure = (TextView) bindings[4];
        this.title = (TextView) bindings[1];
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
            // True from construction until the first executeBindings clears the bit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id, BR.vm included, is rejected with false.
        switch (variableId) {
            default:
                return false;
        }
    }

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

    public static DialogSureBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than layout/dialog_sure_0, or no tag at all, falls through to the exception.
        if ("layout/dialog_sure_0".equals(view.getTag())) {
            return new DialogSureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
