/*
 * Fills MapActivity's five view fields from the layout and sends clicks on the back row to
 * onViewClicked, then undoes both in unbind. Every lookup is required, so a layout that lacks one
 * of these ids fails at bind time with the field named in the message, instead of leaving a null
 * field to crash later. The single-argument constructor binds against the window's decor view.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;
    /**
     * Held only so that unbind can remove the listener. The activity has no field for the back
     * row.
     */
    private View llBackView;

    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", TextView.class);
        target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
        target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.addressInfo = null;
        target.tvLongitude = null;
        target.tvLatitude = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
