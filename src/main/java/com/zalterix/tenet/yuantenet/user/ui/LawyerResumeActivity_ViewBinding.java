/*
 * Connects LawyerResumeActivity's layout views to its fields. It routes clicks on the description
 * toggle and on the back control to the activity's single onViewClicked(View), which tells them
 * apart by id. The constructor must run on the UI thread after the content view is set. Each
 * lookup fails if a required view is missing or is of the wrong type. unbind undoes everything
 * once: it nulls each field and detaches both listeners so the views stop referencing the
 * activity.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class LawyerResumeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, and that null is the guard against a
   * second unbind.
   */
  private LawyerResumeActivity target;

  /**
   * Description toggle, held both as a field on the activity and here so that its listener can be
   * removed.
   */
  private View view7f0900d6;

  /**
   * Back control, held only so that unbind can detach its listener.
   */
  private View view7f0901aa;

  @UiThread
  public LawyerResumeActivity_ViewBinding(LawyerResumeActivity target) {
    // Searches from the window's decor view, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerResumeActivity_ViewBinding(final LawyerResumeActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetailsDesc = Utils.findRequiredViewAsType(source, R.id.tv_details_desc, "field 'tvDetailsDesc'", TextView.class);
    // Looked up once as a plain View, so the same instance serves both the field (after a
    // type-checked cast) and the listener.
    view = Utils.findRequiredView(source, R.id.descClickListener, "field 'descClickListener' and method 'onViewClicked'");
    target.descClickListener = Utils.castView(view, R.id.descClickListener, "field 'descClickListener'", LinearLayout.class);
    view7f0900d6 = view;
    // Passes the clicked view through, because the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsDescTv = Utils.findRequiredViewAsType(source, R.id.details_desc_tv, "field 'detailsDescTv'", TextView.class);
    target.detailsDescIv = Utils.findRequiredViewAsType(source, R.id.details_desc_iv, "field 'detailsDescIv'", ImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvLawyer = Utils.findRequiredViewAsType(source, R.id.tv_lawyer, "field 'tvLawyer'", TextView.class);
    target.licenseNo = Utils.findRequiredViewAsType(source, R.id.license_no, "field 'licenseNo'", TextView.class);
    target.goodAtLawsuits = Utils.findRequiredViewAsType(source, R.id.good_at_lawsuits, "field 'goodAtLawsuits'", TextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // Reuses the local variable, since the toggle is already saved in its own field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901aa = view;
    // The back control gets its own debounced listener, but it calls the same handler as the
    // toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerResumeActivity target = this.target;
    // Clearing target before the fields makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.tvDetailsDesc = null;
    target.descClickListener = null;
    target.detailsDescTv = null;
    target.detailsDescIv = null;
    target.realName = null;
    target.tvSex = null;
    target.tvNation = null;
    target.tvUniversity = null;
    target.tvLawyer = null;
    target.licenseNo = null;
    target.goodAtLawsuits = null;
    target.addressInfo = null;
    target.email = null;

    // Detaching both listeners removes the anonymous listeners' references to the activity.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
