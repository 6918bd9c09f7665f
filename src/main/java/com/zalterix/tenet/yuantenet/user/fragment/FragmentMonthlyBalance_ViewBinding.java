/*
 * Connects FragmentMonthlyBalance's fields to views in its layout, wires one click target, and
 * clears both in unbind. Each lookup is required and type-checked, so a missing id or the wrong
 * view class fails in the constructor. The click target calls the fragment's no-argument
 * onViewClicked, so the handler receives no clicked view. dialog_message_sure is the only view
 * routed to it.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagFlowLayout;

public class FragmentMonthlyBalance_ViewBinding implements Unbinder {
    private FragmentMonthlyBalance target;

    /**
     * Kept only so unbind can detach its listener; the fragment holds no field for this view.
     */
    private View dialogMessageSureView;

    public FragmentMonthlyBalance_ViewBinding(final FragmentMonthlyBalance target, View source) {
        this.target = target;

        View view;
        target.screeningLayout = Utils.findRequiredViewAsType(source, R.id.screening_layout, "field 'screeningLayout'", TagFlowLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The field name uses an underscore, as declared on the fragment, so renaming it means
        // changing both places.
        target.rl_top_message = Utils.findRequiredViewAsType(source, R.id.rl_top_message, "field 'rl_top_message'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_message_sure, "method 'onViewClicked'");
        dialogMessageSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentMonthlyBalance target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.screeningLayout = null;
        target.rv = null;
        target.refreshLayout = null;
        target.lvNoneMessage = null;
        target.ivLogo = null;
        target.tvText = null;
        target.tvMoney = null;
        target.rl_top_message = null;

        // The listener is removed before the reference is dropped.
        dialogMessageSureView.setOnClickListener(null);
        dialogMessageSureView = null;
    }
}
