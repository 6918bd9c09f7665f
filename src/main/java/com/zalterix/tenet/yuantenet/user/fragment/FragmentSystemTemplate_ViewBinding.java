/*
 * Binds FragmentSystemTemplate's grid, list, banner image and common-section container by resource
 * id, and nulls those fields on unbind. A missing id or wrong view class fails during
 * construction, and unbind may run only once.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

public class FragmentSystemTemplate_ViewBinding implements Unbinder {
  private FragmentSystemTemplate target;

  /**
   * source must be the inflated root containing all four ids, or the required lookups throw.
   */
  public FragmentSystemTemplate_ViewBinding(FragmentSystemTemplate target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", MyRecyclerView.class);
    target.iv_custom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'iv_custom'", RoundAngleImageView.class);
    target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes a second unbind throw instead of repeating the
    // work.
    FragmentSystemTemplate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.iv_custom = null;
    target.ll_common = null;
  }
}
