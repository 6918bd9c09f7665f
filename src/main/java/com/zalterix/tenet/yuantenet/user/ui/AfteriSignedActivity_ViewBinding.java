/*
 * Binds an AfteriSignedActivity to its layout by looking up views under a root view. Five views go
 * into activity fields, including a RecyclerView, a LinearLayout and a SmartRefreshLayout. Two
 * others get debounced click listeners that call the activity's onViewClicked with the tapped
 * view. unbind reverses this once, nulling the fields and detaching both listeners.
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

public class AfteriSignedActivity_ViewBinding implements Unbinder {
    private AfteriSignedActivity target;

    private View viewLlBack;
    private View viewDialogMessageSure;

    /**
     * Looks views up under the window's decor view, so the layout must already be set on the
     * activity.
     */
    public AfteriSignedActivity_ViewBinding(AfteriSignedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AfteriSignedActivity_ViewBinding(final AfteriSignedActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each typed lookup throws if the view with that id is missing or is not of the given
        // class.
        target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shares onViewClicked with the back view, so the passed view is what tells the two apart.
        view = Utils.findRequiredView(source, R.id.dialog_message_sure, "method 'onViewClicked'");
        viewDialogMessageSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AfteriSignedActivity target = this.target;
        // Only one unbind per binding; this null check rejects a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.lvNoneMessage = null;
        target.rv = null;
        target.refreshLayout = null;

        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewDialogMessageSure.setOnClickListener(null);
        viewDialogMessageSure = null;
    }
}
