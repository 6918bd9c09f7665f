/*
 * Binds PersonalDataActivity's six view fields from the layout and sends clicks on the back row
 * and the QR-card row to onViewClicked(View), which chooses the action by view id. Every lookup is
 * required, so a missing id or mismatched type fails while binding, with the field named in the
 * message. unbind reverses everything and throws if it is called twice.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    private PersonalDataActivity target;
    /**
     * Both click targets are kept only for unbind. The activity has no fields for them.
     */
    private View llBackView;
    private View rlMyZingView;

    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Avatar and text fields are type-checked here. An avatar id that does not refer to an
        // ImageView fails at bind time.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local variable is reused for the QR-card row after the back row has been saved.
        view = Utils.findRequiredView(source, R.id.rl_my_zing, "method 'onViewClicked'");
        rlMyZingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // target being null means the bindings were already cleared, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvNickname = null;
        target.tvPhone = null;
        target.tvAuth = null;

        // Removing the listeners drops their references to the activity so it can be collected
        // after it is destroyed.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlMyZingView.setOnClickListener(null);
        rlMyZingView = null;
    }
}
