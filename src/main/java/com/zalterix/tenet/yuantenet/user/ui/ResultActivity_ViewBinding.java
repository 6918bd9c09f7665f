/*
 * Connects ResultActivity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each required view by id and stores it in the activity's field. Clicks on the
 * back and submit views are routed to onViewClicked, which tells them apart by view id. unbind
 * clears the fields and detaches both listeners, and it may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagFlowLayout;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ResultActivity target;

  private View view2131296682;

  private View view2131297145;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the quoted description names the field in
    // that error.
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagFlowLayout.class);
    target.comment_describe = Utils.findRequiredViewAsType(source, R.id.comment_describe, "field 'comment_describe'", RatingBar.class);
    // The back view is kept in a field only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296682 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on submit does not send
    // the evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.tagLayout = null;
    target.comment_describe = null;

    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
