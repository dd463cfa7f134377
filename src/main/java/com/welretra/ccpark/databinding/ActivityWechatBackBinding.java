/*
 * Binds a layout with no variables, ids or includes, so the binding only records the root and
 * reports whether a pass is pending. setVariable and onFieldChange always decline, and
 * executeBindings just clears the flags. The 0x1 bit set by invalidateAll is the only bit in use.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityWechatBackBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ActivityWechatBackBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots, since there is nothing to watch.
        super(bindingComponent, root, 0);
        // One slot, the root; with null includes and a null id map, nothing else is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // No variables exist, so every id, including vm, returns false and the object is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Consumes the flags so hasPendingBindings turns false after a pass; nothing is written to
        // any view.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityWechatBackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_wechat_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWechatBackBinding(bindingComponent, view);
    }
}
