/*
 * Watches every global layout of the activity's content root. Whenever the bottom of the visible
 * window area changes, it sets that root's height to fit above the soft keyboard, or back to
 * match-parent. assistActivity needs setContentView to have run already, since it reads the first
 * child of the content frame.
 */
package com.zalterix.tenet.yxtlibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式（透明状态栏）页面里 adjustResize 不起作用（Android issue 5497）：
 * 软键盘弹出时自己把内容区的高度缩到可见区域，收起时还原。
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Runs only when the visible bottom moves; the previous value starts at 0, so the first
        // layout always passes.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height is taken as a keyboard. For example,
            // root 1920, visible bottom 1100 and parent at screen y 0 give a gap of 820, which
            // exceeds 480, so the height becomes 1100.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出：内容区只到可见区域的底边
                int[] location = new int[2];
                ((View) mChildOfContent.getParent()).getLocationOnScreen(location);
                frameLayoutParams.height = usableHeightNow - location[1];
            } else {
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Recording the new bottom keeps the layout pass triggered by requestLayout from
            // resizing again.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
