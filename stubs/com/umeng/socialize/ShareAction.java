// Stand-in for the Umeng share SDK's ShareAction (a share service). share() asks the PackageManager whether the
// platform's app (WeChat com.tencent.mm, QQ com.tencent.mobileqq) is installed. Not installed (as under
// Robolectric): onStart, then onError with a Throwable whose message is NOT_INSTALLED ("没有安装应用"), which
// ShareUtils turns into the toast 请安装微信 / 请安装QQ. Installed: onStart, then onResult (the share app takes over).
// The listener is called on the main thread, after share() returns.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.c.b;
import com.umeng.socialize.media.i;

public class ShareAction {

    public static final String NOT_INSTALLED = "没有安装应用";

    private final Activity activity;
    private b platform;
    private i web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(b platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(i web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final b target = platform;
        final boolean installed = isInstalled(target.getAppPackage());
        final UMShareListener callback = listener;
        // With no listener this stub does nothing, whereas Umeng's share still hands off to the
        // platform app.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(target);
                if (installed) {
                    callback.onResult(target);
                } else {
                    callback.onError(target, new Throwable(NOT_INSTALLED));
                }
            }
        });
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
