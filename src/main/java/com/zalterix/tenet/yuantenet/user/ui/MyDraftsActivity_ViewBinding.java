/*
 * Binds MyDraftsActivity's five view fields and sends clicks on the back row and the dialog
 * confirm view to onViewClicked(View), which picks the action by view id. The one-argument
 * constructor uses the window's decor view as the search root. unbind nulls the fields, detaches
 * both listeners, and throws if called a second time.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;

public class MyDraftsActivity_ViewBinding implements Unbinder {
    private MyDraftsActivity target;
    /**
     * Kept only so unbind can detach the listeners. The activity does not hold these two views.
     */
    private View llBackView;
    private View dialogMessageSureView;

    public MyDraftsActivity_ViewBinding(MyDraftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDraftsActivity_ViewBinding(final MyDraftsActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The list must be a RecyclerView and the refresh container a SmartRefreshLayout. A layout
        // with other view types under these ids fails the type check while binding.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Checked as LinearLayout to match the activity's field type, unlike screens that bind
        // their empty view as a plain View.
        target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local variable is reused for the second clickable view. The back row is already
        // stored in llBackView.
        view = Utils.findRequiredView(source, R.id.dialog_message_sure, "method 'onViewClicked'");
        dialogMessageSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyDraftsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.rv = null;
        target.refreshLayout = null;
        target.lvNoneMessage = null;

        // Detaching the listeners releases the references their inner classes hold to the
        // activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        dialogMessageSureView.setOnClickListener(null);
        dialogMessageSureView = null;
    }
}
