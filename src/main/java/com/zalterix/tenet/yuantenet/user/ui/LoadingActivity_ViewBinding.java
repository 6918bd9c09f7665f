/*
 * Binds LoadingActivity's view fields to views looked up by id under a root view, and routes
 * clicks on the loading_time view to the activity's onViewClicked. The constructor must run before
 * unbind, which clears every bound field and the click listener and may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class LoadingActivity_ViewBinding implements Unbinder {
    private LoadingActivity target;

    private View loadingTimeView;

    public LoadingActivity_ViewBinding(LoadingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
        this.target = target;

        target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loading_image, "field 'loadingImage'", ImageView.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
        // A missing id makes this lookup throw; the description string names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.loading_time, "field 'loadingTime' and method 'onViewClicked'");
        target.loadingTime = Utils.castView(view, R.id.loading_time, "field 'loadingTime'", LinearLayout.class);
        // Kept so unbind can later detach the click listener.
        loadingTimeView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.loadingTop = Utils.findRequiredView(source, R.id.loading_top, "field 'loadingTop'");
    }

    @Override
    public void unbind() {
        LoadingActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingImage = null;
        target.loadingText = null;
        target.loadingTime = null;
        target.loadingTop = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        loadingTimeView.setOnClickListener(null);
        loadingTimeView = null;
    }
}
