/*
 * Maps the inflated dialog_sure_register tree into a three-slot array, exposing the content text
 * and one button by slot. Its binding cycle holds no expressions and only moves a single dirty bit
 * between invalidateAll and executeBindings.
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
 * Binds the dialog_sure_register layout: content and its single btn button, found by id in
 * DialogHelper; there are no variables.
 */
public class DialogSureRegisterBinding extends ViewDataBinding {
    /**
     * The layout nests no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView btn;
    public final TextView content;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Content gets slot 1 and btn slot 2; slot 0 holds the root, hence three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.btn, 2);
    }

    public DialogSureRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; onFieldChange below never reports a change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 3 covers slots 0 to 2; a smaller count would leave btn unmapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fields are read by slot, not by declaration order: btn is slot 2 although declared
        // first.
        this.btn = (TextView) bindings[2];
        this.content = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, since 1 is the only bit this class uses.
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
        switch (variableId) {
            default:
                // Any id returns false because the layout declares no variables.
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

    public static DialogSureRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout/dialog_sure_register_0 tag; otherwise, including when it
        // has no tag, an exception is thrown.
        if ("layout/dialog_sure_register_0".equals(view.getTag())) {
            return new DialogSureRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
