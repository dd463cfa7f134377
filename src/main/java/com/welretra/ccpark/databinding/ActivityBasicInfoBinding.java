/*
 * Binds the personal-info screen. The constructor maps 18 views, and a UserInfoViewModel does two
 * things: it is handed to the included base_title binding, and it drives a click listener on the
 * photo row that calls the model's selectPhoto. The setter, onFieldChange and invalidateAll mark
 * bits in mDirtyFlags. executeBindings reads those bits, reuses one PhotoClickListener for every
 * model, and clears the row's listener when the model is null. bind checks the root tag first.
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
import com.welretra.ccpark.viewmodel.UserInfoViewModel;

public class ActivityBasicInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressText;
    public final LinearLayout addressLayout;
    public final BaseTitleBinding baseTitle;
    public final TextView birthdayText;
    public final LinearLayout birthdayLayout;
    public final LinearLayout changePwdLayout;
    public final TextView emailText;
    public final LinearLayout emailLayout;
    public final LinearLayout photoLayout;
    /**
     * Created lazily on the first bind with a non-null model and reused afterwards, only being
     * re-pointed at the current model.
     */
    private PhotoClickListener photoListener;
    private UserInfoViewModel userInfo;
    // bit 1: view model, bit 2: included title, bit 4: full rebind
    private long mDirtyFlags = -1;
    public final TextView loginOutText;
    private final LinearLayout mboundView0;
    public final LinearLayout nickLayout;
    public final TextView nickNameText;
    public final TextView phoneText;
    public final LinearLayout phoneLayout;
    public final TextView sexText;
    public final LinearLayout sexLayout;
    public final ImageView userImage;

    /**
     * Adapts a click on the photo row into a call on the model's selectPhoto, passing the clicked
     * view.
     */
    public static class PhotoClickListener implements View.OnClickListener {
        private UserInfoViewModel value;

        public PhotoClickListener withUserInfo(UserInfoViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller assign the result straight to
            // setOnClickListener, which leaves the row without a listener.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // executeBindings only calls withUserInfo with a non-null model, so value is set
            // before this listener can be attached.
            this.value.selectPhoto(view);
        }
    }

    static {
        sIncludes = new IncludedLayouts(18);
        // The include sits in the root (slot 0), and its binding takes slot 2. Slot 1 is the photo
        // row, and resource ids fill slots 3 through 17.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userImg, 3);
        sViewsWithIds.put(R.id.nickLayout, 4);
        sViewsWithIds.put(R.id.nickName, 5);
        sViewsWithIds.put(R.id.sexLayout, 6);
        sViewsWithIds.put(R.id.sex, 7);
        sViewsWithIds.put(R.id.birthdayLayout, 8);
        sViewsWithIds.put(R.id.birthday, 9);
        sViewsWithIds.put(R.id.phoneLayout, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.emailLayout, 12);
        sViewsWithIds.put(R.id.email, 13);
        sViewsWithIds.put(R.id.addressLayout, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.changePwdLayout, 16);
        sViewsWithIds.put(R.id.loginOut, 17);
    }

    public ActivityBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Two local slots: 0 for the user info model and 1 for baseTitle, matching onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[15];
        this.addressLayout = (LinearLayout) bindings[14];
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.birthdayText = (TextView) bindings[9];
        this.birthdayLayout = (LinearLayout) bindings[8];
        this.changePwdLayout = (LinearLayout) bindings[16];
        this.emailText = (TextView) bindings[13];
        this.emailLayout = (LinearLayout) bindings[12];
        this.photoLayout = (LinearLayout) bindings[1];
        // The photo row keeps a public field and has its mapping tag cleared, like the root below.
        this.photoLayout.setTag(null);
        this.loginOutText = (TextView) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickLayout = (LinearLayout) bindings[4];
        this.nickNameText = (TextView) bindings[5];
        this.phoneText = (TextView) bindings[11];
        this.phoneLayout = (LinearLayout) bindings[10];
        this.sexText = (TextView) bindings[7];
        this.sexLayout = (LinearLayout) bindings[6];
        this.userImage = (ImageView) bindings[3];
        setRootTag(root);
        // Full invalidation at construction makes the first pass clear the photo listener and give
        // the title a null model.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The 4 bit alone passes the 5 mask, so a full rebind reruns both the listener and the
            // title steps.
            this.mDirtyFlags = 4;
        }
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes the title's pending work when this binding's own flags are clear.
        return this.baseTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                // Any other variable id returns false. A value of the wrong type throws on this
                // cast.
                setUserInfo((UserInfoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setUserInfo(UserInfoViewModel userInfo) {
        // Moves the slot-0 observer to the new model before it is stored, so onChangeUserInfo
        // hears only the current model.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((UserInfoViewModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserInfo(UserInfoViewModel UserInfo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Only BR._all marks the model dirty. Any other field id returns false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 2 is outside the 5 mask in executeBindings, so a title change does not
                    // reset the photo listener.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under one lock keep bits set during this pass for the next pass.
            this.mDirtyFlags = 0;
        }
        UserInfoViewModel userInfo = this.userInfo;
        // Stays null when the model is null, so the row's listener is cleared below.
        View.OnClickListener userInfoSelectPhotoAndroidViewViewOnClickListener = null;
        // Example: flags 1 or 4 give a nonzero result and rebuild the listener, while flags 2
        // gives 5 & 2 = 0 and skips this block.
        if ((5 & dirtyFlags) != 0) {
            if (userInfo != null) {
                if (this.photoListener == null) {
                    this.photoListener = new PhotoClickListener();
                }
                // The same listener instance is re-pointed at the current model, so no new object
                // is created per bind.
                userInfoSelectPhotoAndroidViewViewOnClickListener = this.photoListener.withUserInfo(userInfo);
            }
        }
        if ((5 & dirtyFlags) != 0) {
            this.baseTitle.setViewModel(userInfo);
            // Assigns the listener, or null when there is no model, in the same pass that updates
            // the title.
            this.photoLayout.setOnClickListener(userInfoSelectPhotoAndroidViewViewOnClickListener);
        }
        // The title's pending bindings run on every pass.
        executeBindingsOn(this.baseTitle);
    }

    public static ActivityBasicInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or null, throws below.
        if ("layout/activity_basic_info_0".equals(view.getTag())) {
            return new ActivityBasicInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
