/*
 * Binds the activity_set_pwd layout to a SetPasswordVModel that is passed on to the included
 * base_title binding. The password EditText, the delete and eyes images and the sure and title
 * text views are exposed as fields for the caller to wire up. Dirty bits record a changed model, a
 * changed title or a full invalidation. executeBindings consumes them in one locked snapshot,
 * updates the title's model when needed and then runs the title's bindings.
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
import com.welretra.ccpark.viewmodel.SetPasswordVModel;

public class SetPwdActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits inside slot 0 and maps base_title to slot 1, leaving slots 2 to 6 for the
    // id-marked views.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"base_title"},
      new int[] {1},
      new int[] {R.layout.base_title});
    // The view with id title is a plain TextView at slot 2 and is separate from the included
    // base_title binding at slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.pwd, 3);
    sViewsWithIds.put(R.id.delete, 4);
    sViewsWithIds.put(R.id.eyes, 5);
    sViewsWithIds.put(R.id.sure, 6);
  }
  // views
  public final BaseTitleBinding baseTitle;
  public final ImageView delete;
  public final ImageView eyes;
  private final LinearLayout mboundView0;
  public final EditText pwd;
  public final TextView sure;
  public final TextView title;
  // variables
  private SetPasswordVModel pwdModel;
  /**
   * 0x1 means the model changed, 0x2 that the title binding changed, and 0x4 that everything must
   * rebind. The -1 initial value never survives the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;
  
  public SetPwdActivityBinding(DataBindingComponent component, View root) {
    // Observes two local field ids: 0 for the SetPasswordVModel and 1 for the title binding.
    super(component, root, 2);
    final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
    this.baseTitle = (BaseTitleBinding) bindings[1];
    setContainedBinding(this.baseTitle);
    this.delete = (ImageView) bindings[4];
    this.eyes = (ImageView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag then attaches this binding to
    // it.
    this.mboundView0.setTag(null);
    this.pwd = (EditText) bindings[3];
    this.sure = (TextView) bindings[6];
    this.title = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough, because 0x4 alone triggers the model push in
        // executeBindings.
        dirtyFlags = 0x4L;
    }
    // Invalidating the child as well keeps the title from showing stale values after a full
    // rebind.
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
    // The included title's pending state makes the whole binding report pending.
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
          setPwdModel((SetPasswordVModel) variable);
          break;
        default:
          // Unknown variable ids return false. BR.vm must carry a SetPasswordVModel or the cast
          // throws.
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setPwdModel(SetPasswordVModel PwdModel) {
    // Switches the listener to the new model under id 0 first, so its callbacks reach
    // onPwdModelChange.
    updateRegistration(0, PwdModel);
    this.pwdModel = PwdModel;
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
        return onPwdModelChange((SetPasswordVModel) object, fieldId);
      case 1 :
        return onBaseTitleChange((BaseTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onPwdModelChange(SetPasswordVModel PwdModel, int fieldId) {
    switch (fieldId) {
      // Only BR._all counts, because the model reference is all this class reads. Any other field
      // id returns false.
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
      dirtyFlags = this.dirtyFlags;
      // The copy-and-clear happens under the lock, so a change that arrives during binding sets
      // bits for another pass.
      this.dirtyFlags = 0;
    }
    SetPasswordVModel pwdModel = this.pwdModel;
    // 0x5 combines the model bit 0x1 and the full-rebind bit 0x4. For a title-only change the
    // flags are 0x2, and 0x2 & 0x5 = 0, so setViewModel is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      baseTitle.setViewModel(pwdModel);
    }
    // The title's bindings still run, which is how its own 0x2 changes get applied.
    executeBindingsOn(baseTitle);
  }

  public static SetPwdActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only a view tagged as this layout's root and otherwise throws a RuntimeException
    // that shows the tag found.
    if (!"layout/activity_set_pwd_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SetPwdActivityBinding(bindingComponent, view);
  }
}
