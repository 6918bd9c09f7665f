/*
 * Binds the row views of NewLaunchListAdapter.TwoViewHolder to its fields by resource id, and
 * clears them in unbind. This row type adds a horizontal text progress view plus completed and
 * quantum texts to the shared title, logo, name and head views. The constructor must run before
 * the holder is used, and unbind works only once.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

public class NewLaunchListAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind to mark the bindings as released.
   */
  private NewLaunchListAdapter.TwoViewHolder target;

  public NewLaunchListAdapter$TwoViewHolder_ViewBinding(NewLaunchListAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw an exception that names the quoted
    // field, so binding stops at the first mismatch.
    target.ivIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'ivIdentification'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // This row type reads its left name from tv_leftname2, unlike the ids used by the other two
    // holders.
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname2, "field 'tvLeftname'", TextView.class);
    target.ivLeftCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_company_logo, "field 'ivLeftCompanyLogo'", ImageView.class);
    target.tvRightname = Utils.findRequiredViewAsType(source, R.id.tv_rightname, "field 'tvRightname'", TextView.class);
    target.ivRightCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_company_logo, "field 'ivRightCompanyLogo'", ImageView.class);
    // horz_view must be a HorzTextProgressView in the layout; a plain view under that id fails the
    // class check.
    target.horzView = Utils.findRequiredViewAsType(source, R.id.horz_view, "field 'horzView'", HorzTextProgressView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.tvQuantum = Utils.findRequiredViewAsType(source, R.id.tv_quantum, "field 'tvQuantum'", TextView.class);
    target.tvTextLog = Utils.findRequiredViewAsType(source, R.id.tv_text_log, "field 'tvTextLog'", TextView.class);
    target.llLog = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'llLog'", LinearLayout.class);
    target.tvShelve = Utils.findRequiredViewAsType(source, R.id.tv_shelve, "field 'tvShelve'", TextView.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
  }

  /**
   * Captures the holder in a local and clears target before nulling the fields, so any later call
   * sees the released state.
   */
  @Override
  public void unbind() {
    NewLaunchListAdapter.TwoViewHolder target = this.target;
    // Thrown on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order.
    target.ivIdentification = null;
    target.tvTitle = null;
    target.ivDel = null;
    target.tvTip = null;
    target.tvLeftname = null;
    target.ivLeftCompanyLogo = null;
    target.tvRightname = null;
    target.ivRightCompanyLogo = null;
    target.horzView = null;
    target.tvCompleted = null;
    target.tvQuantum = null;
    target.tvTextLog = null;
    target.llLog = null;
    target.tvShelve = null;
    target.ivLeftHead = null;
    target.ivRightHead = null;
  }
}
