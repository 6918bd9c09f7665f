/*
 * A ScrollView that reports its vertical scroll offset to a single MyOnScrollListener each time
 * the scroll position changes.
 */
package com.zalterix.tenet.yuantenet.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zalterix.tenet.yuantenet.user.listener.MyOnScrollListener;

/**
 * 可监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

    private MyOnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the reports.
     */
    public void setOnScrollListener(MyOnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset t is passed on; the horizontal and old values are dropped.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
