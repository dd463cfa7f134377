/*
 * Binds the activity_seting layout to a SettingVModel and passes that model to the included
 * base_title binding. The other rows are exposed as fields with no expressions bound to them: the
 * UISwitchButton, the version, feedback, about, help, custom phone and share text views, and the
 * call LinearLayout. Changes to the model or the title set dirty bits. executeBindings reads and
 * clears them under the instance lock, gives the title the model when the model or invalidate-all
 * bit is set, and then executes the title.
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
import com.welretra.ccpark.tools.switchbutton.UISwitchButton;
import com.welretra.ccpark.viewmodel.SettingVModel;

public class SettingActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: the root LinearLayout at 0, the base_title include at 1, and eight id-marked
    // views at 2 to 9.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(0, 
      new String[] {"base_title"},
      new int[] {1},
      new int[] {R.layout.base_title});
    // The call view is a LinearLayout and switchButton is a UISwitchButton, and the casts in the
    // constructor depend on these types.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switchButton, 2);
    sViewsWithIds.put(R.id.curVersion, 3);
    sViewsWithIds.put(R.id.feedBack, 4);
    sViewsWithIds.put(R.id.aboutUs, 5);
    sViewsWithIds.put(R.id.useHelp, 6);
    sViewsWithIds.put(R.id.call, 7);
    sViewsWithIds.put(R.id.customPhone, 8);
    sViewsWithIds.put(R.id.share, 9);
  }
  // views
  public final TextView aboutUs;
  public final BaseTitleBinding baseTitle;
  public final LinearLayout call;
  public final TextView curVersion;
  public final TextView customPhone;
  public final TextView feedBack;
  private final LinearLayout mboundView0;
  public final TextView share;
  public final UISwitchButton switchButton;
  public final TextView useHelp;
  // variables
  private SettingVModel settingModel;
  /**
   * Bit 0x1 is the model, 0x2 the title binding and 0x4 a full rebind. invalidateAll replaces the
   * -1 start value during construction.
   */
  private long dirtyFlags = -1;
  
  public SettingActivityBinding(DataBindingComponent component, View root) {
    // Two observed local field ids: 0 for the SettingVModel and 1 for the included title.
    super(component, root, 2);
    // Each slot index in the maps above is the index into the returned array that the assignments
    // below read from.
    final Object[] bindings = mapBindings(component, root, 10, sIncludes, sViewsWithIds);
    this.aboutUs = (TextView) bindings[5];
    this.baseTitle = (BaseTitleBinding) bindings[1];
    setContainedBinding(this.baseTitle);
    this.call = (LinearLayout) bindings[7];
    this.curVersion = (TextView) bindings[3];
    this.customPhone = (TextView) bindings[8];
    this.feedBack = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag once mapping is done, and setRootTag then attaches this binding
    // to the root.
    this.mboundView0.setTag(null);
    this.share = (TextView) bindings[9];
    this.switchButton = (UISwitchButton) bindings[2];
    this.useHelp = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any earlier bits are dropped, because 0x4 already makes executeBindings push the model.
        dirtyFlags = 0x4L;
    }
    // The included title is invalidated too, so it rebinds in the same pass as its parent.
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
    // Pending work in the title counts as pending for this binding.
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
          setSettingModel((SettingVModel) variable);
          break;
        default:
          // Returns false for any id except BR.vm. A non-SettingVModel value under BR.vm fails the
          // cast.
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setSettingModel(SettingVModel SettingModel) {
    // The listener is moved to the new model under id 0 before the field is assigned, so its
    // callbacks route to onSettingModelChange.
    updateRegistration(0, SettingModel);
    this.settingModel = SettingModel;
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
        return onSettingModelChange((SettingVModel) object, fieldId);
      case 1 :
        return onBaseTitleChange((BaseTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onSettingModelChange(SettingVModel SettingModel, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change marks the model dirty, since the reference is all
      // executeBindings uses. Any other field id returns false.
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
      // Zeroing the flags in the same locked block as the read means a change that lands mid-pass
      // sets bits for a later pass.
      this.dirtyFlags = 0;
    }
    SettingVModel settingModel = this.settingModel;
    // 0x5 is the model bit plus the full-rebind bit. After the constructor the flags are 0x4, and
    // 0x4 & 0x5 = 4, so the title receives the model. A title-only 0x2 does not match.
    if ((dirtyFlags & 0x5L) != 0) {
      baseTitle.setViewModel(settingModel);
    }
    // Runs the title's bindings on every pass, whether or not its model was just set.
    executeBindingsOn(baseTitle);
  }

  public static SettingActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged "layout/activity_seting_0" is accepted. Any other tag, or none, throws a
    // RuntimeException that names the tag.
    if (!"layout/activity_seting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SettingActivityBinding(bindingComponent, view);
  }
}
