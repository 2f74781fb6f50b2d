package com.dalsabex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalsabex.utils.ResourceUtils;

/**
 * The SDK's web page: shows the title it is started with and loads its url with RhJsInterface
 * attached as the page's bridge.
 */
public class WebActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    /** The name a page calls the bridge by: window.RhJsInterface. */
    public static final String JS_INTERFACE_NAME = "RhJsInterface";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ResourceUtils gives 0 for a name the app lacks, so the layout and the ids rh_title and
        // rh_webview must exist.
        setContentView(ResourceUtils.getLayoutId(this, "rh_web_layout"));
        TextView titleView = (TextView) findViewById(ResourceUtils.getId(this, "rh_title"));
        webView = (WebView) findViewById(ResourceUtils.getId(this, "rh_webview"));

        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client of its own the WebView hands the page's links to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Added before loadUrl so the bridge is already there when the first page loads.
        webView.addJavascriptInterface(new RhJsInterface(this), JS_INTERFACE_NAME);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still holds it.
        webView.destroy();
        super.onDestroy();
    }
}
