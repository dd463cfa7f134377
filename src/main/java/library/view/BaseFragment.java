/*
 * Fragment counterpart of the activity base. onCreateView inflates the layout, builds the view
 * model by reflection, binds it to the vm variable and gives it this fragment as its
 * IntentNavigator, then onViewCreated calls initView. Navigation starts activities from the
 * fragment and can finish the host activity. EventBus registration happens in onCreate and removal
 * in onDestroy, both gated by isEventBusEnabled.
 */
package library.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.view.activity.LoginActivity;

import library.tools.core.SharedPrefs;
import library.tools.util.ActivityUtils;
import library.view.base.IntentNavigator;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VM extends BaseVModel> extends Fragment implements IntentNavigator, View.OnClickListener {
    protected Context context;
    protected View rootView;
    /**
     * Built in onCreateView, not onCreate, so it is null before the view exists and after
     * onDestroy.
     */
    protected VM viewModel;

    protected abstract int getLayoutId();

    /**
     * Runs from onViewCreated, after inflateView has set rootView, viewModel and context.
     */
    protected abstract void initView();

    protected abstract Class<VM> getViewModelClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isEventBusEnabled())
            registerEventBus();
    }

    /**
     * Inflates with attachToRoot false and then binds the existing view with DataBindingUtil.bind
     * instead of inflating through the binding; context becomes the host activity at view
     * creation.
     */
    private void inflateView(LayoutInflater inflater, ViewGroup container) {
        try {
            rootView = inflater.inflate(getLayoutId(), container, false);
            viewModel = getViewModelClass().newInstance();
            viewModel.bind = DataBindingUtil.bind(rootView);
            viewModel.bind.setVariable(BR.vm, viewModel); // 关联ViewModel
            viewModel.mContext = context = getActivity();
            viewModel.setUpdataFragmentView(this);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container);
        // A view can have only one parent and the framework attaches the returned view itself, so
        // any existing parent link is removed first.
        ViewGroup mParent = (ViewGroup) rootView.getParent();
        if (mParent != null) {
            mParent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (viewModel != null)
            viewModel.onDestroy();
        viewModel = null;
        context = null;
        if (isEventBusEnabled())
            unregisterEventBus();
        super.onDestroy();
    }


    /**
     * getActivity must be non-null here, so this works only while the fragment is attached.
     */
    public void finishHost(){
        ActivityUtils.onLeave(getActivity());
        getActivity().finish();
    }

    @Override
    public void navigate(Intent intent, boolean needFinish) {
        startActivity(intent);
        if (needFinish)
            finishHost();
        else
            ActivityUtils.onLeave(getActivity());
    }

    @Override
    public void startActivity(Intent intent, boolean needFinish) {
        navigate(intent, needFinish);
    }

    /**
     * 该Fragment是否开启EventBus的注册，默认不注册
     */
    public boolean isEventBusEnabled() {
        // Read in onCreate and onDestroy; override to return true to receive the subscribers
        // below.
        return false;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel event) {

    }

    public void onEvent(EventModel event) {

    }

    /*******
     * threadMode在子线程中执行
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(EventModel event) {
    }

    /*******
     * threadMode 在后台线程执行
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventModel event) {
    }


    /**
     * 清除数据重新登陆
     */
    public void toLoginNoPwd() {
        // The three values are read before clearAll wipes the store and written back after, so
        // location data survives the logout while the other cleared keys do not.
        String lat = SharedPrefs.getString("lat");
        String lng = SharedPrefs.getString("lng");
        int hasLocPre = SharedPrefs.getInt("hasLocPre");
        SharedPrefs.clearAll();
        SharedPrefs.saveLoginValue("lat", lat);
        SharedPrefs.saveLoginValue("lng", lng);
        SharedPrefs.saveInt("hasLocPre", hasLocPre);
        // needFinish is false, so the host activity stays beneath LoginActivity.
        navigate(new Intent(context, LoginActivity.class), false);
    }


}
