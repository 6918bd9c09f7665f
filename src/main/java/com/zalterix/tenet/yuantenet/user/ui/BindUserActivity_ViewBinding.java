/*
 * Looks up BindUserActivity's phone and code inputs, its get-code and confirm text views and its
 * top view under a root view, and stores them in the activity's fields. Clicks on the get-code
 * view, the confirm view and the return area all go to the activity's single onViewClicked(View).
 * The clickable views are kept in this object so unbind can later detach their listeners after
 * clearing the activity's fields, and unbind may run only once per binding.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class BindUserActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that the binding is already released.
     */
    private BindUserActivity target;
    /**
     * Holds the get-code view so unbind can remove its listener; the next two fields do the same
     * for the confirm view and the return view.
     */
    private View view2131296366;
    private View view2131296369;
    private View view2131296914;

    public BindUserActivity_ViewBinding(BindUserActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the id is absent or the view is not an
        // EditText, so a layout change fails at bind time instead of later.
        target.bindUserInputPhone = Utils.findRequiredViewAsType(source, R.id.bind_user_input_phone, "field 'bindUserInputPhone'", EditText.class);
        target.bindUserInputCode = Utils.findRequiredViewAsType(source, R.id.bind_user_input_code, "field 'bindUserInputCode'", EditText.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.bind_user_get_code, "field 'bindUserGetCode' and method 'onViewClicked'");
        target.bindUserGetCode = Utils.castView(view, R.id.bind_user_get_code, "field 'bindUserGetCode'", TextView.class);
        view2131296366 = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click is
        // handled. Passing the clicked view lets the activity tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_user_sure, "field 'bindUserSure' and method 'onViewClicked'");
        target.bindUserSure = Utils.castView(view, R.id.bind_user_sure, "field 'bindUserSure'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // Bound only for its click; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.rl_return, "method 'onViewClicked'");
        view2131296914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BindUserActivity target = this.target;
        // A second call fails here instead of reaching listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindUserInputPhone = null;
        target.bindUserInputCode = null;
        target.bindUserGetCode = null;
        target.bindUserSure = null;
        target.vTop = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296914.setOnClickListener(null);
        view2131296914 = null;
    }
}
