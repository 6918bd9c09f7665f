/*
 * Binds the row views of NewLaunchListAdapter.ThreeViewHolder to its fields by resource id, and
 * clears them again in unbind. This holder has a date text and a root layout reference that the
 * other two holders lack, and it has no progress or amount views. unbind may succeed only once per
 * binding.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

public class NewLaunchListAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private NewLaunchListAdapter.ThreeViewHolder target;

  public NewLaunchListAdapter$ThreeViewHolder_ViewBinding(NewLaunchListAdapter.ThreeViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, when the id is missing from source or the view
    // has a different class.
    target.tvShelve = Utils.findRequiredViewAsType(source, R.id.tv_shelve, "field 'tvShelve'", TextView.class);
    target.ivIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'ivIdentification'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The left name comes from tv_leftname3 in this row type, not from the id used by the other
    // holders.
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname3, "field 'tvLeftname'", TextView.class);
    target.ivLeftCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_company_logo, "field 'ivLeftCompanyLogo'", ImageView.class);
    target.tvRightname = Utils.findRequiredViewAsType(source, R.id.tv_rightname, "field 'tvRightname'", TextView.class);
    target.ivRightCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_company_logo, "field 'ivRightCompanyLogo'", ImageView.class);
    target.tvTextLog = Utils.findRequiredViewAsType(source, R.id.tv_text_log, "field 'tvTextLog'", TextView.class);
    target.llLog = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'llLog'", LinearLayout.class);
    // viewRoot must be a LinearLayout in this row's layout, or the typed lookup fails.
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", LinearLayout.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
  }

  /**
   * Drops the stored holder first, then nulls every field that the constructor set.
   */
  @Override
  public void unbind() {
    NewLaunchListAdapter.ThreeViewHolder target = this.target;
    // Repeat calls land here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here must match the constructor's list one for one.
    target.tvShelve = null;
    target.ivIdentification = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.ivDel = null;
    target.tvTip = null;
    target.tvLeftname = null;
    target.ivLeftCompanyLogo = null;
    target.tvRightname = null;
    target.ivRightCompanyLogo = null;
    target.tvTextLog = null;
    target.llLog = null;
    target.viewRoot = null;
    target.ivLeftHead = null;
    target.ivRightHead = null;
  }
}
