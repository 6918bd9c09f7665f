/*
 * Connects a LawsuitsActivity to its layout. Required views are stored in the activity's fields.
 * The confirm button and the back row get debounced click listeners that call onViewClicked(View).
 * unbind clears every field and both listeners, and may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class LawsuitsActivity_ViewBinding implements Unbinder {
    private LawsuitsActivity target;
    /**
     * Views with listeners are kept separately so unbind can remove the listeners. The back row
     * has no field on the activity.
     */
    private View tvSureView;
    private View llBackView;

    public LawsuitsActivity_ViewBinding(LawsuitsActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LawsuitsActivity_ViewBinding(final LawsuitsActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvLawyer = Utils.findRequiredViewAsType(source, R.id.lv_lawyer, "field 'lvLawyer'", ListView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The confirm button is both a field and a click target. It is looked up once, then cast
        // to TextView for the field, and the raw view is saved for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Field-only lookups can come in any order relative to the clickable ones, since each one
        // stands alone.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LawsuitsActivity target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.lvLawyer = null;
        target.tvTips = null;
        target.tvSure = null;
        target.tvAmount = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
