/*
 * Observable base for view models that BaseActivity or BaseFragment creates reflectively and fills
 * with a context, a binding and a navigator. The title is a bindable property that notifies
 * BR.baseTilte on change; the left and right button flags change without notification. onDestroy
 * unsubscribes mCompositeSubscription, so Rx work added to it ends with the screen. toLoginNoPwd
 * keeps lat, lng and hasLocPre across a preference wipe and opens LoginActivity through the
 * navigator that was set.
 */
package library.viewModel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.view.activity.LoginActivity;

import java.io.Serializable;

import library.tools.core.SharedPrefs;
import library.view.base.ActivityNavigator;
import library.view.base.IntentNavigator;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseVModel<B extends ViewDataBinding> extends BaseObservable implements Serializable {
    public Context mContext;
    public B bind;
    public Subscription subscription;
    /**
     * The creating activity sets updataView; the creating fragment sets updataFragmnetView.
     */
    protected ActivityNavigator updataView;
    protected IntentNavigator updataFragmnetView;
    private String baseTilte;
    private boolean isLeftBtnShow = true;
    private boolean isRightBtnShow;
    /**
     * Once unsubscribed in onDestroy, anything later added to it is unsubscribed at once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Bindable
    public String getBaseTilte() {
        return baseTilte;
    }

    public void setBaseTilte(String baseTilte) {
        this.baseTilte = baseTilte;
        notifyPropertyChanged(BR.baseTilte);
    }

    /**
     * Resolves a string resource through mContext, so it needs the host to have set mContext
     * first.
     */
    public void setBaseTilte(int baseTilte) {
        this.baseTilte = mContext.getString(baseTilte);
        notifyPropertyChanged(BR.baseTilte);
    }

    public boolean isLeftBtnShow() {
        return isLeftBtnShow;
    }

    public void setLeftBtnShow(boolean leftBtnShow) {
        isLeftBtnShow = leftBtnShow;
    }

    public boolean isRightBtnShow() {
        return isRightBtnShow;
    }

    public void setRightBtnShow(boolean rightBtnShow) {
        isRightBtnShow = rightBtnShow;
    }

    public void setUpdataView(ActivityNavigator updata) {
        this.updataView = updata;
    }

    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
    }

    public void setUpdataFragmentView(IntentNavigator updata) {
        this.updataFragmnetView = updata;
    }

    public void onTitleBtnClick(View view) {
    }


    public void toLoginNoPwd() {
        String lat = SharedPrefs.getString("lat");
        String lng = SharedPrefs.getString("lng");
        int hasLocPre = SharedPrefs.getInt("hasLocPre");
        SharedPrefs.clearAll();
        SharedPrefs.saveLoginValue("lat", lat);
        SharedPrefs.saveLoginValue("lng", lng);
        SharedPrefs.saveInt("hasLocPre", hasLocPre);
        // The activity navigator is used when set; otherwise the fragment navigator is used.
        if (updataView != null)
            updataView.navigate(new Intent(mContext, LoginActivity.class), false);
        else updataFragmnetView.navigate(new Intent(mContext, LoginActivity.class), false);

    }
}
