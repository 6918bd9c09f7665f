/*
 * Links a WeChat login to a phone account verified by an SMS code; the WeChat id arrives as the
 * EXTRA_STRING intent extra. Two TextWatchers gate the buttons: get-code is selected only when the
 * phone field holds exactly 11 characters, and confirm only when the code field is not empty.
 * Requesting a code starts a one-second countdown on a Timer, whose ticks are posted to the UI
 * thread; a time of 60 means no countdown is running. On a successful bind the returned data is
 * saved as LOGIN_INFO, the global login flag is set, and the screen closes.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 说明：微信登陆关联用户数据
 */
public class BindUserActivity extends BaseActivity {

    @BindView(R.id.bind_user_input_phone)
    EditText bindUserInputPhone;
    @BindView(R.id.bind_user_get_code)
    TextView bindUserGetCode;
    @BindView(R.id.bind_user_input_code)
    EditText bindUserInputCode;
    @BindView(R.id.bind_user_sure)
    TextView bindUserSure;
    @BindView(R.id.v_top)
    View vTop;
    /**
     * Taken from the intent and passed unchanged to wcBindUser; it is null when the extra is
     * absent.
     */
    private String wechatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, vTop);
        wechatId = getIntent().getStringExtra("EXTRA_STRING");
        // The watchers need the bound views, so they are attached after ButterKnife.bind.
        bindUserInputPhone.addTextChangedListener(inputPhone);
        bindUserInputCode.addTextChangedListener(inputCode);
    }

    @Override
    public void finish() {
        // The timer is stopped in both finish and onDestroy so that no tick updates views after
        // the screen closes. stopTimer nulls its fields, so a second call does nothing.
        stopTimer();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @OnClick({R.id.rl_return, R.id.bind_user_get_code, R.id.bind_user_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.bind_user_get_code:
                // Selected only while the phone field holds 11 characters, as set by the
                // inputPhone watcher.
                if (bindUserGetCode.isSelected()) {
                    // time is 60 only while idle, so taps during a running countdown are ignored.
                    if (time != 60) {
                        return;
                    }
                    startTimer();
                    mobile = bindUserInputPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile)) {
                        return;
                    }
                    // On success only a fixed confirmation string is shown; on failure the server
                    // message in msg.obj is shown.
                    APIManagerUtils.getInstance().sendCaptcha(mobile, "5", new BaseHandler.MyHandler(this) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 0) {
                                try {
                                    SnackbarUtil.showShorCenter(bindUserInputCode, getResources().getString(R.string.verification_code_has_been_sent_please_check));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SnackbarUtil.showShorCenter(bindUserInputCode, (String) msg.obj);
                            }
                        }
                    });
                }
                break;
            case R.id.bind_user_sure:
                //关联
                if (bindUserSure.isSelected()) {
                    mobile = bindUserInputPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile)) {
                        SnackbarUtil.showShorCenter(bindUserInputPhone, getResources().getString(R.string.please_enter_your_mobile_phone_number));
                        return;
                    }

                    String code = bindUserInputCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        SnackbarUtil.showShorCenter(bindUserInputPhone, getResources().getString(R.string.please_enter_your_verification_code));
                        return;
                    }
                    APIManagerUtils.getInstance().wcBindUser(mobile, code, wechatId, new BaseHandler.MyHandler(this) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 0) {
                                String data = (String) msg.obj;
                                // Stored under the same LOGIN_INFO key that AddFriendActivity
                                // parses for the user id.
                                SharePreferenceUtil.put(BindUserActivity.this, "LOGIN_INFO", data);
                                Constants.IS_LOGIN = true;
                                // finish also stops any running countdown.
                                finish();
                            } else {
                                SnackbarUtil.showShorCenter(bindUserInputPhone, (String) msg.obj);
                            }

                        }
                    });
                }

                break;
        }
    }

    private String mobile;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the resend countdown; 60 doubles as the idle value.
     */
    private int time = 60;

    private void startTimer() {
        // Stops any earlier timer first, so two timers never tick on the same counter.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so view changes are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: the first tick, at delay 0, shows 60S and leaves 59. The label
                        // counts down to 1S, and the 61st tick, about 60 seconds in, finds 0,
                        // stops the timer, resets to 60 and offers a resend.
                        if (time == 0) {
                            stopTimer();
                            time = 60;
                            bindUserGetCode.setText("重新发送");
                        } else {
                            bindUserGetCode.setText(time + "S");
                            time--;
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    public void stopTimer() {
        if (timer != null) {
            // Timer and task are both cancelled and nulled, which makes repeated calls harmless.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    TextWatcher inputPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Exactly 11 characters enables the button and switches its text to the active color;
            // any other length greys it out.
            bindUserGetCode.setSelected(s.length() == 11);
            bindUserGetCode.setTextColor(Color.parseColor(s.length() == 11 ? "#C4232A" : "#B5B5B5"));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher inputCode = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty code enables confirm; its background and text color switch together
            // with the selection.
            bindUserSure.setSelected(s.length() > 0);
            bindUserSure.setBackgroundResource(s.length() > 0 ? R.drawable.shape_btn_nomal : R.drawable.shape_btn_available);
            bindUserSure.setTextColor(Color.parseColor(s.length() > 0 ? "#ffffff" : "#B5B5B5"));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
