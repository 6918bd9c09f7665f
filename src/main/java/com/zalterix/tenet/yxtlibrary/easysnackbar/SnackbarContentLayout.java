/*
 * Content view for a snackbar that keeps a handle to its action button and answers the animation
 * callbacks with no animation, so it appears and disappears at once.
 */
package com.zalterix.tenet.yxtlibrary.easysnackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.tenet.yxtlibrary.R;

/**
 * 带一个动作按钮（id snackbar_action）的提示条内容布局。
 */
public class SnackbarContentLayout extends LinearLayout implements BaseTransientBar.ContentViewCallback {
    private TextView mActionView;

    public SnackbarContentLayout(Context context) {
        super(context);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup runs after inflation finishes, so getActionView returns null if called
        // earlier or when the layout has no such id.
        mActionView = (TextView) findViewById(R.id.snackbar_action);
    }

    public TextView getActionView() {
        return mActionView;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
    }

    @Override
    public void animateContentOut(int delay, int duration) {
    }
}
