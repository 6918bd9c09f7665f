/*
 * Shows the image whose address arrives in the EXTRA_STRING extra, loaded through GlideUtil with a
 * loading placeholder. A tap on either the image or the root layout closes the screen.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

/**
 * 查看大图，点击关闭
 * EXTRA_STRING：图片地址
 */
public class CustomerServiceShowActivity extends BaseActivity {

    @BindView(R.id.iv_show)
    ImageView ivShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_show);
        // Binding must follow setContentView, because the generated binding looks up iv_show in
        // the decor view.
        ButterKnife.bind(this);
        GlideUtil.loadOriginalImage(this, getIntent().getStringExtra("EXTRA_STRING"), ivShow, R.mipmap.icon_image_loading);
    }

    /**
     * Both branches call finish, so a tap anywhere on the image or the root layout closes the
     * screen.
     */
    @OnClick({R.id.rl_root, R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                finish();
                break;
            case R.id.iv_show:
                finish();
                break;
        }
    }
}
