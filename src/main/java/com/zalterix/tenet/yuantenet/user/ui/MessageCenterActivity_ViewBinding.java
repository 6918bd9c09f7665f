/*
 * Binds six view fields of MessageCenterActivity: the system-message list, its refresh layout, the
 * empty-state view and the lawyer-message badge among them. It routes clicks on the back row and
 * on the lawyer-message row to a single onViewClicked(View). Because both rows share that method
 * and the clicked view is passed on, the activity has to branch on the view's id. unbind nulls the
 * fields, detaches both listeners and throws if it is called again.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MaterialBadgeTextView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;
    /**
     * Both click targets are kept here only so unbind can detach their listeners. The activity has
     * no fields for them.
     */
    private View llBackView;
    private View rlLawyerMessageView;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvSystemMessage = Utils.findRequiredViewAsType(source, R.id.lv_system_message, "field 'lvSystemMessage'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The empty-state view is bound as a plain View with no type check, so any view type with
        // this id is accepted.
        target.lvNoneMessage = Utils.findRequiredView(source, R.id.lv_none_message, "field 'lvNoneMessage'");
        // The badge must be a MaterialBadgeTextView. A different view type under this id fails the
        // type check here.
        target.lawyerMessageNum = Utils.findRequiredViewAsType(source, R.id.lawyer_message_num, "field 'lawyerMessageNum'", MaterialBadgeTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local variable is reused for the second row. The first row is already held in
        // llBackView.
        view = Utils.findRequiredView(source, R.id.rl_lawyer_message, "method 'onViewClicked'");
        rlLawyerMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // Guards against a second unbind, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.lvSystemMessage = null;
        target.refreshLayout = null;
        target.lvNoneMessage = null;
        target.lawyerMessageNum = null;

        // Removing the listeners drops the inner classes' references to the activity, so the views
        // no longer keep it alive.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlLawyerMessageView.setOnClickListener(null);
        rlLawyerMessageView = null;
    }
}
