/*
 * Binds RetrievePwdActivity's annotated fields to the layout and routes clicks on five views to
 * its onViewClicked. Input fields are only looked up and cast to their widget type. Each clickable
 * view is looked up once, cast into its field, kept in a private field and given a debouncing
 * listener. Since all five listeners call the same handler, onViewClicked has to tell them apart
 * by view id. unbind nulls every field and detaches each listener, and it may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a later call can tell that the bindings are gone.
   */
  private RetrievePwdActivity target;

  private View view2131296914;

  private View view2131296735;

  private View view2131296628;

  private View view2131296595;

  private View view2131296629;

  /**
   * Searches from the window's decor view, so the whole activity content is covered.
   */
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view throws at bind time, with the quoted text naming the field.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // The view is found once and then cast, so the same object is both the activity field and the
    // listener holder; a wrong widget type in the layout fails in castView.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text inputs get no listener; the activity reads their contents itself.
    target.loginInputPhone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'loginInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onViewClicked'");
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", TextView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginInputCode = Utils.findRequiredViewAsType(source, R.id.login_input_code, "field 'loginInputCode'", EditText.class);
    target.settingPasswordInput = Utils.findRequiredViewAsType(source, R.id.setting_password_input, "field 'settingPasswordInput'", EditText.class);
    // The two eye icons for the password and repeat-password inputs have separate stored views and
    // listeners but share one handler.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The change button's clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.immediately_change, "field 'immediatelyChange' and method 'onViewClicked'");
    target.immediatelyChange = Utils.castView(view, R.id.immediately_change, "field 'immediatelyChange'", TextView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingPasswordReinput = Utils.findRequiredViewAsType(source, R.id.setting_password_reinput, "field 'settingPasswordReinput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_reinput, "field 'ivEyeReinput' and method 'onViewClicked'");
    target.ivEyeReinput = Utils.castView(view, R.id.iv_eye_reinput, "field 'ivEyeReinput'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then each stored clickable view has its listener removed so the
    // activity can no longer be reached through those views.
    target.vTop = null;
    target.rlReturn = null;
    target.loginInputPhone = null;
    target.loginGetCode = null;
    target.loginInputCode = null;
    target.settingPasswordInput = null;
    target.ivEye = null;
    target.immediatelyChange = null;
    target.settingPasswordReinput = null;
    target.ivEyeReinput = null;

    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
