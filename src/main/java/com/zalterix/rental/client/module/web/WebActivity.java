/*
 * Shows a web page whose title and url come as intent extras set by start. getIntentData stores
 * them; on first creation initUI configures the WebView and its clients, and initData loads the
 * url. A later intent delivered to the same screen updates the title and reloads directly.
 * onDestroy destroys the WebView before the base class cleans up.
 */
package com.zalterix.rental.client.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvato.rxextention.mvp.RxPresenter;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;

/**
 * Shows a web page inside the app. Links open in the same page; back goes back in the page's
 * history before it closes the screen. Without a title the page's own title is shown.
 */
public class WebActivity extends AppBaseActivity<RxPresenter> {

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_URL = "KEY_URL";

    private String title;
    private String url;
    private TextView titleView;
    private ProgressBar progressBar;
    private WebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        // An Activity context starts the screen in its own task; any other context, such as the
        // Application, needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.client_activity_web;
    }

    @Override
    protected RxPresenter createPresenter() {
        // No presenter, so the base class leaves mPresenter null for this screen.
        return null;
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        title = intent.getStringExtra(KEY_TITLE);
        url = intent.getStringExtra(KEY_URL);
        // On first creation this runs before initUI, while titleView and webView are still null,
        // so only a new intent touches the views here; the first time, initUI and initData apply
        // the values.
        if (isNewIntent) {
            titleView.setText(title);
            load();
        }
    }

    @Override
    protected void initUI(View rootView) {
        titleView = findViewById(R.id.web_title);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        titleView.setText(title);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled; wide viewport with overview mode zooms out so a
        // page laid out wider than the screen fits its width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // http and https links are loaded in this WebView; returning false for any other
                // scheme lets the WebView carry on with its default handling.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    view.loadUrl(link);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100 and shown again when a new load
                // reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Only used when no title came with the intent; an empty string counts as none.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        load();
    }

    private void load() {
        // A missing or empty url leaves the page blank rather than calling loadUrl with it.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView's resources are released while the
        // screen still exists.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
