/*
 * Shows the user's nickname, phone, real-name status and avatar, fetched once in onCreate and
 * parsed into a UserBean. The parsed bean is kept so that the QR-card row can open a ZingDialog
 * with it. Until a successful response has been parsed, tapping that row does nothing. On a failed
 * request the error text is shown and the fields stay as the layout set them.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.UserBean;
import com.zalterix.tenet.yuantenet.user.dialog.ZingDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

/**
 * 我的资料 / 我的二维码名片
 */
public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    /**
     * Stays null until the first response parses, and remains null if the request fails.
     * onViewClicked checks this before opening the dialog.
     */
    private UserBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("个人资料");
        userInfo();
    }

    private void userInfo() {
        APIManagerUtils.getInstance().userInfo(new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        // bean is assigned before the views are filled, so if a later line throws,
                        // the QR card still works with the parsed data.
                        bean = new Gson().fromJson((String) msg.obj, UserBean.class);
                        tvNickname.setText(bean.nickname);
                        tvPhone.setText(bean.phone);
                        // Only the exact string "1" counts as verified. Any other value, including
                        // null, shows the not-verified label. Example: "1" gives 已实名 and "0" gives
                        // 未实名.
                        tvAuth.setText("1".equals(bean.perfect_information) ? "已实名" : "未实名");
                        // The default head icon is passed alongside the avatar URL for when no
                        // avatar image is shown.
                        GlideUtil.loadOriginalImage(PersonalDataActivity.this, bean.userHead, ivHead, R.mipmap.icon_head_default);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure msg.obj holds the error text, shown over the nickname view.
                    SnackbarUtil.showShorCenter(tvNickname, (String) msg.obj);
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_my_zing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_my_zing:
                //我的二维码名片
                if (bean != null) {
                    new ZingDialog(this, bean).show();
                }
                break;
        }
    }
}
