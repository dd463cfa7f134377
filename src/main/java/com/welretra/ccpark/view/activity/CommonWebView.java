/*
 * Shows web content inside a titled screen. initData reads either an address or an HTML fragment,
 * plus a title, from the launching Intent. It configures the WebView, then either loads the
 * address directly or wraps the fragment with buildHtml and loads it as a document. The back key
 * steps back through the WebView's history first, and only closes the screen once nothing is left
 * to go back to, clearing cache and history as it leaves. The title bar's left button reuses that
 * same path.
 */
package com.welretra.ccpark.view.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.PlainViewModel;

import library.tools.util.LogUtil;
import library.view.BaseActivity;

public class CommonWebView extends BaseActivity<PlainViewModel> {

    /**
     * webviewurl
     */
    private String url;
    private String title;

    @Override
    protected Class<PlainViewModel> getViewModelClass() {
        return PlainViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.baseTitle.leftBtn.setOnClickListener(this);
        // The extra holds either a full address or raw body markup; the prefix check further down
        // decides which.
        url = getIntent().getStringExtra("webViewUrl");
        title = getIntent().getStringExtra("webViewTitle");
        viewModel.setBaseTilte(title);
        LogUtil.logDebug("webviewurl====" + url);
        // Settings and the WebViewClient are installed before any load, so the first page already
        // uses them.
        initWebSettings();
        // Any value starting with "http" (which also covers "https") is loaded as an address.
        // Anything else, e.g. "<p>Hi</p>", is rendered through buildHtml with a null base URL.
        if (url.startsWith("http")) {
            viewModel.bind.webView.loadUrl(url);
        } else {
            viewModel.bind.webView.loadDataWithBaseURL(null, buildHtml(url), "text/html", "utf-8", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; every other key returns false and is left to the system.
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel.bind.webView.canGoBack()) {
                viewModel.bind.webView.goBack();
                isHandled = true;
            } else {
                if (viewModel.bind.webView != null) {
                    // Passing true also removes cached files on disk, so nothing from this session
                    // is reused on the next visit.
                    viewModel.bind.webView.clearCache(true);
                    viewModel.bind.webView.clearHistory();
                }
                finish();
                isHandled = true;
            }
        }
        return isHandled;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.base_left:
                // Reuses the back-key logic with a null event, which onKeyDown never reads, so the
                // button steps back through page history before finishing.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            default:
        }
    }

    /**
     * webSet基本设置
     */
    public void initWebSettings() {
        //设置WebView基本属性
        viewModel.bind.webView.getSettings().setBuiltInZoomControls(false);
        viewModel.bind.webView.getSettings().setSupportZoom(false);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        viewModel.bind.webView.getSettings().setLoadWithOverviewMode(true);
        viewModel.bind.webView.getSettings().setAppCacheEnabled(false);
        // App cache is off and loads skip the HTTP cache, so every visit fetches fresh content.
        viewModel.bind.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        viewModel.bind.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        viewModel.bind.webView.getSettings().setDomStorageEnabled(true);

        viewModel.bind.webView.getSettings().setDisplayZoomControls(true);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        viewModel.bind.webView.getSettings().setAllowFileAccess(true);
        viewModel.bind.webView.getSettings().setJavaScriptEnabled(true);
        viewModel.bind.webView.getSettings().setDatabaseEnabled(true);
        viewModel.bind.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Every navigation, including link taps, is loaded in this same WebView; returning true
        // tells WebView the request was handled here.
        viewModel.bind.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, HTTP resources inside HTTPS pages are refused.
            viewModel.bind.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        viewModel.bind.webView.getSettings().setBlockNetworkImage(false);
        viewModel.bind.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * 构建显示html的样式
     */
    private String buildHtml(String content) {
        // Gives the fragment a viewport matching the device width with user zoom disabled. It caps
        // images at the page width, so wide pictures scale down and keep their aspect ratio.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>" + content + "</body></html>";
    }

}
