/*
 * Wires the camera and album rows to a UserInfoViewModel. The model is registered as observed
 * field 0, its changes set dirty bit 0x1, and executeBindings then attaches or removes the click
 * listeners. Two reusable listener objects hold the current model and forward each click to it.
 * Both setViewModel and a whole-object change notification lead to a rebind that refreshes the
 * listeners.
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
import com.welretra.ccpark.viewmodel.UserInfoViewModel;

/**
 * Binds the pop_photoselect layout. The camera row (slot 1) calls the view model's doCamera and
 * the album row (slot 2) its doPhoto; cancel is found by id in PhotoSelectPopup. Dirty bits: 0x1
 * view model, 0x2 full invalidate.
 */
public class PopPhotoselectBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView camera;
    public final TextView cancel;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    /**
     * Created on the first bind that has a non-null model and reused after that; only the model it
     * holds changes.
     */
    private CameraClickListener cameraListener;
    private PhotoClickListener photoListener;
    private UserInfoViewModel mViewModel;
    /**
     * All bits stay set until the constructor's invalidateAll narrows this to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only cancel has an id here. camera and the album row still get slots 1 and 2 because
        // they carry bound listeners, and their tags are cleared below.
        sViewsWithIds.put(R.id.cancel, 3);
    }

    public PopPhotoselectBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, 0, for the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.camera = (TextView) bindings[1];
        this.camera.setTag(null);
        this.cancel = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                setViewModel((UserInfoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(UserInfoViewModel viewModel) {
        // Registering first means later notifications from this model reach onFieldChange as local
        // field 0; passing null drops the old registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // The OR keeps any pending 0x2 from invalidateAll, so a rebind after both sees 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserInfoViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) marks the listeners dirty. A change of any single
     * property returns false and schedules nothing.
     */
    private boolean onChangeViewModel(UserInfoViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserInfoViewModel viewModel = this.mViewModel;
        // Both stay null for a null model, which removes the listeners.
        View.OnClickListener cameraClick = null;
        View.OnClickListener photoClick = null;
        // Mask 3 covers both bits. Right after construction the flags are 2, and 2 & 3 = 2, so the
        // listeners are set (to null) even before a model arrives.
        if ((3 & dirtyFlags) != 0) {
            if (viewModel != null) {
                if (this.cameraListener == null) {
                    this.cameraListener = new CameraClickListener();
                }
                cameraClick = this.cameraListener.setValue(viewModel);
                if (this.photoListener == null) {
                    this.photoListener = new PhotoClickListener();
                }
                photoClick = this.photoListener.setValue(viewModel);
            }
            // Runs even when the model is null, so clearing the model leaves both rows without
            // listeners.
            this.camera.setOnClickListener(cameraClick);
            this.mboundView2.setOnClickListener(photoClick);
        }
    }

    public static PopPhotoselectBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/pop_photoselect_0".equals(view.getTag())) {
            return new PopPhotoselectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class CameraClickListener implements View.OnClickListener {
        private UserInfoViewModel value;

        /**
         * Returns null for a null model, so the caller removes the listener instead of installing
         * one with no model to call.
         */
        public CameraClickListener setValue(UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this listener is installed, because setValue returns this
            // only for a non-null model.
            this.value.doCamera(view);
        }
    }

    public static class PhotoClickListener implements View.OnClickListener {
        private UserInfoViewModel value;

        public PhotoClickListener setValue(UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Follows the same rule as the camera listener, forwarding the click to doPhoto.
            this.value.doPhoto(view);
        }
    }
}
