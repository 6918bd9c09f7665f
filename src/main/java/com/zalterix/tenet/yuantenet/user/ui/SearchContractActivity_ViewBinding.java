/*
 * Binds SearchContractActivity's search field, result list, empty view and action bar, and routes
 * the search and cancel buttons to onViewClicked(View), which switches on the id. The empty view
 * is bound as a plain View with no type check. unbind nulls the fields, detaches both listeners
 * and throws on a second call.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class SearchContractActivity_ViewBinding implements Unbinder {
    private SearchContractActivity target;
    /**
     * Kept only so unbind can detach the click listeners of the two buttons.
     */
    private View tvSearchView;
    private View tvCancelView;

    public SearchContractActivity_ViewBinding(SearchContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchContractActivity_ViewBinding(final SearchContractActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // The search field must be an EditText, because the activity reads its text to build the
        // query.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.lvNoneMessage = Utils.findRequiredView(source, R.id.lv_none_message, "field 'lvNoneMessage'");
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local variable is reused for the cancel button after the search button has been
        // saved.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchContractActivity target = this.target;
        // A repeated unbind throws here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.etSearch = null;
        target.rv = null;
        target.lvNoneMessage = null;

        // Detaching the listeners drops their references to the activity.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
