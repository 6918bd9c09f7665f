/*
 * Binds views from the activity's layout to its fields and sends taps on the back container to the
 * activity's onViewClicked. The constructor looks up each view by resource id under a source view
 * and keeps the back view, so that unbind can later detach its listener. Unbind clears all these
 * references and may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;

public class TheNewLaunchActivity_ViewBinding implements Unbinder {
  private TheNewLaunchActivity target;

  private View llBackView;

  public TheNewLaunchActivity_ViewBinding(TheNewLaunchActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TheNewLaunchActivity_ViewBinding(final TheNewLaunchActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMessagelist = Utils.findRequiredViewAsType(source, R.id.lv_messagelist, "field 'lvMessagelist'", ListView.class);
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener ignores repeat taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TheNewLaunchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.lvMessagelist = null;
    target.lvNoneMessage = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
