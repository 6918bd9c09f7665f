/*
 * Shows "my templates" and "system templates" as two fragment pages under a sliding tab strip,
 * opening on the system page, and handles back and search taps. onCreate binds the views, adds the
 * fragments in title order, connects the adapter, tab strip and pager, then selects page 1.
 * onViewClicked branches on the tapped view's id.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.MyPagerAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentMyTemplate;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentSystemTemplate;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;

public class ContractTemplateActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.template_stl)
    SlidingTabLayout templateStl;
    @BindView(R.id.template_viewpager)
    ViewPager templateViewpager;

    // 我的模板
    private FragmentMyTemplate fragmentMyTemplate;
    // 系统模板
    private FragmentSystemTemplate fragmentSystemTemplate;
    private MyPagerAdapter mAdapter;
    /**
     * Titles pair with mFragments by index, so index 0 is FragmentMyTemplate and index 1 is
     * FragmentSystemTemplate.
     */
    private final String[] mTitles = {
            "我的模板", "系统模板"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_template);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.contract_template);
        fragmentMyTemplate = new FragmentMyTemplate();
        mFragments.add(fragmentMyTemplate);
        fragmentSystemTemplate = new FragmentSystemTemplate();
        mFragments.add(fragmentSystemTemplate);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments,mTitles);
        templateViewpager.setAdapter(mAdapter);
        templateStl.setViewPager(templateViewpager,mTitles);
        // Index 1 selects 系统模板; this takes effect only because the adapter is already set.
        templateViewpager.setCurrentItem(1);
    }

    /**
     * Both ids route here and the switch picks the action by view id; any other id does nothing.
     */
    @OnClick({R.id.ll_back, R.id.search_et})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.search_et:
                baseEvent.goActivty(SearchContractActivity.class);
                // Replaces the default window animation with a fade for the move to the search
                // screen.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }
    }
}
