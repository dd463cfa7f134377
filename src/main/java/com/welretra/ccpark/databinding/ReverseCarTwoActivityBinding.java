/*
 * Binds the activity_reverse_car_two layout to a CarInfoVModel, held in the field
 * reverseCarTwoModel, and passes that model on to the included base_title binding. The two text
 * views and the ImageView are exposed as fields with no expressions bound to them. Dirty bits
 * record a model change, a title change or a full invalidation. executeBindings snapshots and
 * clears those bits under the lock, hands the title the model when the model or invalidate-all bit
 * is set, and then executes the title's bindings.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.CarInfoVModel;

public class ReverseCarTwoActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds one base_title include, which becomes slot 1. The ku, parkNo and image views
    // follow at slots 2 to 4.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"base_title"},
      new int[] {1},
      new int[] {R.layout.base_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ku, 2);
    sViewsWithIds.put(R.id.parkNo, 3);
    sViewsWithIds.put(R.id.image, 4);
  }
  // views
  public final BaseTitleBinding baseTitle;
  public final ImageView image;
  public final TextView ku;
  private final LinearLayout mboundView0;
  public final TextView parkNo;
  // variables
  private CarInfoVModel reverseCarTwoModel;
  /**
   * Bit 0x1 marks the model, 0x2 the title binding and 0x4 a full rebind. The constructor's
   * invalidateAll replaces the -1 start value.
   */
  private long dirtyFlags = -1;
  
  public ReverseCarTwoActivityBinding(DataBindingComponent component, View root) {
    // Two observed local field ids: 0 for the CarInfoVModel and 1 for the title binding.
    super(component, root, 2);
    final Object[] bindings = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
    this.baseTitle = (BaseTitleBinding) bindings[1];
    setContainedBinding(this.baseTitle);
    this.image = (ImageView) bindings[4];
    this.ku = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root LinearLayout's layout tag once the slots are mapped, before setRootTag
    // attaches this binding.
    this.mboundView0.setTag(null);
    this.parkNo = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier bits with 0x4, which already covers every binding this class
        // makes.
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
    // Work still pending in the title makes this binding report pending as well.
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
          setReverseCarTwoModel((CarInfoVModel) variable);
          break;
        default:
          // Returns false for any variable id except BR.vm. A value of the wrong type under BR.vm
          // fails the cast.
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setReverseCarTwoModel(CarInfoVModel ReverseCarTwoModel) {
    // Registering before the reference is stored means later notifications from this model arrive
    // as onFieldChange case 0.
    updateRegistration(0, ReverseCarTwoModel);
    this.reverseCarTwoModel = ReverseCarTwoModel;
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
        return onReverseCarTwoModelChange((CarInfoVModel) object, fieldId);
      case 1 :
        return onBaseTitleChange((BaseTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onReverseCarTwoModelChange(CarInfoVModel ReverseCarTwoModel, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change marks the model dirty. Other property ids return false and
      // request no rebind.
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
      // Reading and zeroing the bits together under the lock keeps a concurrent change for the
      // next pass.
      this.dirtyFlags = 0;
    }
    CarInfoVModel reverseCarTwoModel = this.reverseCarTwoModel;
    // 0x5 is the model bit 0x1 plus the full-rebind bit 0x4. For example, after
    // setReverseCarTwoModel the flags are 0x1, and 0x1 & 0x5 = 1, so the title gets the model. A
    // title-only change gives 0x2 & 0x5 = 0.
    if ((dirtyFlags & 0x5L) != 0) {
      baseTitle.setViewModel(reverseCarTwoModel);
    }
    // The title's own bindings are run on each pass, including passes where its model was not
    // reset.
    executeBindingsOn(baseTitle);
  }

  public static ReverseCarTwoActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws a RuntimeException naming the tag unless the view carries this layout's root tag. A
    // null tag also fails.
    if (!"layout/activity_reverse_car_two_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ReverseCarTwoActivityBinding(bindingComponent, view);
  }
}
