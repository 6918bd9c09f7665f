/*
 * Connects a LoginActivity to its layout. Twelve views are stored in activity fields. Twelve views
 * get debounced click listeners that all call the same onViewClicked(View), which tells them apart
 * by id. The two sets overlap: eight views are both a field and a click target, four are fields
 * only, and four are click targets only. unbind clears all twelve fields and removes all twelve
 * listeners. It may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * Each clickable view is held here, apart from the activity's fields, so unbind can remove its
     * listener. This matters most for the four click-only views, which the activity has no field
     * for.
     */
    private View ivBtnDelView;
    private View loginGetCodeView;
    private View userPrivacyAgreementView;
    private View loginLoginView;
    private View vChekView;
    private View loginUserAgreementView;
    private View loginSwitchLoginView;
    private View retrievePwdView;
    private View ivEyeView;
    private View clickWeChartLoginView;
    private View digitalCertificateServiceAgreementView;
    private View loginInputCodeView;

    /**
     * Searches the window's decor view, so setContentView must have been called before binding.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Field-only lookups. If a view is missing or has the wrong type, the failure message
        // names the field.
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.logo_view, "field 'mLogoView'", LinearLayout.class);
        target.llLoginBody = Utils.findRequiredViewAsType(source, R.id.ll_login_body, "field 'llLoginBody'", LinearLayout.class);
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        // Pattern for views that are both fields and click targets: one lookup, a cast to the
        // field's type, the raw view saved for unbind, then the listener.
        view = Utils.findRequiredView(source, R.id.iv_btn_del, "field 'ivBtnDel' and method 'onViewClicked'");
        target.ivBtnDel = Utils.castView(view, R.id.iv_btn_del, "field 'ivBtnDel'", ImageView.class);
        ivBtnDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onViewClicked'");
        target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", TextView.class);
        loginGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // v_chek is kept as a plain View, so it needs no cast before being stored.
        view = Utils.findRequiredView(source, R.id.v_chek, "field 'v_chek' and method 'onViewClicked'");
        target.v_chek = view;
        vChekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // An EditText that also has a click listener, so taps on the code input reach
        // onViewClicked as well.
        view = Utils.findRequiredView(source, R.id.login_input_code, "field 'loginInputCode' and method 'onViewClicked'");
        target.loginInputCode = Utils.castView(view, R.id.login_input_code, "field 'loginInputCode'", EditText.class);
        loginInputCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onViewClicked'");
        target.loginLogin = Utils.castView(view, R.id.login_login, "field 'loginLogin'", TextView.class);
        loginLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The same handler receives the eye icon's clicks and is told apart only by the view id.
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.retrievePwd, "field 'retrievePwd' and method 'onViewClicked'");
        target.retrievePwd = Utils.castView(view, R.id.retrievePwd, "field 'retrievePwd'", TextView.class);
        retrievePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // vInterval is stored as a field but gets no listener, so it needs no saved reference
        // here.
        target.vInterval = Utils.findRequiredView(source, R.id.v_interval, "field 'vInterval'");
        view = Utils.findRequiredView(source, R.id.login_switch_login, "field 'loginSwitchLogin' and method 'onViewClicked'");
        target.loginSwitchLogin = Utils.castView(view, R.id.login_switch_login, "field 'loginSwitchLogin'", TextView.class);
        loginSwitchLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Click-only view: no activity field is set, and the private reference below is the only
        // handle unbind has.
        view = Utils.findRequiredView(source, R.id.user_privacy_agreement, "method 'onViewClicked'");
        userPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_user_agreement, "method 'onViewClicked'");
        loginUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Like the other click-only views, this one is reachable afterwards only through its
        // private reference.
        view = Utils.findRequiredView(source, R.id.clickWeChartLogin, "method 'onViewClicked'");
        clickWeChartLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last click-only binding. Its private reference is cleared in unbind along with the
        // rest.
        view = Utils.findRequiredView(source, R.id.digital_certificate_service_agreement, "method 'onViewClicked'");
        digitalCertificateServiceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, including the field-only ones that have no
        // listener.
        target.mLogoView = null;
        target.llLoginBody = null;
        target.loginPhone = null;
        target.ivBtnDel = null;
        target.loginGetCode = null;
        target.v_chek = null;
        target.loginInputCode = null;
        target.loginLogin = null;
        target.ivEye = null;
        target.retrievePwd = null;
        target.vInterval = null;
        target.loginSwitchLogin = null;

        // Listeners are removed in a different order than they were attached; each removal is
        // independent, so the order has no effect.
        ivBtnDelView.setOnClickListener(null);
        ivBtnDelView = null;
        loginGetCodeView.setOnClickListener(null);
        loginGetCodeView = null;
        userPrivacyAgreementView.setOnClickListener(null);
        userPrivacyAgreementView = null;
        loginLoginView.setOnClickListener(null);
        loginLoginView = null;
        vChekView.setOnClickListener(null);
        vChekView = null;
        loginUserAgreementView.setOnClickListener(null);
        loginUserAgreementView = null;
        loginSwitchLoginView.setOnClickListener(null);
        loginSwitchLoginView = null;
        retrievePwdView.setOnClickListener(null);
        retrievePwdView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        clickWeChartLoginView.setOnClickListener(null);
        clickWeChartLoginView = null;
        digitalCertificateServiceAgreementView.setOnClickListener(null);
        digitalCertificateServiceAgreementView = null;
        loginInputCodeView.setOnClickListener(null);
        loginInputCodeView = null;
    }
}
