/*
 * Wires an AddFriendActivity to its layout. The constructor looks up views by id under a root
 * view, stores two of them in the activity's fields, and gives five others debounced click
 * listeners that all call the activity's onViewClicked with the tapped view. Those five views are
 * also kept here so unbind can later remove their listeners and null the activity fields, after
 * which the binding is spent.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    /**
     * Held only so unbind can reach these views again to detach their listeners.
     */
    private View viewLlBack;
    private View viewClickSrearch;
    private View viewClickMyZing;
    private View viewClickShareAdd;
    private View viewWebViewRlPoints;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description only names the field in the error raised when this id is absent
        // from the layout.
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // All five listeners forward to the same onViewClicked with the clicked view, so telling
        // the buttons apart is left to that method.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clickSrearch, "method 'onViewClicked'");
        viewClickSrearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_my_zing, "method 'onViewClicked'");
        viewClickMyZing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clickShareAdd, "method 'onViewClicked'");
        viewClickShareAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.webView_rl_points, "method 'onViewClicked'");
        viewWebViewRlPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddFriendActivity target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;

        // Clearing each listener drops the anonymous listener's hold on the activity, which it
        // captured as the final target.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewClickSrearch.setOnClickListener(null);
        viewClickSrearch = null;
        viewClickMyZing.setOnClickListener(null);
        viewClickMyZing = null;
        viewClickShareAdd.setOnClickListener(null);
        viewClickShareAdd = null;
        viewWebViewRlPoints.setOnClickListener(null);
        viewWebViewRlPoints = null;
    }
}
