/*
 * Binds LawyerMessageActivity's layout views into its fields and wires the back control's click to
 * the activity's onViewClicked. The constructor looks up each view under a source root and must
 * run before the activity touches those fields. unbind reverses the work a single time: it nulls
 * the fields and detaches the listener.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;

public class LawyerMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LawyerMessageActivity target;

  /**
   * Back control, kept so that unbind can remove its listener.
   */
  private View view7f0901aa;

  @UiThread
  public LawyerMessageActivity_ViewBinding(LawyerMessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerMessageActivity_ViewBinding(final LawyerMessageActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMessagelist = Utils.findRequiredViewAsType(source, R.id.lv_messagelist, "field 'lvMessagelist'", ListView.class);
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901aa = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerMessageActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.lvMessagelist = null;
    target.lvNoneMessage = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
