/*
 * Binds the activity_regist layout to a RegisterPhoneVModel and passes that model on to an
 * included base_title binding. The constructor maps the inflated view tree into fields and calls
 * invalidateAll, which schedules the first executeBindings pass. Setting the model, or a
 * whole-object change notification from it or from the title, sets a bit in dirtyFlags.
 * executeBindings takes and clears those bits under the instance lock, gives the title the model
 * when needed, and then runs the title binding's own pending work.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.RegisterPhoneVModel;

import library.tools.viewWidget.CustomEditTextRight;

public class RegisterActivityBinding extends ViewDataBinding {
  /**
   * Records that slot 0, the root LinearLayout, contains one base_title include, which mapBindings
   * puts at slot 1.
   */
  private static final IncludedLayouts sIncludes;
  /**
   * Maps layout ids to their slots in the bindings array, slots 2 to 5 here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
      new String[] {"base_title"},
      new int[] {1},
      new int[] {R.layout.base_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone, 2);
    sViewsWithIds.put(R.id.getCode, 3);
    sViewsWithIds.put(R.id.tongyi, 4);
    sViewsWithIds.put(R.id.xieyi, 5);
  }
  // views
  public final BaseTitleBinding baseTitle;
  public final TextView getCode;
  private final LinearLayout mboundView0;
  public final CustomEditTextRight phone;
  public final TextView tongyi;
  public final TextView xieyi;
  // variables
  private RegisterPhoneVModel registerModel;
  /**
   * Bit 0x1 means the model changed, 0x2 that the title binding reported a change, and 0x4 that
   * everything must be rebound. The -1 start value is overwritten by invalidateAll in the
   * constructor.
   */
  private long dirtyFlags = -1;
  
  public RegisterActivityBinding(DataBindingComponent component, View root) {
    // The 2 is the number of observed local field ids: 0 for the model and 1 for the title
    // binding, matching the cases in onFieldChange.
    super(component, root, 2);
    // Returns an array of 6 entries indexed by slot: the root view, the included binding, then the
    // id-marked views.
    final Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);
    this.baseTitle = (BaseTitleBinding) bindings[1];
    setContainedBinding(this.baseTitle);
    this.getCode = (TextView) bindings[3];
    this.phone = (CustomEditTextRight) bindings[2];
    this.tongyi = (TextView) bindings[4];
    this.xieyi = (TextView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view after the root's layout tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 on its own already makes executeBindings push the
        // model.
        dirtyFlags = 0x4L;
    }
    // Invalidates the included title as well, so it rebinds in the same pass.
    baseTitle.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts as pending work for this binding.
    if (baseTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      switch (variableId) {
        case BR.vm :
          setRegisterModel((RegisterPhoneVModel) variable);
          break;
        default:
          // Any id other than BR.vm returns false, so the caller can tell the variable is not part
          // of this layout. A non-RegisterPhoneVModel value for BR.vm fails the cast.
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setRegisterModel(RegisterPhoneVModel RegisterModel) {
    // Registers the new model under local field id 0 before storing it, so its change callbacks
    // reach onFieldChange case 0.
    updateRegistration(0, RegisterModel);
    this.registerModel = RegisterModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRegisterModelChange((RegisterPhoneVModel) object, fieldId);
      case 1 :
        return onBaseTitleChange((BaseTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onRegisterModelChange(RegisterPhoneVModel RegisterModel, int fieldId) {
    switch (fieldId) {
      // Only BR._all marks the model dirty. A single-property notification returns false and
      // schedules nothing, since executeBindings reads only the model reference.
      case BR._all: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onBaseTitleChange(BaseTitleBinding BaseTitle, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a change that arrives during the
      // pass sets fresh bits for a later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RegisterPhoneVModel registerModel = this.registerModel;
    // 0x5 is the model bit plus the invalidate-all bit. After the constructor the flags are 0x4,
    // and 0x4 & 0x5 = 4, so the title gets the model. A title-only change gives 0x2 & 0x5 = 0 and
    // skips the call.
    if ((dirtyFlags & 0x5L) != 0) {
      baseTitle.setViewModel(registerModel);
    }
    // Runs the included title's bindings on every pass, whichever bits were set.
    executeBindingsOn(baseTitle);
  }

  public static RegisterActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only a view tagged as this layout's root. Any other tag, or none, throws a
    // RuntimeException that names the tag.
    if (!"layout/activity_regist_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RegisterActivityBinding(bindingComponent, view);
  }
}
