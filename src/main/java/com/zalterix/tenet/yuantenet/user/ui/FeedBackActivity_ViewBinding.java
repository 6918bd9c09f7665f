/*
 * Connects a FeedBackActivity to its layout. The constructor stores each required view in its
 * activity field. It also attaches debounced click listeners to the back row and the submit
 * button. Both listeners call the same onViewClicked(View), which tells them apart by view id.
 * unbind clears the fields and both listeners, and may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;
    /**
     * The two clickable views are kept here because the activity has no fields for them, and
     * unbind needs them to remove the listeners.
     */
    private View llBackView;
    private View tvSubmitView;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the decor view as the search root, so setContentView must have been called before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // Passing the clicked view lets the activity's single handler choose the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The variable view is reused for each clickable lookup; the saved field is what keeps
        // each view reachable.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // Nulling target before clearing fields turns a repeated unbind into an
        // IllegalStateException instead of a silent second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.etContent = null;
        target.rvPicture = null;

        // Removing listeners releases the anonymous classes that capture the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
