/*
 * Injects the bridge script into each finished page. The script returns early when
 * window.WebViewJavascriptBridge already exists, so a repeated finish leaves the bridge's state
 * intact.
 */
package com.zalterix.tenet.yxtlibrary.widget.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * BridgeWebView 用的 WebViewClient：每个页面加载完后注入 window.WebViewJavascriptBridge。
 * 子类重写 onPageFinished 时要调用 super。
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.loadUrl("javascript:" + BridgeWebView.BRIDGE_JS);
    }
}
