/*
 * Binds the view fields of ProjectListAdapter.ViewHolder to views inside one list row and later
 * clears them. The constructor looks up each view by resource id within the row's root view and
 * assigns it to the holder. unbind then sets every one of those fields back to null. The holder is
 * kept in a single field, so each binding can be cleared only once.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

public class ProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields get assigned; a null value means the bindings have already been
   * cleared.
   */
  private ProjectListAdapter.ViewHolder target;

  /**
   * source is the row's root view, and each lookup searches only its subtree. If an id is missing
   * from the layout, or the view found is not of the requested class, the lookup throws an
   * exception that names the quoted field. The layout and the holder must therefore stay in step.
   */
  public ProjectListAdapter$ViewHolder_ViewBinding(ProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    // The view with this id must be a RoundAngleImageView or a subclass of it. A plain ImageView
    // in the layout would fail the type check here.
    target.ivIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'ivIdentification'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProsecution = Utils.findRequiredViewAsType(source, R.id.iv_prosecution, "field 'ivProsecution'", ImageView.class);
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname, "field 'tvLeftname'", TextView.class);
    target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
    target.ivLeftCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_company_logo, "field 'ivLeftCompanyLogo'", ImageView.class);
    target.ivTopCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_company_logo, "field 'ivTopCompanyLogo'", ImageView.class);
    target.tvRightname = Utils.findRequiredViewAsType(source, R.id.tv_rightname, "field 'tvRightname'", TextView.class);
    target.ivRightCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_company_logo, "field 'ivRightCompanyLogo'", ImageView.class);
    target.tvBorrowerAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrower_amount, "field 'tvBorrowerAmount'", TextView.class);
    target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_overdue_amount, "field 'tvOverdueAmount'", TextView.class);
    // The cast is to the custom progress widget, so the layout must declare that widget under this
    // id.
    target.horzView = Utils.findRequiredViewAsType(source, R.id.horz_view, "field 'horzView'", HorzTextProgressView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvMidText = Utils.findRequiredViewAsType(source, R.id.tv_mid_text, "field 'tvMidText'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
    target.ivTopHead = Utils.findRequiredViewAsType(source, R.id.iv_top_head, "field 'ivTopHead'", ImageView.class);
    target.tvMidTextInterest = Utils.findRequiredViewAsType(source, R.id.tv_mid_text_interest, "field 'tvMidTextInterest'", TextView.class);
    target.llOverdueAmount = Utils.findRequiredViewAsType(source, R.id.ll_overdue_amount, "field 'llOverdueAmount'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ll_top_layout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'll_top_layout'", LinearLayout.class);
    target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);
    target.tv_left_logo_name = Utils.findRequiredViewAsType(source, R.id.tv_left_logo_name, "field 'tv_left_logo_name'", TextView.class);
    target.tv_right_logo_name = Utils.findRequiredViewAsType(source, R.id.tv_right_logo_name, "field 'tv_right_logo_name'", TextView.class);
  }

  /**
   * The first call clears the bindings; any later call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copies the holder to a local before nulling the field, so the lines below can still clear
    // its views.
    ProjectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any field added to the
    // constructor needs a matching line here, or it keeps its view reachable.
    target.iv_del = null;
    target.ivIdentification = null;
    target.tvTitle = null;
    target.ivProsecution = null;
    target.tvLeftname = null;
    target.tvTopname = null;
    target.ivLeftCompanyLogo = null;
    target.ivTopCompanyLogo = null;
    target.tvRightname = null;
    target.ivRightCompanyLogo = null;
    target.tvBorrowerAmount = null;
    target.tvOverdueAmount = null;
    target.horzView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvMidText = null;
    target.tv_more = null;
    target.ivLeftHead = null;
    target.ivRightHead = null;
    target.ivTopHead = null;
    target.tvMidTextInterest = null;
    target.llOverdueAmount = null;
    target.tvTip = null;
    target.ll_top_layout = null;
    target.rvButton = null;
    target.tv_left_logo_name = null;
    target.tv_right_logo_name = null;
  }
}
