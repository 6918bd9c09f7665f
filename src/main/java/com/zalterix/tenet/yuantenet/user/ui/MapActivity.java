/*
 * Shows a lawyer's address, longitude and latitude on one screen, taken from the LawyerDetailBean
 * passed in the intent extra "EXTRA_SERIALIZABLE", and closes when the back row is tapped.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

/**
 * 律师地址：显示地址和经纬度
 * EXTRA_SERIALIZABLE：LawyerDetailBean
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.address_info)
    TextView addressInfo;
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Binding has to follow setContentView, because the fields are looked up in the layout
        // that call just inflated.
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("律师地址");
        // The caller must put a LawyerDetailBean under this key. If the extra is missing, bean is
        // null and the next line throws. If it holds another type, the cast fails.
        LawyerDetailBean bean = (LawyerDetailBean) getIntent().getSerializableExtra("EXTRA_SERIALIZABLE");
        addressInfo.setText(bean.getAddress_info());
        // Coordinates are shown after a fixed label, using the bean's values exactly as they are.
        tvLongitude.setText("经度：" + bean.getLongitude());
        tvLatitude.setText("纬度：" + bean.getLatitude());
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
