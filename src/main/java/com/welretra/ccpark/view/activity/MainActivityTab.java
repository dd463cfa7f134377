/*
 * Home screen with a left slide-out drawer and a tab area. initData binds the layout, makes this
 * activity the click listener for every drawer menu item, and hands a one-fragment list to
 * FragmentSwitcher, which places fragments in tab_content according to tabGroup. Event-bus
 * messages open the drawer, update the drawer's nickname or phone, or trigger a login. onResume
 * refills the drawer header from SharedPrefs. Pressing back exits the app only if it is pressed
 * twice within two seconds.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.FragmentSwitcher;
import com.welretra.ccpark.view.fragment.tabFragment.Tab_HomePage;
import com.welretra.ccpark.viewmodel.MainTabVModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import library.tools.ToastUtils;
import library.tools.glide.CircleCrop;
import library.tools.glide.GlideHelper;
import library.tools.core.ActivityStack;
import library.tools.core.SharedPrefs;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class MainActivityTab extends BaseActivity<MainTabVModel> {
    /**
     * Fragments passed to FragmentSwitcher; only the home-page tab is added, in initData.
     */
    public List<Fragment> fragmentList = new ArrayList<Fragment>();
    private FragmentSwitcher tabAdapter;
    /**
     * Static, so shared by all instances; confirmExit sets it on the first back press and a timer
     * clears it 2000 ms later.
     */
    private static Boolean exitPending = false;

    @Override
    protected Class getViewModelClass() {
        return MainTabVModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initData() {
        // Replaces viewModel.bind with the binding returned by setContentView on this layout, so
        // every view reference below comes from this binding.
        viewModel.bind = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        viewModel.bind.leftslideBinding.mWallet.setOnClickListener(this);
        viewModel.bind.leftslideBinding.mMonthCard.setOnClickListener(this);
        viewModel.bind.leftslideBinding.myCoupon.setOnClickListener(this);
        viewModel.bind.leftslideBinding.myCar.setOnClickListener(this);
        viewModel.bind.leftslideBinding.parkRecord.setOnClickListener(this);
        viewModel.bind.leftslideBinding.invoiceManage.setOnClickListener(this);
        viewModel.bind.leftslideBinding.myCollection.setOnClickListener(this);
        viewModel.bind.leftslideBinding.userInfo.setOnClickListener(this);
        viewModel.bind.leftslideBinding.set.setOnClickListener(this);
        fragmentList.add(new Tab_HomePage());
        // The switcher gets the fragment list, the container id and the radio group, and it
        // reports the checked tab index to the extra listener below.
        tabAdapter = new FragmentSwitcher(this, fragmentList, R.id.tab_content, viewModel.bind.tabGroup);
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentSwitcher.ExtraCheckedListener() {
            @Override
            public void onExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                System.out.println("Extra---- " + index + " checked!!! ");
                switch (index) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                }
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        // Types 3 and 5 cast eventData to String, so senders of those types must post a String or
        // the cast throws ClassCastException.
        switch (eventModel.eventType) {
            case 1:
                viewModel.bind.drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case 3:
                String nickName = (String) eventModel.eventData;
                viewModel.bind.leftslideBinding.nickname.setText(nickName);
                break;
            case 5:
                String phone = (String) eventModel.eventData;
                viewModel.bind.leftslideBinding.phone.setText(phone);
                break;
            case 12:
                viewModel.login();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer header is refilled from stored values on every resume, so values saved by
        // other screens appear on return.
        viewModel.bind.leftslideBinding.nickname.setText(SharedPrefs.getString("nickname"));
        viewModel.bind.leftslideBinding.phone.setText(SharedPrefs.getString("phone"));
        viewModel.bind.leftslideBinding.creditScore.setText(SharedPrefs.getString("creditScore"));
        GlideHelper.loadImage(context, SharedPrefs.getString("image"), viewModel.bind.leftslideBinding.headImage, R.mipmap.ipg_head, new CircleCrop(context));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case closes the drawer before navigating, so the drawer is not left open when the
        // user comes back.
        switch (v.getId()) {
            //个人信息
            case R.id.userInfo:
                viewModel.bind.drawerLayout.closeDrawers();
                navigate(new Intent(context, BasicInfoActivity.class), false);
                break;
            //我的钱包
            case R.id.mWallet:
                viewModel.bind.drawerLayout.closeDrawers();
                navigate(new Intent(MainActivityTab.this, MyWalletOneActivity.class), false);
                break;
            //我的月卡
            case R.id.mMonthCard:
                viewModel.bind.drawerLayout.closeDrawers();
                navigate(new Intent(MainActivityTab.this, MyMonthCardActivity.class), false);
                break;
            //我的优惠券
            case R.id.myCoupon:
                viewModel.bind.drawerLayout.closeDrawers();
                Intent intent = new Intent(MainActivityTab.this, MyCouponActivity.class);
                // fromActivity marks the caller for the target screen: 20 here, 17 for cars and 16
                // for parking records. MyCouponActivity and MyCarActivity use those same numbers
                // as their defaults.
                intent.putExtra("fromActivity",20);
                navigate(intent, false);
                break;
            //我的车辆
            case R.id.myCar:
                viewModel.bind.drawerLayout.closeDrawers();
                Intent intent1 = new Intent(MainActivityTab.this, MyCarActivity.class);
                intent1.putExtra("fromActivity",17);
                navigate(intent1, false);
                break;
            //停车纪录
            case R.id.parkRecord:
                viewModel.bind.drawerLayout.closeDrawers();
                Intent intent2 = new Intent(MainActivityTab.this, ParkingRecordActivity.class);
                intent2.putExtra("fromActivity",16);
                navigate(intent2, false);
                break;
            //发票管理
            case R.id.invoiceManage:
                viewModel.bind.drawerLayout.closeDrawers();
                navigate(new Intent(MainActivityTab.this, InvoiceManageActivity.class), false);
                break;
            //我的收藏
            case R.id.myCollection:
                viewModel.bind.drawerLayout.closeDrawers();
                navigate(new Intent(MainActivityTab.this, MyCollectionActivity.class), false);
                break;
            //设置
            case R.id.set:
                viewModel.bind.drawerLayout.closeDrawers();
                navigate(new Intent(MainActivityTab.this, SetingActivity.class), false);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour never finishes this screen; only
        // confirmExit can end the app.
        confirmExit();
    }

    /**
     * 两次后退退出程序
     */
    private void confirmExit() {
        // Trace: the first press sets the flag, shows a toast and starts a 2000 ms timer. A second
        // press before the timer fires calls exitApp. A press after the timer has cleared the flag
        // starts the cycle again.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showToast("再按一次退出程序");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            ActivityStack.getInstance().exitApp();
        }
    }
}
