/*
 * Connects a DetailsActivity to its layout. The constructor finds each required view by id and
 * stores it in the matching activity field. It then attaches a debounced click listener to the
 * back row that calls onViewClicked(). unbind reverses all of this by clearing the fields and
 * removing the listener. A binding can be unbound only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;

public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;
    private View llBackView;

    /**
     * Looks up views under the window's decor view, so the activity's content view must already be
     * set; otherwise each required lookup fails with a message naming the field.
     */
    public DetailsActivity_ViewBinding(DetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.detailsStl = Utils.findRequiredViewAsType(source, R.id.details_stl, "field 'detailsStl'", SlidingTabLayout.class);
        target.detailsViewpager = Utils.findRequiredViewAsType(source, R.id.details_viewpager, "field 'detailsViewpager'", ViewPager.class);
        // The back row gets no field on the activity; its view is kept only in llBackView so
        // unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // The debouncing listener ignores a second tap that comes right after the first, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // Because target is nulled first, a second unbind throws here and never reaches the null
        // fields and listener below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.detailsStl = null;
        target.detailsViewpager = null;

        // Removing the listener drops the anonymous listener and the activity reference it holds.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
