/*
 * Binds the activity_reverse_car layout to a ReverseCarVModel. It exposes the plate input, the
 * XRecyclerView and other id-marked views as fields, and it wraps two included layouts, base_title
 * and empty_layout. Only the title binding receives the model. Both included bindings are
 * invalidated, checked for pending work and executed along with this one. Dirty bits record which
 * of the model, the title, the empty layout or the whole tree changed, and executeBindings
 * consumes them in one locked snapshot.
 */
package com.welretra.ccpark.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ReverseCarVModel;

import library.tools.viewWidget.carInputView.LicensePlateView;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ReverseCarActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the inner LinearLayout, contains two includes: base_title at slot 2 and empty_layout
    // at slot 3.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(1, 
      new String[] {"base_title", "empty_layout"},
      new int[] {2, 3},
      new int[] {R.layout.base_title, R.layout.empty_layout});
    // Id-marked views take slots 4 to 8. The fields plateView and recyclerView hold the views with
    // ids mPlateView and xrecycleview.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardNumber, 4);
    sViewsWithIds.put(R.id.carType, 5);
    sViewsWithIds.put(R.id.mPlateView, 6);
    sViewsWithIds.put(R.id.sure, 7);
    sViewsWithIds.put(R.id.xrecycleview, 8);
  }
  // views
  public final EmptyLayoutBinding emptyLayout;
  public final BaseTitleBinding baseTitle;
  public final TextView carType;
  public final TextView cardNumber;
  public final RelativeLayout mboundView0;
  public final LicensePlateView plateView;
  private final LinearLayout mboundView1;
  public final TextView sure;
  public final XRecyclerView recyclerView;
  // variables
  private ReverseCarVModel reverseCarModel;
  /**
   * Bits: 0x1 model, 0x2 title binding, 0x4 empty layout binding, 0x8 rebind everything. The
   * initial -1 is replaced by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1;
  
  public ReverseCarActivityBinding(DataBindingComponent component, View root) {
    // Three observed local field ids: 0 for the model, 1 for the title binding and 2 for the empty
    // layout binding.
    super(component, root, 3);
    // Fills 9 slots: the root RelativeLayout at 0, the inner LinearLayout at 1, the two included
    // bindings, then the five id-marked views.
    final Object[] bindings = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
    this.emptyLayout = (EmptyLayoutBinding) bindings[3];
    setContainedBinding(this.emptyLayout);
    this.baseTitle = (BaseTitleBinding) bindings[2];
    setContainedBinding(this.baseTitle);
    this.carType = (TextView) bindings[5];
    this.cardNumber = (TextView) bindings[4];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Both the root and the inner LinearLayout have their layout tags cleared after mapping.
    this.mboundView0.setTag(null);
    this.plateView = (LicensePlateView) bindings[6];
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.sure = (TextView) bindings[7];
    this.recyclerView = (XRecyclerView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The invalidate-all bit here is 0x8, one place higher than in layouts with a single
        // include, because 0x4 belongs to the empty layout.
        dirtyFlags = 0x8L;
    }
    baseTitle.invalidateAll();
    // Both included bindings are invalidated too, so the whole tree rebinds in one pass.
    emptyLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (baseTitle.hasPendingBindings()) {
        return true;
    }
    // Returns true as soon as either included binding still has pending work.
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      switch (variableId) {
        case BR.vm :
          setReverseCarModel((ReverseCarVModel) variable);
          break;
        default:
          // Ids other than BR.vm return false and leave the model unchanged.
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setReverseCarModel(ReverseCarVModel ReverseCarModel) {
    // Moves the change listener to the new model under local field id 0 before the reference is
    // stored.
    updateRegistration(0, ReverseCarModel);
    this.reverseCarModel = ReverseCarModel;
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
        return onReverseCarModelChange((ReverseCarVModel) object, fieldId);
      case 1 :
        return onBaseTitleChange((BaseTitleBinding) object, fieldId);
      case 2 :
        return onEmptyLayoutChange((EmptyLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onReverseCarModelChange(ReverseCarVModel ReverseCarModel, int fieldId) {
    switch (fieldId) {
      // A single-property notification returns false. Only BR._all sets the model bit, since
      // executeBindings uses only the model reference.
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
  private boolean onEmptyLayoutChange(EmptyLayoutBinding EmptyLayout, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // The empty layout's whole-object change sets 0x4, a bit that executeBindings does not
          // test. Its own bindings still run through executeBindingsOn on every pass.
          dirtyFlags |= 0x4L;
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
      // The snapshot is taken and cleared under the lock, so a change that lands mid-pass sets new
      // bits rather than being lost.
      this.dirtyFlags = 0;
    }
    ReverseCarVModel reverseCarModel = this.reverseCarModel;
    // 0x9 is the model bit 0x1 plus the invalidate-all bit 0x8. A change from the empty layout
    // alone gives 0x4 & 0x9 = 0, so the title keeps the model it already has.
    if ((dirtyFlags & 0x9L) != 0) {
      baseTitle.setViewModel(reverseCarModel);
    }
    // The title's bindings run before the empty layout's, and the empty layout gets no variable
    // from this class.
    executeBindingsOn(baseTitle);
    executeBindingsOn(emptyLayout);
  }

  public static ReverseCarActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's root is accepted. Any other tag, or none, ends in a
    // RuntimeException that names the tag.
    if (!"layout/activity_reverse_car_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ReverseCarActivityBinding(bindingComponent, view);
  }
}
