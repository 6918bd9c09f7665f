/*
 * Binds ContractTemplateActivity's action bar, title, template tab strip and template pager from a
 * root view into its fields. Clicks on the back area and the search field go to the activity's
 * onViewClicked(View), which tells them apart by id. Both clickable views are stored here so
 * unbind can strip their listeners after clearing the fields.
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

public class ContractTemplateActivity_ViewBinding implements Unbinder {
    private ContractTemplateActivity target;
    /**
     * Holds the back view, and the next field holds the search view; neither is an activity field.
     */
    private View view2131296682;
    private View view2131296953;

    public ContractTemplateActivity_ViewBinding(ContractTemplateActivity target) {
        // Lookups start at the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ContractTemplateActivity_ViewBinding(final ContractTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A missing id or a wrong view type throws IllegalStateException naming the field.
        target.templateStl = Utils.findRequiredViewAsType(source, R.id.template_stl, "field 'templateStl'", SlidingTabLayout.class);
        target.templateViewpager = Utils.findRequiredViewAsType(source, R.id.template_viewpager, "field 'templateViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_et, "method 'onViewClicked'");
        view2131296953 = view;
        // Debounced like the back listener, so a second tap on search that arrives before the
        // first is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ContractTemplateActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.templateStl = null;
        target.templateViewpager = null;

        // Removing the listeners releases the anonymous classes' references to the activity.
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
    }
}
