/*
 * Binds a CreateEnterpriseActivity to its action bar, title, list and two click targets. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor assigns the fields and routes clicks on ll_back and create_enterprise to
 * target.onViewClicked through debounced listeners. unbind clears the fields and detaches both
 * listeners, and it throws if called again.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;

public class CreateEnterpriseActivity_ViewBinding implements Unbinder {
    private CreateEnterpriseActivity target;
    private View llBackView;
    private View createEnterpriseView;

    /**
     * getDecorView only contains the layout's ids after setContentView, so this must run after the
     * content view is set.
     */
    public CreateEnterpriseActivity_ViewBinding(CreateEnterpriseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateEnterpriseActivity_ViewBinding(final CreateEnterpriseActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if action_bar is not in the layout; the quoted text names the field
        // in the error.
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        // ll_back and create_enterprise are click targets only, with no field on the activity, so
        // their views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_enterprise, "method 'onViewClicked'");
        createEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CreateEnterpriseActivity target = this.target;
        // The null target check makes a second unbind fail instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.listview = null;

        // Removing the listeners drops their captured reference to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        createEnterpriseView.setOnClickListener(null);
        createEnterpriseView = null;
    }
}
