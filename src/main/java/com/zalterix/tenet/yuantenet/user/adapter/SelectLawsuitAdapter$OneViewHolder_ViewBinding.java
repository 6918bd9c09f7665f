/*
 * Connects each view field of SelectLawsuitAdapter.OneViewHolder to the matching child of a row
 * view, and later releases those references. The constructor runs when ButterKnife.bind is called
 * with a OneViewHolder. It looks up every id under the given source view and assigns the result
 * straight into the holder's package-private fields. unbind reverses this by nulling the same
 * fields. The object keeps the holder in target between the two calls, and unbind may run only
 * once.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

public class SelectLawsuitAdapter$OneViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private SelectLawsuitAdapter.OneViewHolder target;

  /**
   * Every lookup is required. If the source tree lacks an id, or the view found is not of the
   * named class, ButterKnife throws IllegalStateException with a message built from the quoted
   * field description. The layout passed in must therefore contain all 25 ids with matching view
   * classes.
   */
  public SelectLawsuitAdapter$OneViewHolder_ViewBinding(SelectLawsuitAdapter.OneViewHolder target,
      View source) {
    this.target = target;

    target.ivIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'ivIdentification'", RoundAngleImageView.class);
    target.tv_left_logo_name = Utils.findRequiredViewAsType(source, R.id.tv_left_logo_name, "field 'tv_left_logo_name'", TextView.class);
    target.tv_right_logo_name = Utils.findRequiredViewAsType(source, R.id.tv_right_logo_name, "field 'tv_right_logo_name'", TextView.class);
    target.ll_top_layout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'll_top_layout'", LinearLayout.class);
    target.ivTopCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_company_logo, "field 'ivTopCompanyLogo'", ImageView.class);
    target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
    target.ivTopHead = Utils.findRequiredViewAsType(source, R.id.iv_top_head, "field 'ivTopHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, because the adapter only toggles its selected state.
    target.selectLawyerLayoutView = Utils.findRequiredView(source, R.id.select_lawyer_layout_view, "field 'selectLawyerLayoutView'");
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", RoundAngleImageView.class);
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname, "field 'tvLeftname'", TextView.class);
    target.ivLeftCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_company_logo, "field 'ivLeftCompanyLogo'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", RoundAngleImageView.class);
    target.tvRightname = Utils.findRequiredViewAsType(source, R.id.tv_rightname, "field 'tvRightname'", TextView.class);
    target.ivRightCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_company_logo, "field 'ivRightCompanyLogo'", ImageView.class);
    target.tvMidText = Utils.findRequiredViewAsType(source, R.id.tv_mid_text, "field 'tvMidText'", TextView.class);
    target.tvBorrowerAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrower_amount, "field 'tvBorrowerAmount'", TextView.class);
    target.tvMidTextInterest = Utils.findRequiredViewAsType(source, R.id.tv_mid_text_interest, "field 'tvMidTextInterest'", TextView.class);
    target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_overdue_amount, "field 'tvOverdueAmount'", TextView.class);
    target.llOverdueAmount = Utils.findRequiredViewAsType(source, R.id.ll_overdue_amount, "field 'llOverdueAmount'", LinearLayout.class);
    target.horzView = Utils.findRequiredViewAsType(source, R.id.horz_view, "field 'horzView'", HorzTextProgressView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has the
    // holder to work on.
    SelectLawsuitAdapter.OneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the holder from pinning the views of its row after
    // unbinding. This list must match the assignments in the constructor one for one.
    target.ivIdentification = null;
    target.tv_left_logo_name = null;
    target.tv_right_logo_name = null;
    target.ll_top_layout = null;
    target.ivTopCompanyLogo = null;
    target.tvTopname = null;
    target.ivTopHead = null;
    target.tvTitle = null;
    target.selectLawyerLayoutView = null;
    target.ivLeftHead = null;
    target.tvLeftname = null;
    target.ivLeftCompanyLogo = null;
    target.ivRightHead = null;
    target.tvRightname = null;
    target.ivRightCompanyLogo = null;
    target.tvMidText = null;
    target.tvBorrowerAmount = null;
    target.tvMidTextInterest = null;
    target.tvOverdueAmount = null;
    target.llOverdueAmount = null;
    target.horzView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.viewRoot = null;
    target.rl_top = null;
  }
}
