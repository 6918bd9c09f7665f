/*
 * Looks up three views of a FragmentCompleted by id in an inflated layout, assigns them to its
 * fields, and clears those fields once on unbind.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;

public class FragmentCompleted_ViewBinding implements Unbinder {
  private FragmentCompleted target;

  @UiThread
  public FragmentCompleted_ViewBinding(FragmentCompleted target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, with the quoted text naming the
    // field in the message.
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCompleted target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call hit the exception above.
    this.target = null;

    target.lvNoneMessage = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
