/*
 * Binds the main tab screen: a drawer whose content area holds a tab content frame, a bottom radio
 * group of three badge buttons and an included left-slide panel. The constructor finds every view
 * once, clears the lookup tags on the tagged root views and calls invalidateAll, which schedules
 * the first rebind. The layout has no variables, so executeBindings only passes pending work on to
 * the included left-slide binding. mDirtyFlags records a change in that child (0x1) or a full
 * invalidation (0x2).
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;

import library.tools.BadgeView.BadgeRadioBtnView;

public class MainTabBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout, holds one include, the left-slide layout, which becomes
        // binding slot 2 of the 9 slots.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"leftslide"},
            new int[] {2},
            new int[] {R.layout.leftslide});
        // Maps view ids to binding slots 3 to 8, so mapBindings can place these views by id rather
        // than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_content, 3);
        sViewsWithIds.put(R.id.tab_bottom_layout, 4);
        sViewsWithIds.put(R.id.rgs, 5);
        sViewsWithIds.put(R.id.tab_tk, 6);
        sViewsWithIds.put(R.id.tab_study, 7);
        sViewsWithIds.put(R.id.tab_find, 8);
    }
    /**
     * The constructor's invalidateAll call replaces this with the invalidate-all bit, so the first
     * rebind sees 0x2 only.
     */
    private long mDirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final LeftslideBinding leftslideBinding;
    public final FrameLayout tabBottomLayout;
    public final RadioGroup tabGroup;
    public final BadgeRadioBtnView tabFind;
    public final FrameLayout tabContent;
    private final RelativeLayout mboundView0;
    public final BadgeRadioBtnView tabStudy;
    public final BadgeRadioBtnView tabTk;

    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; only id 0, the included left-slide binding,
        // is handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the root's view tree once and returns 9 entries whose indexes match sIncludes and
        // sViewsWithIds; every cast below depends on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The tag used to find this view during mapBindings is cleared once the view has been
        // found.
        this.drawerLayout.setTag(null);
        this.leftslideBinding = (LeftslideBinding) bindings[2];
        setContainedBinding(this.leftslideBinding);
        this.mboundView0 = (RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.tabBottomLayout = (FrameLayout) bindings[4];
        this.tabGroup = (RadioGroup) bindings[5];
        this.tabFind = (BadgeRadioBtnView) bindings[8];
        this.tabContent = (FrameLayout) bindings[3];
        this.tabStudy = (BadgeRadioBtnView) bindings[7];
        this.tabTk = (BadgeRadioBtnView) bindings[6];
        // Stores this binding on the root view so the same instance can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any child bit is dropped; the full invalidation
                // below covers the child anyway.
                mDirtyFlags = 0x2L;
        }
        leftslideBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings runs it.
        if (leftslideBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLeftslideChanged((LeftslideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLeftslideChanged(LeftslideBinding leftslideBinding, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    // Only whole-object notifications mark the child dirty; returning true lets
                    // the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(leftslideBinding);
    }
    public static MainTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other tag, including null,
        // throws.
        if (!"layout/activity_main_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): leftslide
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
