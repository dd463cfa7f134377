/*
 * Base for data-bound activities. onCreate builds the subclass's view model by reflection,
 * inflates the layout through data binding, hands the model to the binding's vm variable and gives
 * it this activity as its navigator before initData runs. The navigation and closing methods here
 * reduce to startActivity plus either closeActivity or ActivityUtils.onLeave. The activity is
 * pushed onto ActivityStack in onCreate and removed in onDestroy, and EventBus registration
 * follows isEventBusEnabled at both ends.
 */
package library.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.welretra.ccpark.BR;

import library.App.AppConfig;
import library.tools.core.ActivityStack;
import library.tools.util.ActivityUtils;
import library.view.base.ActivityNavigator;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VM is the concrete model type; getViewModelClass must name a class with an accessible
 * no-argument constructor, because it is created with newInstance.
 */
public abstract class BaseActivity<VM extends BaseVModel> extends AppCompatActivity implements ActivityNavigator, View.OnClickListener {
    protected VM viewModel = null;
    protected Context context;

    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after binding, context, screen size and EventBus setup, so
     * subclasses can use viewModel, context and AppConfig sizes here.
     */
    protected abstract void initData();

    protected abstract Class<VM> getViewModelClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        // Paired with the remove at the start of onDestroy.
        ActivityStack.getInstance().push(this);
        try {
            // Reflective construction; the two checked reflection failures are only printed.
            viewModel = getViewModelClass().newInstance();
            // setContentView both sets the activity's content and returns the generated binding,
            // which the model keeps in bind.
            viewModel.bind = DataBindingUtil.setContentView(this, getLayoutId());
            viewModel.bind.setVariable(BR.vm, viewModel); // 关联ViewModel
            // Lets model code such as toLoginNoPwd navigate through this activity without knowing
            // its class.
            viewModel.setUpdataView(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // setBaseTilte(int) resolves strings through mContext, so it works only after this
        // assignment, not during binding setup above.
        viewModel.mContext = this;
        context = this;
        initScreenSize();
        if (isEventBusEnabled())
            registerEventBus();

        initData();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    protected void initScreenSize() {
        // Filled while either value is still 0. Width goes to screenWidth and height to
        // screenHeight, e.g. 1080x1920 gives 1080 and 1920. The values are not refreshed on
        // rotation.
        if (AppConfig.screenWidth == 0 || AppConfig.screenHeight == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            AppConfig.screenWidth = metrics.widthPixels;
            AppConfig.screenHeight = metrics.heightPixels;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        // Teardown order: the model's onDestroy unsubscribes its composite subscription, then the
        // single subscription field is unsubscribed, then the reference is dropped.
        if (viewModel != null && viewModel.subscription != null) {
            viewModel.onDestroy();
            viewModel.subscription.unsubscribe();
            viewModel = null;
        }
        if (isEventBusEnabled())
            unregisterEventBus();
        super.onDestroy();
    }

    protected void closeActivity() {
        ActivityUtils.onLeave(this);
        finish();
    }

    /**
     * With needFinish true the activity leaves through closeActivity, onLeave then finish;
     * otherwise only onLeave runs and this activity stays in the back stack.
     */
    protected void startAndMaybeFinish(Intent intent, boolean needFinish) {
        startActivity(intent);
        if (needFinish)
            closeActivity();
        else
            ActivityUtils.onLeave(this);
    }


    protected void startNewTaskAndMaybeFinish(Intent intent, boolean needFinish) {
        // CLEAR_TOP with SINGLE_TOP: if the target already runs in the task, the activities above
        // it finish and the existing instance gets the intent through onNewIntent instead of being
        // recreated. The caller's intent object is modified.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if (needFinish)
            closeActivity();
        else
            ActivityUtils.onLeave(this);
    }

    /**
     * The ActivityNavigator methods all reduce to startAndMaybeFinish or closeActivity.
     */
    @Override
    public void navigate(Intent intent, boolean needFinish) {
        startAndMaybeFinish(intent, needFinish);
    }

    public void launchNewTask(Intent intent, boolean needFinish) {

        startNewTaskAndMaybeFinish(intent, needFinish);
    }

    @Override
    public void finishActivity() {
        closeActivity();
    }

    @Override
    public void startActivity(Intent intent, boolean needFinish) {
        navigate(intent, needFinish);
    }

    @Override
    public void closePage() {
        closeActivity();
    }

    @Override
    public void onActionSuccess() {
        closeActivity();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 重写Activity的getResources方法，保证文字大小不随用户的设置改变
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup: a fresh default Configuration, whose fontScale is 1, is
        // applied to the shared Resources before they are returned.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 该Activity是否开启EventBus的注册，默认不注册
     */
    public boolean isEventBusEnabled() {
        // Read in both onCreate and onDestroy; override to return true to receive the subscriber
        // methods below.
        return false;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * When registration is enabled, one posted EventModel reaches all four empty subscribers, each
     * on its own thread mode, so subclasses override only the ones they need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel event) {

    }

    /*******
     * threadMode在主线程中执行  默认是在发布线程中执行
     * 注册了这个类才会执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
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

    public void onBackBtnClick(View view) {
        ActivityUtils.onLeave(this);
        closeActivity();
    }

}
