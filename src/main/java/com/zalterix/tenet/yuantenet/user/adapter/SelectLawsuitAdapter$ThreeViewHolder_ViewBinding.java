/*
 * Connects the fourteen view fields of SelectLawsuitAdapter.ThreeViewHolder to children of a
 * type-three row, and clears them again on unbind. It follows the same pattern as the
 * OneViewHolder binding. The constructor looks up each id under source and stores the view in the
 * holder. unbind nulls the same fields once, after which target stays null.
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

public class SelectLawsuitAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  private SelectLawsuitAdapter.ThreeViewHolder target;

  /**
   * All fourteen ids must be present with the named classes. A missing or mistyped view makes
   * ButterKnife throw IllegalStateException naming the field, so a layout change that drops an id
   * fails as soon as a type-three row's holder is created.
   */
  public SelectLawsuitAdapter$ThreeViewHolder_ViewBinding(SelectLawsuitAdapter.ThreeViewHolder target,
      View source) {
    this.target = target;

    target.ivIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'ivIdentification'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProsecution = Utils.findRequiredViewAsType(source, R.id.iv_prosecution, "field 'ivProsecution'", ImageView.class);
    target.selectLawyerLayoutView = Utils.findRequiredView(source, R.id.select_lawyer_layout_view, "field 'selectLawyerLayoutView'");
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", RoundAngleImageView.class);
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname, "field 'tvLeftname'", TextView.class);
    target.ivLeftCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_company_logo, "field 'ivLeftCompanyLogo'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", RoundAngleImageView.class);
    target.tvRightname = Utils.findRequiredViewAsType(source, R.id.tv_rightname, "field 'tvRightname'", TextView.class);
    target.ivRightCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_company_logo, "field 'ivRightCompanyLogo'", ImageView.class);
    target.horzView = Utils.findRequiredViewAsType(source, R.id.horz_view, "field 'horzView'", HorzTextProgressView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectLawsuitAdapter.ThreeViewHolder target = this.target;
    // A null target means unbind already ran. The check makes a second call fail instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fourteen fields set in the constructor, so the holder no longer references
    // views from the released row.
    target.ivIdentification = null;
    target.tvTitle = null;
    target.ivProsecution = null;
    target.selectLawyerLayoutView = null;
    target.ivLeftHead = null;
    target.tvLeftname = null;
    target.ivLeftCompanyLogo = null;
    target.ivRightHead = null;
    target.tvRightname = null;
    target.ivRightCompanyLogo = null;
    target.horzView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llRoot = null;
  }
}
