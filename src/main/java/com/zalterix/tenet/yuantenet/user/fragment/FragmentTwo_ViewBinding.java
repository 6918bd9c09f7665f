/*
 * Binds a FragmentTwo's view fields to views looked up by id in a root view, and sends clicks on
 * the back button and the reload text to its onViewClicked. The constructor assigns each required
 * view to the target and keeps the two clickable views in fields. unbind may run only once
 * afterwards: it clears the target's fields and detaches both listeners.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;

public class FragmentTwo_ViewBinding implements Unbinder {
    private FragmentTwo target;

    /**
     * Kept only so unbind can remove the back button's click listener later.
     */
    private View view7f0901ee;
    /**
     * Kept only so unbind can remove the reload view's click listener later.
     */
    private View view7f09036f;

    @UiThread
    public FragmentTwo_ViewBinding(final FragmentTwo target, View source) {
        this.target = target;

        View view;
        target.fragmentFourActionBar = Utils.findRequiredView(source, R.id.fragment_four_action_bar, "field 'fragmentFourActionBar'");
        target.webviewWv = Utils.findRequiredViewAsType(source, R.id.webview_wv, "field 'webviewWv'", BridgeWebView.class);
        target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
        target.webEmptyLl = Utils.findRequiredViewAsType(source, R.id.web_empty_ll, "field 'webEmptyLl'", LinearLayout.class);
        // One lookup serves both the field and the listener, and the description names both in the
        // error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.main_left_back, "field 'mainLeftBack' and method 'onViewClicked'");
        target.mainLeftBack = Utils.castView(view, R.id.main_left_back, "field 'mainLeftBack'", LinearLayout.class);
        view7f0901ee = view;
        // The debouncing listener suppresses rapid repeated clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // The reload view gets a listener but no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentTwo target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentFourActionBar = null;
        target.webviewWv = null;
        target.llWebview = null;
        target.webEmptyLl = null;
        target.mainLeftBack = null;
        target.mainTitle = null;
        target.rl_title = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listeners.
        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
    }
}
