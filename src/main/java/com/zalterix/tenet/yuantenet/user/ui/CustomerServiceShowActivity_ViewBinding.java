/*
 * Binds a CustomerServiceShowActivity to iv_show and rl_root. It stores iv_show in the activity's
 * field and sends taps on both views through debounced listeners to onViewClicked. It keeps both
 * clickable views so unbind can remove their listeners after nulling ivShow. unbind works once;
 * calling it again throws.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class CustomerServiceShowActivity_ViewBinding implements Unbinder {
    private CustomerServiceShowActivity target;
    private View ivShowView;
    private View rlRootView;

    /**
     * Searches the window's decor view, which only holds iv_show and rl_root after setContentView.
     */
    public CustomerServiceShowActivity_ViewBinding(CustomerServiceShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceShowActivity_ViewBinding(final CustomerServiceShowActivity target, View source) {
        this.target = target;

        View view;
        // iv_show serves as both the ivShow field and a click target, so a single lookup feeds
        // both the cast and the listener.
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
        ivShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_root is bound for clicks only; its view reference lives only in rlRootView.
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClicked'");
        rlRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerServiceShowActivity target = this.target;
        // Fails fast on a second unbind because target was nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShow = null;

        // Removing listeners breaks the reference each one captured back to the activity.
        ivShowView.setOnClickListener(null);
        ivShowView = null;
        rlRootView.setOnClickListener(null);
        rlRootView = null;
    }
}
