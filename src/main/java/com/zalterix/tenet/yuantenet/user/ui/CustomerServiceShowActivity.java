package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

/**
 * 查看大图，点击关闭
 * EXTRA_STRING：图片地址
 */
public class CustomerServiceShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_show);
        ImageView ivShow = findViewById(R.id.iv_show);
        GlideUtil.loadOriginalImage(this, getIntent().getStringExtra("EXTRA_STRING"), ivShow, R.mipmap.icon_image_loading);
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
