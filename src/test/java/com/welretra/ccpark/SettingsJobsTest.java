/*
 * Drives the settings, feedback, web page and message screens, and the screens nothing links to,
 * under Robolectric. Tests log in and start activities, then wait for replies before asserting on
 * texts, started intents and toasts, and through the server object on what was saved. The web page
 * test drives ShadowWebView by hand. It pushes history entries itself and calls the page's
 * WebViewClient with a request from the helper at the end, since no browser engine runs.
 */
package com.welretra.ccpark;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.view.activity.AboutUsActivity;
import com.welretra.ccpark.view.activity.CommonWebView;
import com.welretra.ccpark.view.activity.FeedBackActivity;
import com.welretra.ccpark.view.activity.InvoiceInfoActivity;
import com.welretra.ccpark.view.activity.LookInvoiceActivity;
import com.welretra.ccpark.view.activity.MainActivityTab;
import com.welretra.ccpark.view.activity.MsgCenterActivity;
import com.welretra.ccpark.view.activity.SetingActivity;
import com.welretra.ccpark.view.activity.StopRecordDetailActivity;
import com.welretra.ccpark.view.activity.SureAppointStopCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import library.App.ServerConfig;
import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J46: settings, feedback, web page, messages and the screens nothing links to. */
public class SettingsJobsTest extends JobTestBase {

