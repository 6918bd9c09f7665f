/*
 * Lets a user reset a password: they ask for an SMS verification code for a mobile number, then
 * submit that code with a new password typed twice. onCreate binds the views, fills in the phone
 * field from the launching intent and attaches two text watchers. The first watcher enables the
 * code link once the phone field holds 11 characters, and the second styles the submit button once
 * the confirm field is non-empty. Tapping the code link starts a one-second countdown on the
 * shared time field and calls sendCaptcha. Submitting checks the inputs and calls findPassword,
 * whose reply goes to handler.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p> 重置密码 </p >
 *
 */

public class RetrievePwdActivity extends BaseActivity {
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.login_input_phone)
    EditText loginInputPhone;
    @BindView(R.id.login_get_code)
    TextView loginGetCode;
    @BindView(R.id.login_input_code)
    EditText loginInputCode;
    @BindView(R.id.setting_password_input)
    EditText settingPasswordInput;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.immediately_change)
    TextView immediatelyChange;
    @BindView(R.id.setting_password_reinput)
    EditText settingPasswordReinput;
    @BindView(R.id.iv_eye_reinput)
    ImageView ivEyeReinput;
    /**
     * Whether the first password field shows plain text, flipped by its eye icon; it starts false,
     * so the field starts hidden.
     */
    private boolean showPassword;
    private boolean showPasswordRe;


    //监听验证码状态改变
    TextWatcher inputPhoneListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The selected state is also the gate that onViewClicked checks, so a code can only be
            // requested when exactly 11 characters are entered.
            loginGetCode.setSelected(s.length() == 11);
            loginGetCode.setTextColor(Color.parseColor(s.length() == 11 ? "#C4232A" : "#B5B5B5"));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //监听确认密码输入，改变提交按钮状态
    TextWatcher inputRePwdListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only emptiness of the confirm field is tested here; it is not compared with the
            // first password.
            immediatelyChange.setSelected(s.length() > 0);
            immediatelyChange.setBackgroundResource(s.length() > 0 ? R.drawable.shape_btn_nomal : R.drawable.shape_btn_available);
            immediatelyChange.setTextColor(Color.parseColor(s.length() > 0 ? "#ffffff" : "#B5B5B5"));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //发送验证码计时
    private int time = 60;
    /**
     * startTimer creates timer and timerTask together and stopTimer clears both; time holds the
     * seconds left and reads 60 only while no countdown is running.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Holds the intent extra at first and is replaced by the trimmed phone text on each code
     * request; findPassword sends this value rather than the field's current text.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwd);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, vTop);
        mobile = getIntent().getStringExtra("EXTRA_STRING");

        // The watchers are attached before setText, so a prefilled 11-character number enables the
        // code link at once.
        loginInputPhone.addTextChangedListener(inputPhoneListener);
        settingPasswordReinput.addTextChangedListener(inputRePwdListener);
        loginInputPhone.setText(mobile);
    }

    private void startTimer() {
        // Cancelling first means a repeated start never leaves an older Timer ticking alongside
        // the new one.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, and views may only be changed
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Trace: the first tick comes with no delay, shows 60S and drops time to
                        // 59. The 61st tick, about 60 seconds later, sees 0, stops the timer,
                        // restores 60 and shows the resend label, which lets requests through
                        // again.
                        if (time == 0) {
                            stopTimer();
                            time = 60;
                            loginGetCode.setText("重新发送");
                        } else {
                            loginGetCode.setText("重发(" + time + "S)");
                            time--;
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Both fields are null-checked, so this can be called when no countdown is running.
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

    @Override
    public void finish() {
        // Stopping here keeps the task from posting label updates to a closing activity.
        stopTimer();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @OnClick({R.id.rl_return, R.id.login_get_code, R.id.iv_eye, R.id.immediately_change, R.id.iv_eye_reinput})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.login_get_code:
                // time == 60 means no countdown is in progress, so taps during a countdown are
                // ignored.
                if (loginGetCode.isSelected() && time == 60) {
                    startTimer();  //启动倒计时
                    mobile = loginInputPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile)) {
                        return;
                    }
                    APIManagerUtils.getInstance().sendCaptcha(mobile, "2", new BaseHandler.MyHandler(this) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // what 0 means the code was sent; otherwise msg.obj is cast to String
                            // and shown as the error text.
                            if (msg.what == 0) {
                                try {
                                    SnackbarUtil.showShorCenter(loginGetCode, getString(R.string.verification_code_has_been_sent_please_check));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SnackbarUtil.showShorCenter(loginGetCode, (String) msg.obj);
                            }

                        }
                    });
                }
                break;
            case R.id.iv_eye: //密码显示 隐藏
                showPassword = !showPassword;
                // Both variants keep TYPE_CLASS_TEXT, and only the password variation changes
                // between visible and hidden.
                settingPasswordInput.setInputType(showPassword ?
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                if (showPassword) {
                    ivEye.setImageResource(R.mipmap.rg_btn_open);
                } else {
                    ivEye.setImageResource(R.mipmap.rg_btn_hide);
                }
                break;
            case R.id.iv_eye_reinput: //密码显示 隐藏
                showPasswordRe = !showPasswordRe;
                settingPasswordReinput.setInputType(showPasswordRe ?
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                if (showPasswordRe) {
                    ivEyeReinput.setImageResource(R.mipmap.rg_btn_open);
                } else {
                    ivEyeReinput.setImageResource(R.mipmap.rg_btn_hide);
                }
                break;
            case R.id.immediately_change://立即更改
                // The checks run in the order password, code, confirm; the first empty field shows
                // its message and stops the submit.
                String pwd = settingPasswordInput.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    SnackbarUtil.showShorCenter(settingPasswordInput, getString(R.string.combination_of_letters_and_numbers_at_least_six_digits));
                    return;
                }
                String code = loginInputCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    SnackbarUtil.showShorCenter(loginInputCode, getString(R.string.please_get_the_verification_code_first));
                    return;
                }
                String rePwd = settingPasswordReinput.getText().toString().trim();
                if (TextUtils.isEmpty(rePwd)) {
                    SnackbarUtil.showShorCenter(settingPasswordReinput, getString(R.string.the_passwords_do_not_match));
                    return;
                }
                // Both passwords are passed to findPassword unchanged, and the handler field below
                // receives the result.
                APIManagerUtils.getInstance().findPassword(code, mobile, pwd, rePwd, handler);
                break;
        }
    }

    /**
     * A result with what 0 finishes the activity, and the overridden finish also stops the timer.
     * Any other result is shown as text anchored to the password field.
     */
    private Handler handler = new BaseHandler.MyHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                finish();
            } else {
                SnackbarUtil.showShorCenter(settingPasswordInput, (String) msg.obj);
            }
        }
    };
}
