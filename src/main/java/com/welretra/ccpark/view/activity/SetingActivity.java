/*
 * Settings screen. It sets the title, asks the view model to fill its list, and shows the app
 * version. Feedback opens its own screen. About and help both open the shared web view with a
 * title and URL taken from the view model. Share opens a share popup, call opens the dialer with
 * the view model's hotline, and the reminder switch only shows a toast.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.welretra.ccpark.R;
import com.welretra.ccpark.tools.ShareUtils;
import com.welretra.ccpark.viewmodel.SettingVModel;

import library.App.ShareUrls;
import library.tools.ToastUtils;
import library.tools.util.VersionUtils;
import library.view.BaseActivity;

public class SetingActivity extends BaseActivity<SettingVModel> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener{


    @Override
    protected Class<SettingVModel> getViewModelClass() {
        return SettingVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("设置");
        viewModel.setList();
        // The version name is prefixed with "V", so a version name of 2.1 shows as "V2.1".
        viewModel.bind.curVersion.setText("V"+ VersionUtils.getVersionName(this));

        viewModel.bind.switchButton.setOnCheckedChangeListener(this);
        viewModel.bind.feedBack.setOnClickListener(this);
        viewModel.bind.aboutUs.setOnClickListener(this);
        viewModel.bind.share.setOnClickListener(this);
        viewModel.bind.call.setOnClickListener(this);
        viewModel.bind.useHelp.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }




    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b){
            ToastUtils.showToast("开启消息提醒");
        }else {
            ToastUtils.showToast("关闭消息提醒");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.feedBack:
                navigate(new Intent(this, FeedBackActivity.class), false);
                break;
            case R.id.aboutUs:
                // About and help reuse one web view screen and differ only in the "webViewTitle"
                // and "webViewUrl" extras read from the view model.
                Intent aboutUs = new Intent(context, CommonWebView.class);
                aboutUs.putExtra("webViewTitle", viewModel.adoutUsTitle);
                aboutUs.putExtra("webViewUrl", viewModel.adoutUsUrl);
                navigate(aboutUs, false);
                break;
            case R.id.useHelp:
                Intent useHelp = new Intent(context, CommonWebView.class);
                useHelp.putExtra("webViewTitle", viewModel.helpTitle);
                useHelp.putExtra("webViewUrl", viewModel.helpUrl);
                navigate(useHelp, false);
                break;
            case R.id.share:
                // The popup is anchored on the root view and receives the app share URL, a fixed
                // image URL, a title and a description text.
                ShareUtils.showSharePopup(viewModel.bind.getRoot(), ShareUrls.shareUrl, "http://pic21.photophoto.cn/20111216/0037037176183977_b.jpg", "分享",
                        "邀请注册");
                break;
            case R.id.call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +viewModel.hotPhone));
                // NEW_TASK lets the dialer open in its own task instead of this screen's.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
