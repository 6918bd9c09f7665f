/*
 * Binds a FragmentAgency's list, refresh layout and empty-message layout to views found in a
 * source hierarchy, and hooks a click on the dialog_message_sure view to its onViewClicked method.
 * The constructor looks up each view by resource id and fails if one is absent or of the wrong
 * type. The clicked view is kept here so unbind can detach its listener. unbind clears everything
 * once; a second call throws.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;

public class FragmentAgency_ViewBinding implements Unbinder {
  private FragmentAgency target;

  private View dialogMessageSure;

  public FragmentAgency_ViewBinding(final FragmentAgency target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_message_sure, "method 'onViewClicked'");
    dialogMessageSure = view;
    // The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentAgency target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.lvNoneMessage = null;

    // Detaching the listener releases the anonymous class's hold on the fragment.
    dialogMessageSure.setOnClickListener(null);
    dialogMessageSure = null;
  }
}
