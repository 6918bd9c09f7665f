/*
 * Shows three introductory pages in a ViewPager, and only the last page has a button that leaves
 * the guide. On a first run, pressing that button stores a flag in shared preferences and moves on
 * to LoadingActivity. When the intent marks this as a later visit, the button just closes the
 * screen.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.ViewPagerAdatper;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导图页面
 */
public class GuidePageActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
    @BindView(R.id.guide_page_viewpager)
    ViewPager guidePageViewpager;
    private List<View> mViewList;
    private boolean isNotFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);
        // Defaults to false, so an intent without this extra is treated as a first run.
        isNotFirst = getIntent().getBooleanExtra("EXTRA_BOOLEAN", false);
        // 将要分页显示的View装入数组中
        mViewList = new ArrayList<View>();
        LayoutInflater mLi = LayoutInflater.from(this);
        View view1 = mLi.inflate(R.layout.guide_page_one, null);
        View view2 = mLi.inflate(R.layout.guide_page_two, null);
        View view4 = mLi.inflate(R.layout.guide_page_four, null);

        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view4);

        // Only the last page gets the click listener, so the guide can be left only from there.
        view4.findViewById(R.id.experience_immediately).setOnClickListener(this);
        guidePageViewpager.setAdapter(new ViewPagerAdatper(mViewList));
        guidePageViewpager.addOnPageChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        if(isNotFirst){
            finish();
        }else{
            // Saving NOT_IS_FIRST before leaving keeps the guide from being treated as a first run
            // again.
            SharePreferenceUtil.put(this,"NOT_IS_FIRST",true);
            baseEvent.goActivtyFinish(LoadingActivity.class);
        }

    }

    /**
     * These page-change callbacks are required by the listener interface and do nothing.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public void onPageSelected(int arg0) {}

    @Override
    public void onPageScrollStateChanged(int arg0) {}

}
