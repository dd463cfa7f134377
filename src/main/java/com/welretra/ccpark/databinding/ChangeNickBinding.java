/*
 * Binds the layout tagged activity_change_nick_0 by mapping its root, the included base_title
 * binding and four id'd views into final fields, and passes a NicknameViewModel to that included
 * title. setModel and whole-object change callbacks only set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock, forwards the model when bit 0
 * or bit 2 is set, and then runs the title's own pending bindings. The view must carry the
 * expected tag before bind will build an instance.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.NicknameViewModel;

public class ChangeNickBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout addressLayout;
    public final BaseTitleBinding baseTitle;
    public final EditText content;
    public final ImageView delete;
    private NicknameViewModel model;
    private final LinearLayout rootLayout;
    public final TextView title;
    // bit 0: model changed, bit 1: base title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ChangeNickBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of local field ids that onFieldChange handles: 0 for the model and 1
        // for the title.
        super(bindingComponent, root, 2);
        // mapBindings fills a 6-slot array with the root layout at 0, the included title binding
        // at 1, and the views listed in sViewsWithIds at 2 to 5. The casts below depend on those
        // slots.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addressLayout = (LinearLayout) bindings[2];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the container of the title binding, so the title's work is tied to
        // this binding's rebinds.
        this.setContainedBinding(this.baseTitle);
        this.content = (EditText) bindings[4];
        this.delete = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag string from the root layout once mapping has read it; setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[3];
        this.setRootTag(root);
        // Replaces the -1 initial flags with the full-rebind bit, so the first pass pushes the
        // model, which stays null until setModel runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits collapse into 4, which mask 5 in
            // executeBindings still treats as a reason to push the model.
            this.mDirtyFlags = 4L;
        }
        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title also counts, so the answer can be true after this
        // binding's own flags are cleared.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only the vm id; any other id returns false and changes nothing. A non-null
            // value of the wrong type fails the cast.
            case BR.vm:
                this.setModel((NicknameViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setModel(NicknameViewModel model) {
        // Registers the model under local id 0, so its callbacks reach case 0 of onFieldChange.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((NicknameViewModel) object, fieldId);
            case 1:
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(NicknameViewModel model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0; any other field id returns false and
            // schedules nothing.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NicknameViewModel model = this.model;
        // Mask 5 covers bits 0 and 2. After invalidateAll the flags are 4, and 4 & 5 = 4, so the
        // model is pushed; with flags 2 from a title change alone, 2 & 5 = 0, so only the title's
        // bindings run.
        if ((dirtyFlags & 5L) != 0L) {
            this.baseTitle.setViewModel(model);
        }

        // Runs the included title's pending bindings whether or not the model was pushed.
        executeBindingsOn(this.baseTitle);
    }

    public static ChangeNickBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the expected layout and puts the actual tag in the
        // exception message.
        if (!"layout/activity_change_nick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChangeNickBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares base_title as included under view 0, with its binding stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLayout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }
}
