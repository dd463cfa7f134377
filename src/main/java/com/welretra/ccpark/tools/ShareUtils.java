/*
 * Shows a share popup at the bottom of the screen and turns each platform button into a web-link
 * share sent through Umeng's ShareAction. Every share reports back to one static listener, which
 * turns the outcome into a toast. share stores the chosen platform in a static field before
 * sending, so the error callback can tell the user which app to install. The popup and the share
 * both use the activity on top of ActivityStack, so they need an activity in the foreground.
 */
package com.welretra.ccpark.tools;

import android.view.Gravity;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.f;
import com.umeng.socialize.media.i;

import library.tools.ToastUtils;
import library.tools.util.LogUtil;
import library.tools.core.ActivityStack;
import library.tools.viewWidget.SharePopup;

public class ShareUtils {

    /**
     * Holds the platform passed to the most recent share call, and onError reads it. A newer share
     * overwrites it, so a late error from an earlier share is judged by the newer platform.
     */
    private static com.umeng.socialize.c.b currentPlatform;

    /**
     * relativeView is only the anchor for the popup. url, thumbUrl, description and title are
     * captured and passed unchanged to share for whichever platform button is tapped.
     */
    public static void showSharePopup(View relativeView, final String url, final String thumbUrl, final String description, final String title) {
        SharePopup sharePopup = new SharePopup(ActivityStack.getInstance().peek(), new SharePopup.ShareListener() {
            @Override
            public void onWeixinShare(View view) {
                share(com.umeng.socialize.c.b.WEIXIN, url, thumbUrl, description, title);
            }

            @Override
            public void onWeixinCircleShare(View view) {
                share(com.umeng.socialize.c.b.WEIXIN_CIRCLE, url, thumbUrl, description, title);
            }

            @Override
            public void onQqShare(View view) {
                share(com.umeng.socialize.c.b.QQ, url, thumbUrl, description, title);
            }

            @Override
            public void onQzoneShare(View view) {
                share(com.umeng.socialize.c.b.QZONE, url, thumbUrl, description, title);
            }

            @Override
            public void onWeiboShare(View view) {
                // Tapping the Weibo button only shows a toast; no share is started.
                ToastUtils.showToast("微博");
            }
        });
        // Bottom gravity with zero offsets puts the popup at the bottom of the window that
        // contains relativeView.
        sharePopup.showAtLocation(relativeView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * share can be called directly, without the popup. It still records the platform first, so
     * onError works either way.
     */
    public static void share(com.umeng.socialize.c.b sharePlatform, String url, String thumbUrl, String description, String title) {
        currentPlatform = sharePlatform;
        i web = new i(url);
        web.b(description);
        f thumb = new f(ActivityStack.getInstance().peek(), thumbUrl);
        web.a(thumb);
        web.a(title);
        // The media object built from the four arguments goes into a ShareAction on the top
        // activity, and the shared listener reports the result.
        new ShareAction(ActivityStack.getInstance().peek()).setPlatform(sharePlatform).withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * The same listener instance serves every share. Its error branch uses currentPlatform rather
     * than the platform argument it is given.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.c.b platform) {
        }

        @Override
        public void onResult(com.umeng.socialize.c.b platform) {
            ToastUtils.showToast("分享完成");
        }

        @Override
        public void onError(com.umeng.socialize.c.b platform, Throwable t) {
            // If the error message contains the "app not installed" text, WeChat and WeChat
            // moments ask the user to install WeChat. Any other platform, in practice QQ or Qzone,
            // asks for QQ. A null message or any other error gets the generic failure toast.
            if (t.getMessage() != null && t.getMessage().contains("没有安装应用")) {
                if (currentPlatform == com.umeng.socialize.c.b.WEIXIN || currentPlatform == com.umeng.socialize.c.b.WEIXIN_CIRCLE) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    ToastUtils.showToast("请安装QQ");
                }
            } else {
                ToastUtils.showToast("分享失败");
            }
            // The raw error message is logged in every error case, after the toast.
            LogUtil.logDebug("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(com.umeng.socialize.c.b platform) {
            ToastUtils.showToast("分享已取消");
        }
    };
}
