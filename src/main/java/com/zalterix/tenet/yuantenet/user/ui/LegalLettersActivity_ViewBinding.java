/*
 * Binds LegalLettersActivity's title bar, list, refresh container and empty-state view into its
 * fields, and sends back-control clicks to the activity's no-argument onViewClicked. Lookup
 * happens once in the constructor against a given root view. unbind is allowed a single time: it
 * nulls those fields and removes the listener.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;

public class LegalLettersActivity_ViewBinding implements Unbinder {
  private LegalLettersActivity target;

  /**
   * Back control, held so that unbind can remove its click listener.
   */
  private View view7f0901aa;

  @UiThread
  public LegalLettersActivity_ViewBinding(LegalLettersActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalLettersActivity_ViewBinding(final LegalLettersActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list is typed as RecyclerView, so a view of another class under this id fails the
    // lookup.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901aa = view;
    // The debounced listener drops rapid repeated taps before calling the activity.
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
    LegalLettersActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.rv = null;
    target.refreshLayout = null;
    target.lvNoneMessage = null;

    // Detaching the listener releases its reference to the activity.
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
