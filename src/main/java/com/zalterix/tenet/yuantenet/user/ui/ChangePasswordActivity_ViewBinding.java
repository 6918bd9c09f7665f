/*
 * Binds ChangePasswordActivity's action bar, title, old, new and repeated password fields and
 * confirm view from a root view into the activity's fields. Clicks on the confirm view and the
 * back area go to onViewClicked(View). Both clickable views are kept here so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the binding is already released.
     */
    private ChangePasswordActivity target;
    private View view2131297099;
    private View view2131296682;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Searches ids from the decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fails with IllegalStateException if the id is missing or the view is not an EditText;
        // the same holds for each required lookup below.
        target.changePasswordOld = Utils.findRequiredViewAsType(source, R.id.change_password_old, "field 'changePasswordOld'", EditText.class);
        target.changePasswordNew = Utils.findRequiredViewAsType(source, R.id.change_password_new, "field 'changePasswordNew'", EditText.class);
        target.changePasswordRenew = Utils.findRequiredViewAsType(source, R.id.change_password_renew, "field 'changePasswordRenew'", EditText.class);
        // The description names both the field and the method, so a failure message shows which
        // binding needs this view.
        view = Utils.findRequiredView(source, R.id.tv_conform, "field 'tvConform' and method 'onViewClicked'");
        target.tvConform = Utils.castView(view, R.id.tv_conform, "field 'tvConform'", TextView.class);
        view2131297099 = view;
        // Both listeners call the same method, so the activity must branch on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound only for its click; no activity field receives the back view.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.changePasswordOld = null;
        target.changePasswordNew = null;
        target.changePasswordRenew = null;
        target.tvConform = null;

        view2131297099.setOnClickListener(null);
        view2131297099 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
    }
}
