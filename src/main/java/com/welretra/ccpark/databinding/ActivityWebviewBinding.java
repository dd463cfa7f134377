/*
 * Binds the web page screen, an included title above a WebView, to a PlainViewModel. The
 * constructor exposes the WebView to the activity without configuring it. The only bound value is
 * the view model, which executeBindings passes to the title before running the title's own pass.
 * The bits are 0x1 view model, 0x2 title and 0x4 full rebind.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PlainViewModel;

public class ActivityWebviewBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        // The base_title include inside the root becomes slot 1, and the view with id com_web
        // becomes slot 2.
        includes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        viewsWithIds.put(R.id.com_web, 2);
    }

    public final BaseTitleBinding baseTitle;
    /**
     * Named webView, but looked up by the id com_web.
     */
    public final WebView webView;
    private PlainViewModel viewModel;
    private long dirtyFlags = -1;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the view model, and 1, which onFieldChange routes to
        // onChangeBaseTitle.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.webView = (WebView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces the next pass to push the view model into the title, even when it is
            // null.
            dirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                // Throws ClassCastException for an object that is not a PlainViewModel; ids other
                // than vm return false.
                setViewModel((PlainViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlainViewModel viewModel) {
        // Observes the new model in slot 0, so its whole-object changes set 0x1 through
        // onChangeViewModel.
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
                return onChangeViewModel((PlainViewModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PlainViewModel ViewModel1, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a change made mid-pass leaves its bit set
            // for the next pass.
            this.dirtyFlags = 0;
        }
        PlainViewModel viewModel = this.viewModel;
        // Under mask 0x5, the model reaches the title on a replace or a full rebind; a title-only
        // change (0x2) just reruns the title's pass.
        if ((dirtyFlags & 0x5L) != 0) {
            baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }

    public static ActivityWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, so this binding class cannot be applied
        // to a different layout.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
}
