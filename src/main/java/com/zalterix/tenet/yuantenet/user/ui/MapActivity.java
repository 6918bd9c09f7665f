package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

/**
 * 律师地址：显示地址和经纬度
 * EXTRA_SERIALIZABLE：LawyerDetailBean
 */
public class MapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ScreenUtil.setStatusView(this, findViewById(R.id.action_bar));
        ((TextView) findViewById(R.id.tv_title)).setText("律师地址");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LawyerDetailBean bean = (LawyerDetailBean) getIntent().getSerializableExtra("EXTRA_SERIALIZABLE");
        ((TextView) findViewById(R.id.address_info)).setText(bean.getAddress_info());
        ((TextView) findViewById(R.id.tv_longitude)).setText("经度：" + bean.getLongitude());
        ((TextView) findViewById(R.id.tv_latitude)).setText("纬度：" + bean.getLatitude());
    }
}
