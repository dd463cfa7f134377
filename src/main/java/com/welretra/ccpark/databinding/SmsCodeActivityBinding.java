/*
 * Binds the activity_sms_code layout to a VerifyCodeVModel and forwards that model to the included
 * base_title binding. The phone and countDown text views, the smsCode EditText, the next button
 * text and the sendAgain LinearLayout are exposed as fields with no expressions bound to them.
 * Model and title changes set dirty bits. executeBindings snapshots and clears them under the
 * lock, resets the title's model when the model or invalidate-all bit is set, and then executes
 * the title binding.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.VerifyCodeVModel;

public class SmsCodeActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root LinearLayout at 0, base_title at 1, and the five id-marked views at 2
    // to 6.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"base_title"},
      new int[] {1},
      new int[] {R.layout.base_title});
    sViewsWithIds = new SparseIntArray();
    // In this layout phone maps to a TextView, so the cast in the constructor expects that type at
    // slot 2.
    sViewsWithIds.put(R.id.phone, 2);
    sViewsWithIds.put(R.id.smsCode, 3);
    sViewsWithIds.put(R.id.next, 4);
    sViewsWithIds.put(R.id.sendAgain, 5);
    sViewsWithIds.put(R.id.countDown, 6);
  }
  // views
  public final BaseTitleBinding baseTitle;
  public final TextView countDown;
  private final LinearLayout mboundView0;
  public final TextView next;
  public final TextView phone;
  public final LinearLayout sendAgain;
  public final EditText smsCode;
  // variables
  private VerifyCodeVModel smsCodeModel;
  /**
   * 0x1 marks the model, 0x2 the title binding and 0x4 a full rebind. The -1 start value is
   * replaced when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;
  
  public SmsCodeActivityBinding(DataBindingComponent component, View root) {
    // Observes two local field ids: 0 for the VerifyCodeVModel and 1 for the title binding.
    super(component, root, 2);
    final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
    this.baseTitle = (BaseTitleBinding) bindings[1];
    setContainedBinding(this.baseTitle);
    this.countDown = (TextView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping, before setRootTag attaches this binding to the
    // root.
    this.mboundView0.setTag(null);
    this.next = (TextView) bindings[4];
    this.phone = (TextView) bindings[2];
    this.sendAgain = (LinearLayout) bindings[5];
    this.smsCode = (EditText) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to 0x4 outright, since that bit alone forces the model push.
        dirtyFlags = 0x4L;
    }
    // The title is invalidated with its parent so both rebind together.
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
    // A title with pending work makes this binding report pending too.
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
          setSmsCodeModel((VerifyCodeVModel) variable);
          break;
        default:
          // Returns false for ids other than BR.vm. A value of the wrong type for BR.vm fails the
          // cast.
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setSmsCodeModel(VerifyCodeVModel SmsCodeModel) {
    // Registering under id 0 before storing the model sends its callbacks to onSmsCodeModelChange.
    updateRegistration(0, SmsCodeModel);
    this.smsCodeModel = SmsCodeModel;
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
        return onSmsCodeModelChange((VerifyCodeVModel) object, fieldId);
      case 1 :
        return onBaseTitleChange((BaseTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onSmsCodeModelChange(VerifyCodeVModel SmsCodeModel, int fieldId) {
    switch (fieldId) {
      // Only BR._all sets the model bit. Single-property changes return false and trigger no
      // rebind.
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
      // The read-and-clear is done under the lock so a concurrent change leaves bits set for the
      // next pass.
      this.dirtyFlags = 0;
    }
    VerifyCodeVModel smsCodeModel = this.smsCodeModel;
    // 0x5 is the model bit 0x1 plus the full-rebind bit 0x4. After setSmsCodeModel the flags are
    // 0x1, and 0x1 & 0x5 = 1, so the title gets the model. A title-only 0x2 gives 0.
    if ((dirtyFlags & 0x5L) != 0) {
      baseTitle.setViewModel(smsCodeModel);
    }
    // The title's own bindings are executed every pass, independent of the mask above.
    executeBindingsOn(baseTitle);
  }

  public static SmsCodeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws a RuntimeException naming the tag unless the view is tagged as this layout's root. A
    // null tag fails the check too.
    if (!"layout/activity_sms_code_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SmsCodeActivityBinding(bindingComponent, view);
  }
}
