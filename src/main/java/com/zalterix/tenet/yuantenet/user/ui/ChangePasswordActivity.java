/*
 * Lets the user change their password: three bound input fields, a confirm button restyled as the
 * retype field changes, and a click handler that checks the inputs before calling changePassword.
 * The call's result comes back as a Message to a handler, which either closes the screen or shows
 * an error.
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
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.change_password_old)
    EditText changePasswordOld;
    @BindView(R.id.change_password_new)
    EditText changePasswordNew;
    @BindView(R.id.change_password_renew)
    EditText changePasswordRenew;
    @BindView(R.id.tv_conform)
    TextView tvConform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; the @BindView fields stay null until this call.
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("修改密码");
        // Only the retype field drives the button's look; typing in the old or new password fields
        // leaves it unchanged.
        changePasswordRenew.addTextChangedListener(inputRePwdListener);
    }

    /**
     * Restyles the button by whether the retype field is non-empty: typing "a" marks it selected
     * with white text, and clearing it sets grey #B5B5B5 text. It never disables the button, so
     * clicks always reach the checks in onViewClicked.
     */
    TextWatcher inputRePwdListener = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvConform.setSelected(s.length() > 0);
            tvConform.setBackgroundResource(s.length()>0?R.drawable.shape_btn_nomal:R.drawable.shape_btn_available);
            tvConform.setTextColor(Color.parseColor(s.length()>0?"#ffffff":"#B5B5B5"));

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_conform})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_conform:
                // Each input is trimmed, so a field holding only spaces counts as empty, and outer
                // spaces are never sent as part of a password.
                String originalPassword = changePasswordOld.getText().toString().trim();
                if(TextUtils.isEmpty(originalPassword)) {
                    SnackbarUtil.showShorCenter(tvConform, getResources().getString(R.string.please_enter_your_original_password));
                    return;
                }

                String newPassword = changePasswordNew.getText().toString().trim();
                if(TextUtils.isEmpty(newPassword)) {
                    SnackbarUtil.showShorCenter(tvConform, getResources().getString(R.string.please_enter_a_new_password));
                    return;
                }

                String confirmPassword = changePasswordRenew.getText().toString().trim();
                // An exact match is required, so an empty retype field fails here whenever a new
                // password was entered.
                if(!newPassword.equals(confirmPassword)) {
                    SnackbarUtil.showShorCenter(tvConform, getResources().getString(R.string.the_passwords_do_not_match));
                    return;
                }

                APIManagerUtils.getInstance().changePassword(originalPassword, newPassword, new BaseHandler.MyHandler(this) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // A what of 0 is handled as success and closes the screen; any other value
                        // shows msg.obj, cast to String, as the message.
                        if(msg.what==0){
                            SnackbarUtil.showShorCenter(tvConform, getResources().getString(R.string.password_changed_successfully));
                            finish();
                        } else {
                            SnackbarUtil.showShorCenter(tvConform, (String) msg.obj);
                        }
                    }
                });
                break;
        }
    }
}
