/*
 * Binds WitnessExtractActiviity's title, amount and tips views, and routes clicks on ll_back,
 * tv_look and tv_send through debounced listeners to the single onViewClicked(View) handler. The
 * handler tells the three apart by view id. unbind clears the fields and all three listeners and
 * refuses a second call.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class WitnessExtractActiviity_ViewBinding implements Unbinder {
    private WitnessExtractActiviity target;
    private View llBackView;
    private View tvLookView;
    private View tvSendView;

    public WitnessExtractActiviity_ViewBinding(WitnessExtractActiviity target) {
        // Requires the content view to be set already, because the ids are searched from the
        // window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WitnessExtractActiviity_ViewBinding(final WitnessExtractActiviity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // Each clickable view is kept in its own field only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on, because the activity's handler branches on
                // view.getId().
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
        tvLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WitnessExtractActiviity target = this.target;
        // Releasing twice is treated as an error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.tvAmount = null;
        target.tvTips = null;

        // All three listeners are removed so that none of the views keeps a reference to the
        // activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvLookView.setOnClickListener(null);
        tvLookView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
