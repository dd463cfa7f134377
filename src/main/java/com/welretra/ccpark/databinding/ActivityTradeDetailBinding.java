/*
 * Binds the trade detail screen, which stacks an included title, an included empty-state layout
 * and an XRecyclerView, to a TradeDetailViewModel. Its only binding work is passing the view model
 * to the title. The empty layout gets no variable here and only has its own pending bindings run,
 * and the list is exposed for the activity to drive. The dirty bits are 0x1 view model, 0x2 title,
 * 0x4 empty layout and 0x8 full rebind.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.TradeDetailViewModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityTradeDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        // Both includes sit in the root (slot 0): base_title becomes slot 1 and empty_layout
        // becomes slot 2, with the list in slot 3.
        includes.setIncludes(0, new String[]{"base_title", "empty_layout"}, new int[]{1, 2},
                new int[]{R.layout.base_title, R.layout.empty_layout});
        viewsWithIds.put(R.id.xrecycleview, 3);
    }

    public final BaseTitleBinding baseTitle;
    public final EmptyLayoutBinding emptyLayout;
    /**
     * The field is named recyclerView, but its id is xrecycleview.
     */
    public final XRecyclerView recyclerView;
    private TradeDetailViewModel viewModel;
    private long dirtyFlags = -1;

    public ActivityTradeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots: 0 for the view model, 1 routed to the title handler and 2 routed
        // to the empty layout handler.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayout);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is this layout's full-rebind bit; it sits one place higher than in the
            // single-include layouts because the second include takes 0x4.
            dirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        // Each included binding has its own flags and must be invalidated on its own.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        // Checked after the title, so pending work in either child keeps the result true.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setViewModel((TradeDetailViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TradeDetailViewModel viewModel) {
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
            case 0 :
                return onChangeViewModel((TradeDetailViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TradeDetailViewModel ViewModel1, int fieldId) {
        switch (fieldId) {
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
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized (this) {
                    // Sets 0x4, which no step of executeBindings tests; the empty layout's own
                    // pass runs anyway.
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a change during the pass schedules another pass
            // rather than being dropped.
            this.dirtyFlags = 0;
        }
        TradeDetailViewModel viewModel = this.viewModel;
        // 0x9 means the view model changed (0x1) or a full rebind is due (0x8); a title change
        // (0x2) or empty layout change (0x4) alone skips this push.
        if ((dirtyFlags & 0x9L) != 0) {
            baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
        // Runs unconditionally after the title, so the empty layout's own bindings stay current.
        executeBindingsOn(emptyLayout);
    }

    public static ActivityTradeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from the trade detail layout carries this tag; any other view
        // throws.
        if (!"layout/activity_trade_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeDetailBinding(bindingComponent, view);
    }
}
