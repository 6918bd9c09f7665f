/*
 * Binds the row views of NewLaunchListAdapter.OneViewHolder to that holder's fields. The
 * constructor looks up each view by resource id under the row's root view and stores it on the
 * holder. unbind later nulls those same fields and drops the holder reference. The constructor
 * must run before the holder's view fields are read, and unbind can succeed only once; a second
 * call throws.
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

public class NewLaunchListAdapter$OneViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set in the constructor and cleared at the start
   * of unbind, so a null value means the bindings were already released.
   */
  private NewLaunchListAdapter.OneViewHolder target;

  public NewLaunchListAdapter$OneViewHolder_ViewBinding(NewLaunchListAdapter.OneViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the subtree under source for the id. It fails with an exception that
    // quotes the field text if the view is absent or is not of the requested class, so a row
    // layout missing any of these ids cannot be bound at all.
    target.ll_mid_text = Utils.findRequiredViewAsType(source, R.id.ll_mid_text, "field 'll_mid_text'", LinearLayout.class);
    target.ivIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'ivIdentification'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // This holder takes its left name from tv_leftname1, while the sibling holders bind the same
    // field from their own ids; the id must exist in this row's layout.
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname1, "field 'tvLeftname'", TextView.class);
    target.ivLeftCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_company_logo, "field 'ivLeftCompanyLogo'", ImageView.class);
    target.tvRightname = Utils.findRequiredViewAsType(source, R.id.tv_rightname, "field 'tvRightname'", TextView.class);
    target.ivRightCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_company_logo, "field 'ivRightCompanyLogo'", ImageView.class);
    target.tvBorrowerAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrower_amount, "field 'tvBorrowerAmount'", TextView.class);
    target.tvTextLog = Utils.findRequiredViewAsType(source, R.id.tv_text_log, "field 'tvTextLog'", TextView.class);
    target.ivTopHead = Utils.findRequiredViewAsType(source, R.id.iv_top_head, "field 'ivTopHead'", ImageView.class);
    target.llLog = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'llLog'", LinearLayout.class);
    // v_view is looked up without a class check, so any View found under that id is accepted and
    // stored as a plain View.
    target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
    target.tvMidText = Utils.findRequiredViewAsType(source, R.id.tv_mid_text, "field 'tvMidText'", TextView.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
    target.tvShelve = Utils.findRequiredViewAsType(source, R.id.tv_shelve, "field 'tvShelve'", TextView.class);
    target.ll_top_layout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'll_top_layout'", LinearLayout.class);
    target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
    target.ivTopCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_company_logo, "field 'ivTopCompanyLogo'", ImageView.class);
    target.tv_left_logo_name = Utils.findRequiredViewAsType(source, R.id.tv_left_logo_name, "field 'tv_left_logo_name'", TextView.class);
    target.tv_right_logo_name = Utils.findRequiredViewAsType(source, R.id.tv_right_logo_name, "field 'tv_right_logo_name'", TextView.class);
  }

  /**
   * Releases the holder's view references so it no longer keeps this row's views reachable. The
   * local copy lets the shared target field be cleared first, before the holder's fields are
   * nulled one by one.
   */
  @Override
  public void unbind() {
    NewLaunchListAdapter.OneViewHolder target = this.target;
    // Reached on a second unbind call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor; a field bound there must also be
    // nulled here, or the holder keeps that view alive after unbinding.
    target.ll_mid_text = null;
    target.ivIdentification = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.ivDel = null;
    target.tvLeftname = null;
    target.ivLeftCompanyLogo = null;
    target.tvRightname = null;
    target.ivRightCompanyLogo = null;
    target.tvBorrowerAmount = null;
    target.tvTextLog = null;
    target.ivTopHead = null;
    target.llLog = null;
    target.v_view = null;
    target.tvMidText = null;
    target.ivLeftHead = null;
    target.ivRightHead = null;
    target.tvShelve = null;
    target.ll_top_layout = null;
    target.tvTopname = null;
    target.ivTopCompanyLogo = null;
    target.tv_left_logo_name = null;
    target.tv_right_logo_name = null;
  }
}
