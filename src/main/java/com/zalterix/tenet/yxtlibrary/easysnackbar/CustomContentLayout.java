/*
 * A LinearLayout that can act as the content view of a BaseTransientBar by implementing its
 * ContentViewCallback, with animation hooks that leave the children unchanged.
 */
package com.zalterix.tenet.yxtlibrary.easysnackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomContentLayout extends LinearLayout implements BaseTransientBar.ContentViewCallback {
    public CustomContentLayout(Context context) {
        super(context);
    }

    /**
     * The framework calls this two-argument constructor when the layout is inflated from XML.
     */
    public CustomContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both callbacks have empty bodies, so the delay and duration values passed in are ignored and
     * no child view moves.
     */
    public void animateContentIn(int delay, int duration) {
    }

    public void animateContentOut(int delay, int duration) {
    }
}