    /** J42: the server's about / help links and hotline, the version name, switch, call, share, feedback. */
    @Test
    public void settingsShowServerLinksAndOpenThem() throws InterruptedException {
        logIn();
        SetingActivity a = start(SetingActivity.class);
        final TextView phone = a.findViewById(R.id.customPhone);
        // The hotline comes from the server, so the test waits until the field is filled.
        waitUntil(() -> phone.getText().length() > 0);
        assertEquals("400-800-1234", phone.getText().toString());
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("设置", "V1.0")));

        a.findViewById(R.id.aboutUs).performClick();
        Intent about = nextStarted();
        assertEquals(CommonWebView.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("webViewTitle"));
        // The links are the server's base address plus a static path, the form in which the screen
        // passes them on.
        assertEquals(ServerConfig.baseUrl + "static/about.html", about.getStringExtra("webViewUrl"));

        a.findViewById(R.id.useHelp).performClick();
        Intent help = nextStarted();
        assertEquals("使用帮助", help.getStringExtra("webViewTitle"));
        assertEquals(ServerConfig.baseUrl + "static/help.html", help.getStringExtra("webViewUrl"));

        a.findViewById(R.id.call).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());

        a.findViewById(R.id.switchButton).performClick(); // starts on; the thumb slides, then it turns off
        // Running the main looper for 200 ms lets the thumb finish sliding, and only then does the
        // switch turn off and show its toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("关闭消息提醒", lastToast());

        a.findViewById(R.id.share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        Thread.sleep(1000); // ToastUtils drops a toast within 1 s of the last one
        share.getContentView().findViewById(R.id.weixin).performClick();
        waitUntil(() -> "请安装微信".equals(lastToast()));

        a.findViewById(R.id.feedBack).performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** J43: the typed text is saved with suggestions/save, then the screen closes. */
    @Test
    public void feedbackIsSavedAndScreenCloses() {
        logIn();
        final FeedBackActivity a = start(FeedBackActivity.class);
        ((TextView) a.findViewById(R.id.input)).setText("停车场入口指示不清楚");
        a.findViewById(R.id.submit).performClick();
        // The screen closes only after the save has been answered, so the saved entry can be read
        // right after.
        waitUntil(a::isFinishing);
        List<Map<String, Object>> saved = server.feedback();
        assertEquals(1, saved.size());
        assertEquals("停车场入口指示不清楚", saved.get(0).get("description"));
        // The phone is not typed in: the screen sends the logged-in account's number.
        assertEquals(StubServer.READY_PHONE, saved.get(0).get("phone"));
    }

    /** J44: a URL or an HTML text with its title; a followed link is loaded, back walks the history, then closes. */
    @Test
    public void webPageShowsUrlOrHtmlAndBackWalksHistory() {
        String first = ServerConfig.baseUrl + "static/help.html";
        String link = ServerConfig.baseUrl + "static/about.html";
        CommonWebView a = start(CommonWebView.class, new Intent(RuntimeEnvironment.getApplication(), CommonWebView.class)
                .putExtra("webViewTitle", "使用帮助").putExtra("webViewUrl", first));
        WebView web = a.findViewById(R.id.com_web);
        ShadowWebView shadow = shadowOf(web);
        // Mixed content is never allowed, so an https page cannot load http parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertTrue(texts(a.getWindow().getDecorView()).contains("使用帮助"));
        assertEquals(first, shadow.getLastLoadedUrl());
        // The shadow records no history when it loads a page, so each page is pushed by hand for
        // the back button to walk.
        shadow.pushEntryToHistory(first);

        // The user taps a link: the engine asks the page's client, which loads it in this view.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, request(link));
        // The client loads the link in this same view and does not hand it to another app.
        assertEquals(link, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(link);

        a.findViewById(R.id.base_left).performClick();
        assertEquals(first, web.getOriginalUrl());
        // The first back goes to the earlier page and keeps the screen open; with no history left,
        // the second back closes it.
        assertFalse(a.isFinishing());
        a.findViewById(R.id.base_left).performClick();
        assertTrue(a.isFinishing());

        CommonWebView html = start(CommonWebView.class, new Intent(RuntimeEnvironment.getApplication(), CommonWebView.class)
                .putExtra("webViewTitle", "预约停车 到场即停").putExtra("webViewUrl", "<h2>预约停车</h2>"));
        assertTrue(texts(html.getWindow().getDecorView()).contains("预约停车 到场即停"));
        // A webViewUrl value that holds HTML is loaded as data with a base URL, not as an address.
        assertTrue(shadowOf((WebView) html.findViewById(R.id.com_web)).getLastLoadDataWithBaseURL().data.contains("<h2>预约停车</h2>"));
    }

    /** J45: the messages are listed; clear all empties the list, and the home dot is gone on return. */
    @Test
    public void messagesListedThenClearedAndHomeDotGoes() {
        logIn();
        // The controller is kept so that the home screen can later be paused and resumed as it
        // would be behind the message screen.
        ActivityController<MainActivityTab> home = Robolectric.buildActivity(MainActivityTab.class).setup();
        final View dot = home.get().findViewById(R.id.redPoint);
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        home.get().findViewById(R.id.msg).performClick();
        Intent open = nextStarted();
        assertEquals(MsgCenterActivity.class.getName(), open.getComponent().getClassName());
        // Pausing now makes the resume at the end run the home screen's refresh of the dot.
        home.pause();

        MsgCenterActivity msgs = start(MsgCenterActivity.class, open);
        final View root = msgs.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("车辆入场"));
        assertTrue(texts(root).contains("欢迎使用掌上停车"));
        final View empty = root.findViewById(R.id.emptyLayoutBinding);
        // base_right clears all messages.
        root.findViewById(R.id.base_right).performClick();
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // With no messages, the list is hidden and the empty layout shows instead.
        assertEquals(View.GONE, root.findViewById(R.id.xrecycleview).getVisibility());

        // A fresh message screen is empty too, so the clear reached the server.
        MsgCenterActivity again = start(MsgCenterActivity.class, open);
        final View emptyAgain = again.findViewById(R.id.emptyLayoutBinding);
        waitUntil(() -> emptyAgain.getVisibility() == View.VISIBLE);

        home.resume();
        // On resume the home screen checks the messages again and hides the dot once none are
        // unread.
        waitUntil(() -> dot.getVisibility() == View.GONE);
    }

    /** J46: the screens nothing links to open with their title; the record detail's right button opens invoice info. */
    @Test
    public void unlinkedScreensOpenWithTheirTitle() {
        assertTrue(texts(start(AboutUsActivity.class).getWindow().getDecorView()).contains("关于我们"));
        assertTrue(texts(start(SureAppointStopCarActivity.class).getWindow().getDecorView()).contains("预约停车"));
        assertTrue(texts(start(LookInvoiceActivity.class).getWindow().getDecorView()).contains("查看发票"));
        StopRecordDetailActivity record = start(StopRecordDetailActivity.class);
        assertTrue(texts(record.getWindow().getDecorView()).containsAll(Arrays.asList("停车记录详情", "我要开票")));
        record.findViewById(R.id.base_right).performClick();
        // On the record detail, base_right is the 我要开票 button and opens the invoice info screen.
        assertEquals(InvoiceInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static WebResourceRequest request(final String url) {
        // The request reads as a user's tap on a GET link in the main frame, with no redirect and
        // no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
