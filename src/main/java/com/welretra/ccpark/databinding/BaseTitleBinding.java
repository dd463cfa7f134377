/*
 * Binds the shared title bar to any BaseVModel set as its model variable; the bar is a root
 * holding a left button, title text and a right button. executeBindings reads the model's left and
 * right button flags, its title text and its click handler, then writes visibility, text and a
 * click listener to the views. The activity bindings above push their own view model in here. A
 * single TitleClickListener is created lazily, kept for the life of the binding, and re-pointed at
 * whichever model is current.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;

import library.viewModel.BaseVModel;

public class BaseTitleBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public final TextView leftBtn;
    public final RelativeLayout titleRoot;
    public final TextView baseRight;
    public final TextView titleText;
    private BaseVModel viewModel;
    /**
     * Reused across passes so that replacing the model does not allocate a new listener; only
     * executeBindings creates it.
     */
    private TitleClickListener titleClickListener;
    /**
     * Bits: 0x1 model replaced or all of it changed, 0x2 its baseTilte changed, 0x4 full rebind.
     * 0x8 to 0x40 are set only inside executeBindings.
     */
    private long dirtyFlags = -1;

    public BaseTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 leftBtn, 2 titleText, 3 baseRight; the right button is slot 3 and
        // the title is slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.leftBtn = (TextView) bindings[1];
        // Each bound view's layout tag is cleared once mapBindings has used it to find the view.
        this.leftBtn.setTag(null);
        this.baseRight = (TextView) bindings[3];
        this.baseRight.setTag(null);
        this.titleRoot = (RelativeLayout) bindings[0];
        this.titleRoot.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes every test in executeBindings pass, because each mask there (0x5 and
            // 0x7) includes it.
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch (variableId) {
            // This layout's variable is model, unlike vm in the activity layouts.
            case BR.model :
                setViewModel((BaseVModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BaseVModel viewModel) {
        // Observes the new model in slot 0, so its _all and baseTilte notifications reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under model, matching the variable name that setVariable accepts.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BaseVModel ViewModel1, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // baseTilte marks only 0x2, which refreshes the title text but not the buttons or the
            // listener.
            case BR.baseTilte :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        // No other property of the model is observed, including the button flags; changing those
        // takes a new setViewModel or an invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelLeftBtnShow = false;
        String viewModelBaseTilte = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When the model is null, both show flags stay false, so both buttons become GONE; the
        // listener and the title also stay null.
        int viewModelRightBtnVisibility = 0;
        int viewModelLeftBtnVisibility = 0;
        boolean viewModelRightBtnShow = false;
        TitleClickListener viewModelOnTitleBtnClickListener = null;
        BaseVModel viewModel = this.viewModel;
        // 0x7 covers any of: model replaced, baseTilte changed, or full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            // Button flags and the listener are read only when the model was replaced or
            // everything was invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelRightBtnShow = viewModel.isRightBtnShow();
                    viewModelLeftBtnShow = viewModel.isLeftBtnShow();
                    TitleClickListener viewModelTitleClickListener = titleClickListener;
                    if (viewModelTitleClickListener == null) {
                        viewModelTitleClickListener = new TitleClickListener();
                        titleClickListener = viewModelTitleClickListener;
                    }
                    // Re-points the shared listener at the current model; because the model is
                    // non-null here, the call returns the listener itself.
                    viewModelOnTitleBtnClickListener = viewModelTitleClickListener.setViewModel(viewModel);
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelRightBtnShow) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelLeftBtnShow) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // Example: isRightBtnShow true and isLeftBtnShow false give baseRight VISIBLE and
                // leftBtn GONE, while a null model gives GONE for both.
                viewModelRightBtnVisibility = viewModelRightBtnShow ? View.VISIBLE : View.GONE;
                viewModelLeftBtnVisibility = viewModelLeftBtnShow ? View.VISIBLE : View.GONE;
            }
            // The title text is read on every pass that reaches here, including one caused only by
            // baseTilte.
            if (viewModel != null) {
                viewModelBaseTilte = viewModel.getBaseTilte();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            leftBtn.setVisibility(viewModelLeftBtnVisibility);
            baseRight.setVisibility(viewModelRightBtnVisibility);
            // Clicks on the title text, not on the buttons, go to the model's onTitleBtnClick; a
            // null model removes the listener.
            titleText.setOnClickListener(viewModelOnTitleBtnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model, or a null baseTilte, sets a null title.
            TextViewBindingAdapter.setText(titleText, viewModelBaseTilte);
        }
    }

    public static BaseTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from the base_title layout carries this tag.
        if (!"layout/base_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitleBinding(bindingComponent, view);
    }

    /**
     * Forwards title clicks to the model stored by its last setViewModel call; executeBindings
     * installs it only after storing a non-null model.
     */
    public static class TitleClickListener implements View.OnClickListener {
        private BaseVModel viewModel;

        public TitleClickListener setViewModel(BaseVModel value) {
            this.viewModel = value;
            // Returns null for a null model, and passing that result to setOnClickListener removes
            // the handler.
            return ((value) == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever model was stored most recently, so a listener kept across a model
            // change reaches the new model.
            this.viewModel.onTitleBtnClick(arg0);
        }
    }
}
