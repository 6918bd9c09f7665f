/*
 * Wires ClassifiedStatisticActivity's action bar, title, tab strip and pager from a root view into
 * its fields, and makes the back area call the activity's no-argument onViewClicked(). unbind
 * nulls those fields, removes the back listener, and throws if it runs a second time.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;

public class ClassifiedStatisticActivity_ViewBinding implements Unbinder {
    private ClassifiedStatisticActivity target;
    /**
     * Kept only so unbind can remove the back area's listener.
     */
    private View view2131296682;

    public ClassifiedStatisticActivity_ViewBinding(ClassifiedStatisticActivity target) {
        // The decor view covers the whole window, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ClassifiedStatisticActivity_ViewBinding(final ClassifiedStatisticActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Throws IllegalStateException if R.id.stl is missing or is not a SlidingTabLayout.
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is dropped because the target method takes no parameter.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassifiedStatisticActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.stl = null;
        target.viewpager = null;

        view2131296682.setOnClickListener(null);
        view2131296682 = null;
    }
}
