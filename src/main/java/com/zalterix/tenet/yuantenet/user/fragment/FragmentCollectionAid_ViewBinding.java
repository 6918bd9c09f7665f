/*
 * Attaches a FragmentCollectionAid's RecyclerView, refresh layout and empty-message layout from a
 * source view, and routes clicks on dialog_message_sure to the fragment's onViewClicked. A missing
 * view or a view of the wrong type makes the constructor fail. The clicked view is stored so
 * unbind can remove its listener later. unbind may run only once, because it nulls target and a
 * repeat call then throws.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;

public class FragmentCollectionAid_ViewBinding implements Unbinder {
  private FragmentCollectionAid target;

  private View dialogMessageSure;

  public FragmentCollectionAid_ViewBinding(final FragmentCollectionAid target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_message_sure, "method 'onViewClicked'");
    dialogMessageSure = view;
    // Repeated taps in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCollectionAid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind hits the already-cleared check.
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.lvNoneMessage = null;

    // Clearing the listener stops the view from keeping the fragment reachable.
    dialogMessageSure.setOnClickListener(null);
    dialogMessageSure = null;
  }
}
