/*
 * Extends the BridgeWebView so one OnScrollChangedCallback can follow the page's scroll position
 * as (scrollX, scrollY).
 */
package com.zalterix.tenet.yuantenet.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;

/**
 * 可以监听滚动的 BridgeWebView：滚动时把当前的滚动位置 (scrollX, scrollY) 交给回调
 */
public class ObservableWebView extends BridgeWebView {
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the WebView's own scroll handling runs before the callback sees the
        // new position. With no callback set, scrolling works as usual.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    /**
     * Only one callback is held; passing null stops the notifications.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }
}
