/*
 * Binds the views of one TwoViewHolder row to its fields and later releases them, using
 * ButterKnife's generated-binding pattern. The constructor looks up each view in the row's source
 * view by resource id and stores it on the holder. unbind clears the binding's reference to the
 * holder and every field the constructor set. Construction must come first, and unbind may run
 * only once per binding.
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

public class SelectLawsuitAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private SelectLawsuitAdapter.TwoViewHolder target;

  /**
   * Each lookup throws when the id is missing from source, and the AsType variants also throw when
   * the found view has another class. The quoted string names the field in that error message.
   * selectLawyerLayoutView is the only field fetched as a plain View.
   */
  public SelectLawsuitAdapter$TwoViewHolder_ViewBinding(SelectLawsuitAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    target.selectLawyerLayoutView = Utils.findRequiredView(source, R.id.select_lawyer_layout_view, "field 'selectLawyerLayoutView'");
    target.ivIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'ivIdentification'", RoundAngleImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.dialogEdit = Utils.findRequiredViewAsType(source, R.id.dialog_edit, "field 'dialogEdit'", TextView.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", RoundAngleImageView.class);
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname, "field 'tvLeftname'", TextView.class);
    target.ivLeftCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_company_logo, "field 'ivLeftCompanyLogo'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", RoundAngleImageView.class);
    target.tvRightname = Utils.findRequiredViewAsType(source, R.id.tv_rightname, "field 'tvRightname'", TextView.class);
    target.ivRightCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_company_logo, "field 'ivRightCompanyLogo'", ImageView.class);
    target.tvMidText = Utils.findRequiredViewAsType(source, R.id.tv_mid_text, "field 'tvMidText'", TextView.class);
    target.horzView = Utils.findRequiredViewAsType(source, R.id.horz_view, "field 'horzView'", HorzTextProgressView.class);
    target.agencyMissionDoneAmount = Utils.findRequiredViewAsType(source, R.id.agency_mission_done_amount, "field 'agencyMissionDoneAmount'", TextView.class);
    target.agencyMissionAmount = Utils.findRequiredViewAsType(source, R.id.agency_mission_amount, "field 'agencyMissionAmount'", TextView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectLawsuitAdapter.TwoViewHolder target = this.target;
    // Reading and then nulling target before clearing the fields makes a repeated unbind fail with
    // an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views of the row.
    target.selectLawyerLayoutView = null;
    target.ivIdentification = null;
    target.orderName = null;
    target.dialogEdit = null;
    target.ivLeftHead = null;
    target.tvLeftname = null;
    target.ivLeftCompanyLogo = null;
    target.ivRightHead = null;
    target.tvRightname = null;
    target.ivRightCompanyLogo = null;
    target.tvMidText = null;
    target.horzView = null;
    target.agencyMissionDoneAmount = null;
    target.agencyMissionAmount = null;
    target.viewRoot = null;
  }
}
