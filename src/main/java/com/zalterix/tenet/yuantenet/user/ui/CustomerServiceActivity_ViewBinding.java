/*
 * Connects a CustomerServiceActivity to its title bar, message list and text input, and makes
 * ll_back and tv_send clickable. Both clicks go through debounced listeners to
 * target.onViewClicked, which must branch on the view id. The views that get listeners are
 * remembered privately so unbind can detach them after clearing the activity's fields. A second
 * unbind throws IllegalStateException.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;
    private View llBackView;
    private View tvSendView;

    /**
     * Uses the decor view as the search root, so it relies on setContentView having already run.
     */
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
        // The typed lookup fails at bind time if et_content exists but is not an EditText.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_send has no field on the activity; it is only wired so taps reach onViewClicked.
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
        CustomerServiceActivity target = this.target;
        // The target is nulled before the other fields so any later unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.lvMessage = null;
        target.etContent = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // listener's captured target.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
