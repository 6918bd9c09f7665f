/*
 * Runs the login screen for a phone number with either an SMS verification code or a password,
 * plus WeChat login, all gated by an agreement checkbox. Text watchers enable the get-code button
 * once the phone field holds 11 characters, and the login button once the code or password field
 * is non-empty. The switch button flips isPassword and reconfigures the same input field for
 * either mode. Requesting a code starts a 60-second resend countdown whose ticks run on the UI
 * thread. Both login requests report to one shared handler, which stores the login info, sets
 * Constants.IS_LOGIN and closes the screen.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.wxapi.WXLoginUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.logo_view)
    LinearLayout mLogoView;
    @BindView(R.id.ll_login_body)
    LinearLayout llLoginBody;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.iv_btn_del)
    ImageView ivBtnDel;
    @BindView(R.id.login_get_code)
    TextView loginGetCode;
    @BindView(R.id.v_chek)
    View v_chek;
    @BindView(R.id.login_input_code)
    EditText loginInputCode;
    @BindView(R.id.login_login)
    TextView loginLogin;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.retrievePwd)
    TextView retrievePwd;
    @BindView(R.id.v_interval)
    View vInterval;
    @BindView(R.id.login_switch_login)
    TextView loginSwitchLogin;

    /**
     * Whether the password is shown in clear text; it is kept across mode switches, so returning
     * to password mode restores the choice.
     */
    private boolean showPassword;
    /**
     * Agreement checkbox state, toggled by v_chek; phone login and WeChat login both refuse to
     * start while it is false.
     */
    private boolean agreed;
    private String mobile;
    private Timer timer;
    private TimerTask timerTask;


    //true 密码登录，false 验证码登录
    private boolean isPassword;
    /**
     * Read from EXTRA_BOOLEAN; when true, finishing this screen also opens MainActivity.
     */
    private boolean abnormalLogin;
    /**
     * Whether the code field has text, remembered so that switching back to code mode restores the
     * clear button's visibility.
     */
    private boolean btndelstate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        abnormalLogin = getIntent().getBooleanExtra("EXTRA_BOOLEAN", false);

        loginPhone.addTextChangedListener(inputPhoneListener);
        loginInputCode.addTextChangedListener(inputCodeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If Constants.IS_LOGIN was set while this screen was not in front, the screen closes on
        // return.
        if (Constants.IS_LOGIN)
            finish();
    }


    @Override
    public void finish() {
        // Stops the resend countdown before finishing; with abnormalLogin set, every call to
        // finish, including the one after a successful login, also starts MainActivity.
        stopTimer();
        super.finish();
        if (abnormalLogin) {
            baseEvent.goActivty(MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @OnClick({R.id.iv_btn_del, R.id.login_get_code, R.id.user_privacy_agreement, R.id.login_login
            , R.id.v_chek, R.id.login_user_agreement, R.id.login_switch_login, R.id.retrievePwd
            , R.id.iv_eye, R.id.clickWeChartLogin, R.id.digital_certificate_service_agreement
            , R.id.login_input_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_del:
                loginInputCode.setText("");
                break;
            case R.id.login_get_code:
                // The button counts as enabled only while selected, which the phone watcher sets
                // for exactly 11 characters. time is 60 only when no countdown is running, so taps
                // during the countdown are ignored.
                if (loginGetCode.isSelected()) {
                    //倒计时
                    if (time == 60) {
                        loginInputCode.setFocusable(true);
                        loginInputCode.setFocusableInTouchMode(true);
                        loginInputCode.requestFocus();
                        // The countdown starts before the number is checked, so it still runs if
                        // the trimmed number turns out empty and no request is sent.
                        startTimer();
                        mobile = loginPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(mobile)) {
                            return;
                        }

                        // On success a fixed hint is shown; on failure the error text that arrives
                        // in obj is shown.
                        APIManagerUtils.getInstance().sendCaptcha(mobile, "1", new BaseHandler.MyHandler(LoginActivity.this) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 0) {
                                    SnackbarUtil.showShorCenter(loginPhone, getString(R.string.verification_code_has_been_sent_please_check));
                                } else {
                                    SnackbarUtil.showShorCenter(loginPhone, (String) msg.obj);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.user_privacy_agreement:
                baseEvent.goActivty(WebviewActivity.class, Constants.PRIVACY_AGREEMENT_URL);
                break;
            case R.id.login_login:
                if (agreed) {
                    // The login button is selected only while the code or password field is
                    // non-empty.
                    if (loginLogin.isSelected()) {
                        mobile = loginPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(mobile)) {
                            SnackbarUtil.showShorCenter(loginPhone, getString(R.string.please_enter_your_mobile_phone_number));
                            return;
                        }
                        String userCode = loginInputCode.getText().toString().trim();
                        if (isPassword) {
                            // In password mode the field text is sent as the password; both login
                            // calls report to the shared handler below.
                            APIManagerUtils.getInstance().login(userCode, mobile, handler);
                        } else {
                            if (TextUtils.isEmpty(userCode)) {
                                SnackbarUtil.showShorCenter(loginInputCode, getString(R.string.please_get_the_verification_code_first));
                                return;
                            }
                            APIManagerUtils.getInstance().captchaLogin(userCode, mobile, handler);
                        }
                    }
                } else {
                    SnackbarUtil.showShorCenter(loginPhone, "请先勾选同意用户协议后再进行登录");
                }
                break;
            case R.id.v_chek:
                //勾选
                agreed = !agreed;
                // The selected state is what draws the checkbox as ticked.
                v_chek.setSelected(agreed);
                break;
            case R.id.login_user_agreement:
                //用户注册协议
                baseEvent.goActivty(WebviewActivity.class, Constants.AGREEMENT_URL);
                break;
            case R.id.digital_certificate_service_agreement:
                //数字证书服务协议
                baseEvent.goActivty(WebviewActivity.class, Constants.DIGITAL_CERTIFICATE_SERVICE_AGREEMENT_URL);
                break;
            case R.id.login_switch_login://切换登录状态
                // Code mode shows the field text in clear, brings back the get-code button, and
                // shows the clear button only if the field already has text.
                if (isPassword) {
                    isPassword = false;
                    loginSwitchLogin.setText(R.string.account_password_to_login);
                    retrievePwd.setVisibility(View.GONE);
                    vInterval.setVisibility(View.VISIBLE);
                    loginInputCode.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginInputCode.setHint(R.string.please_enter_your_verification_code);
                    loginGetCode.setVisibility(View.VISIBLE);
                    ivBtnDel.setVisibility(btndelstate ? View.VISIBLE : View.GONE);
                    ivEye.setVisibility(View.GONE);
                } else {
                    // Password mode hides the clear and get-code buttons, masks the field unless
                    // showPassword is set, and shows the eye toggle and the retrieve-password
                    // link.
                    isPassword = true;
                    ivBtnDel.setVisibility(View.GONE);
                    loginGetCode.setVisibility(View.GONE);
                    loginInputCode.setHint(R.string.please_enter_your_login_password);
                    loginInputCode.setInputType(
                            showPassword ? (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)
                    );
                    ivEye.setVisibility(View.VISIBLE);
                    vInterval.setVisibility(View.GONE);
                    loginSwitchLogin.setText(R.string.verification_code_login);
                    retrievePwd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.retrievePwd:
                // Passes whatever phone text is entered, even an empty one, to the
                // retrieve-password screen.
                baseEvent.goActivty(RetrievePwdActivity.class, loginPhone.getText().toString());
                break;
            case R.id.iv_eye://点击 密码可见与不可见
                showPassword = !showPassword;
                // Uses the same input-type choice as the mode switch, so the two places must stay
                // in step.
                loginInputCode.setInputType(
                        showPassword ? (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)
                );
                if (showPassword) {
                    ivEye.setImageResource(R.mipmap.rg_btn_open);
                } else {
                    ivEye.setImageResource(R.mipmap.rg_btn_hide);
                }
                break;
            case R.id.clickWeChartLogin: //微信登录
                if (agreed) {
                    // WeChat login is gated by the agreement checkbox just like phone login.
                    WXLoginUtil.getInstance().wxLogin(loginGetCode, this);
                } else {
                    SnackbarUtil.showShorCenter(loginPhone, "请先勾选同意用户协议后再进行登录");
                }
                break;

        }
    }

    TextWatcher inputPhoneListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables get-code only at exactly 11 characters, spaces included; for example, a
            // 10-digit entry stays grey and unselected.
            loginGetCode.setSelected(s.length() == 11);
            loginGetCode.setTextColor(Color.parseColor(s.length() == 11 ? "#C4232A" : "#B5B5B5"));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher inputCodeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text enables the login button, and the button's shape drawable and text colour
            // change to match.
            loginLogin.setSelected(s.length() > 0);
            loginLogin.setBackgroundResource(s.length() > 0 ? R.drawable.shape_btn_nomal : R.drawable.shape_btn_available);
            loginLogin.setTextColor(Color.parseColor(s.length() > 0 ? "#ffffff" : "#B5B5B5"));
            btndelstate = s.length() > 0;
            // The clear button only appears in code mode, but btndelstate is kept current in both
            // modes.
            if (!isPassword) {
                ivBtnDel.setVisibility(btndelstate ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Seconds left on the resend countdown. 60 means idle, which is how the get-code click tells
     * whether a countdown is running.
     */
    private int time = 60;

    private void startTimer() {
        // Cancels any earlier countdown so two timers never decrement time together.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first tick runs at once and shows 重发(60S). Each tick shows time and
                        // then decrements it, so the tick at 60 s shows 1S and leaves 0. The tick
                        // at 61 s stops the timer, resets time to 60 and shows the red 重发 label
                        // again. All of this runs on the UI thread.
                        if (0 == time) {
                            stopTimer();
                            time = 60;
                            loginGetCode.setText("重发");
                            loginGetCode.setTextColor(Color.parseColor("#C4232A"));
                        } else {
                            loginGetCode.setText("重发(" + time + "S)");
                            time--;
                            loginGetCode.setTextColor(Color.parseColor("#B5B5B5"));
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);//启动计时器
    }

    /**
     * Can be called repeatedly: it cancels and clears whatever timer exists and does nothing when
     * there is none.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Shared by password and code login: what == 0 carries the login info string in obj, and any
     * other value carries an error text.
     */
    private Handler handler = new BaseHandler.MyHandler(LoginActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //登录成功
                String loginInfo = (String) msg.obj;
                // Stored under LOGIN_INFO, the key LoadingActivity reads to decide whether a user
                // is logged in.
                SharePreferenceUtil.put(LoginActivity.this, "LOGIN_INFO", loginInfo);
                Constants.IS_LOGIN = true;
                try {
                    // finish also stops the countdown and, when abnormalLogin is set, opens
                    // MainActivity.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SnackbarUtil.showShorCenter(loginGetCode, (String) msg.obj);
            }
        }
    };

}
