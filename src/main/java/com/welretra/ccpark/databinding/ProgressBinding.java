/*
 * Gives typed access to a progress bar and a text label under a RelativeLayout root, which is
 * public here, unlike in most of the other bindings. It has no variables and no observed fields,
 * so each binding pass only clears the single dirty bit that invalidateAll sets.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

public class ProgressBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The progress bar goes to slot 1 and the label to slot 2; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final TextView textView;
    private long mDirtyFlags;
    public final RelativeLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.textView1, 2);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 3 covers slots 0 to 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty state; the constructor's -1 is replaced here.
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
        // No variables, so every id returns false.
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
        synchronized (this) {
            // Only resets the flag, which makes hasPendingBindings false until the binding is next
            // invalidated.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's tag by throwing a RuntimeException.
        if ("layout/progress_0".equals(view.getTag())) {
            return new ProgressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
