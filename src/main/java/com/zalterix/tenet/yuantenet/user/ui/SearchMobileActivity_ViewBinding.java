/*
 * Binds SearchMobileActivity's action bar, phone field, result list and empty view, and routes the
 * cancel and search buttons to onViewClicked(View), which switches on the id. Required lookups
 * make a missing id fail during binding. unbind nulls the fields, detaches both listeners and
 * throws if called twice.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class SearchMobileActivity_ViewBinding implements Unbinder {
    private SearchMobileActivity target;
    /**
     * These two buttons are held only so unbind can remove their listeners. The activity has no
     * fields for them.
     */
    private View tvCancelView;
    private View tvSearchView;

    public SearchMobileActivity_ViewBinding(SearchMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchMobileActivity_ViewBinding(final SearchMobileActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // The phone field must be an EditText, because the activity reads and trims its text
        // before searching.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The empty view is bound as a plain View, so any view type under this id is accepted.
        target.lvNoneMessage = Utils.findRequiredView(source, R.id.lv_none_message, "field 'lvNoneMessage'");
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local variable is reused for the search button after the cancel button has been
        // saved.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMobileActivity target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.searchEt = null;
        target.rv = null;
        target.lvNoneMessage = null;

        // Removing the listeners drops their references to the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
