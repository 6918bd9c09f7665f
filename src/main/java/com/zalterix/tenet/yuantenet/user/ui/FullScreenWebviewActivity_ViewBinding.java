/*
 * Wires an activity to its layout: each view the activity holds is looked up by id in a source
 * view and stored in the activity's fields, and the back and points controls send their clicks to
 * the activity's onViewClicked. The second constructor does the binding work, and the first one
 * delegates to it. unbind is meant to run once, after which the fields and listeners are cleared.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.ObservableWebView;

public class FullScreenWebviewActivity_ViewBinding implements Unbinder {
    private FullScreenWebviewActivity target;

    /**
     * Kept only so unbind can later detach the back control's listener; the points control uses
     * the next field the same way.
     */
    private View view7f0903b7;
    private View view7f0903ba;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups fail.
     */
    public FullScreenWebviewActivity_ViewBinding(FullScreenWebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FullScreenWebviewActivity_ViewBinding(final FullScreenWebviewActivity target, View source) {
        this.target = target;
        // Each findRequiredView lookup fails at once if the id is missing or the view has the
        // wrong type, so layout changes surface here, not later as null fields.
        target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
        target.webviewWv = Utils.findRequiredViewAsType(source, R.id.webview_wv, "field 'webviewWv'", ObservableWebView.class);
        target.fragmentOneNewActionBar = Utils.findRequiredView(source, R.id.fragment_one_new_action_bar, "field 'fragmentOneNewActionBar'");
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.fragmentOneNewTopBg = Utils.findRequiredViewAsType(source, R.id.fragment_one_new_top_bg, "field 'fragmentOneNewTopBg'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view7f0903b7 = Utils.findRequiredView(source, R.id.webView_ll_back, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive too quickly after one another, which
        // guards against double taps on back.
        view7f0903b7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0903ba = Utils.findRequiredView(source, R.id.webView_rl_points, "method 'onViewClicked'");
        // Both controls share one handler, so onViewClicked must use the passed view, for example
        // its id, to tell back from points.
        view7f0903ba.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FullScreenWebviewActivity target = this.target;
        // The nulled target marks the binding as spent, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeftIcon = null;
        target.ivRightIcon = null;
        target.webviewWv = null;
        target.fragmentOneNewActionBar = null;
        target.actionBar = null;
        target.fragmentOneNewTopBg = null;
        target.tvTitle = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to the
        // activity.
        view7f0903b7.setOnClickListener(null);
        view7f0903b7 = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
    }
}
