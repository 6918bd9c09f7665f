/*
 * Binds SericeEvaluationActivity's title bar, list and empty-state views to the layout, and routes
 * ll_back clicks through a debounced listener to onViewClicked. unbind clears those fields,
 * detaches the listener and throws if it is called twice.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class SericeEvaluationActivity_ViewBinding implements Unbinder {
    private SericeEvaluationActivity target;
    private View llBackView;

    public SericeEvaluationActivity_ViewBinding(SericeEvaluationActivity target) {
        // Searches from the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SericeEvaluationActivity_ViewBinding(final SericeEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        // Bound as a plain View because the activity only toggles its visibility.
        target.lvNoneMessage = Utils.findRequiredView(source, R.id.lv_none_message, "field 'lvNoneMessage'");
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SericeEvaluationActivity target = this.target;
        // The binding can be released once only. A repeat call signals a lifecycle mix-up instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.listview = null;
        target.lvNoneMessage = null;

        // Dropping the listener breaks the view's reference back to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
