/*
 * Binds the layout tagged activity_invoice_detail_0. It exposes fourteen id'd views as final
 * fields, among them text fields, a divider View, a bottom LinearLayout and a RecyclerView, and
 * hands an InvoiceDetailViewModel to the included base_title binding. executeBindings writes to
 * none of those views: its only work is to push the model into the title when bit 0 or bit 2 of
 * the dirty flags is set, and then to execute the title binding. setModel and whole-object change
 * callbacks set the bits and request that pass. bind requires the expected layout tag.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.InvoiceDetailViewModel;

public class InvoiceDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView applayTime;
    public final BaseTitleBinding baseTitle;
    public final LinearLayout bottomLayout;
    public final TextView containsWayBill;
    public final TextView content;
    public final TextView email;
    public final TextView leixing;
    public final View line;
    public final TextView look;
    private InvoiceDetailViewModel model;
    private final LinearLayout rootLayout;
    public final TextView next;
    public final TextView phone;
    public final TextView price;
    public final TextView sendEmail;
    public final TextView taitou;
    public final RecyclerView xrecycleview;
    // bit 0: model changed, bit 1: base title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public InvoiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Local field count 2: id 0 is the model and id 1 is the title.
        super(bindingComponent, root, 2);
        // Sixteen slots: root at 0, title binding at 1, and views at 2 to 15 in the order given by
        // the static table, not the order of the fields.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.applayTime = (TextView) bindings[7];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Links the title binding to this binding as its container.
        this.setContainedBinding(this.baseTitle);
        this.bottomLayout = (LinearLayout) bindings[13];
        this.containsWayBill = (TextView) bindings[10];
        this.content = (TextView) bindings[5];
        this.email = (TextView) bindings[9];
        this.leixing = (TextView) bindings[4];
        // This slot is cast to a plain View, not a TextView.
        this.line = (View) bindings[11];
        this.look = (TextView) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag string after mapping; setRootTag then attaches this binding
        // to root.
        this.rootLayout.setTag(null);
        // next is mapped first among the id'd views, at slot 2, ahead of the detail text fields.
        this.next = (TextView) bindings[2];
        this.phone = (TextView) bindings[8];
        this.price = (TextView) bindings[6];
        this.sendEmail = (TextView) bindings[14];
        this.taitou = (TextView) bindings[3];
        // The list view sits at slot 12 and is cast to RecyclerView; nothing in this class sets
        // its adapter.
        this.xrecycleview = (RecyclerView) bindings[12];
        this.setRootTag(root);
        // Changes the -1 initial flags to 4 and schedules the first pass, which forwards the
        // current model.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits give way to 4, which mask 5 still treats as a reason to push the
            // model.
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

        // Pending work in the title keeps this binding pending after its own flags clear.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                // Only the vm id sets anything; other ids return false, and a wrong-typed value
                // fails this cast.
                this.setModel((InvoiceDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setModel(InvoiceDetailViewModel model) {
        // Registers the model under local id 0 so its callbacks arrive at onChangeModel.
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
                return this.onChangeModel((InvoiceDetailViewModel) object, fieldId);
            case 1:
                return this.onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(InvoiceDetailViewModel model, int fieldId) {
        switch (fieldId) {
            // Only whole-object model changes set bit 0; individual field ids return false.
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
                    // Sets bit 1, which reruns the title but is excluded by mask 5.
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
            // Snapshot and clear happen under one lock, so a change flagged during this pass
            // schedules the next one.
            this.mDirtyFlags = 0L;
        }

        InvoiceDetailViewModel model = this.model;
        // Flags 4 from invalidateAll give 4 & 5 = 4, and flags 3 give 1, so both push the model;
        // flags 2 give 0, so the push is skipped.
        if ((dirtyFlags & 5L) != 0L) {
            this.baseTitle.setViewModel(model);
        }

        // The title's bindings run on every pass, pushed or not.
        executeBindingsOn(this.baseTitle);
    }

    public static InvoiceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout tag triggers a RuntimeException that names the tag it found.
        if (!"layout/activity_invoice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new InvoiceDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The included base_title layout sits under view 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.taitou, 3);
        sViewsWithIds.put(R.id.leixing, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.applayTime, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.email, 9);
        sViewsWithIds.put(R.id.containsWayBill, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.xrecycleview, 12);
        // The bottom layout at 13 is followed by sendEmail at 14 and look at 15, which match the
        // constructor's casts.
        sViewsWithIds.put(R.id.bottomLayout, 13);
        sViewsWithIds.put(R.id.sendEmail, 14);
        sViewsWithIds.put(R.id.look, 15);
    }
}
