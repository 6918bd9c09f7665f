/*
 * Shows five contract categories as swipeable fragment pages under a sliding tab strip and opens
 * on the page given by an int intent extra. onCreate binds the views, builds one fragment per
 * title into mFragments, and hands the fragments and titles to MyPagerAdapter. It then links the
 * tab strip to the pager and jumps to the requested page. Tapping the back area finishes the
 * activity.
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
import com.zalterix.tenet.yuantenet.user.fragment.FragmentAgency;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentCollectionAid;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentContractTemplate;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentInThePaymentOwed;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentMonthlyBalance;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;

public class ClassifiedStatisticActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    // 临欠合同
    private FragmentInThePaymentOwed fragmentInThePaymentOwed;
    // 月结合同
    private FragmentMonthlyBalance fragmentMonthlyBalance;
    // 代理合同
    private FragmentAgency fragmentAgency;
    // 合同模板
    private FragmentContractTemplate fragmentContractTemplate;
    // 诉讼中
    private FragmentCollectionAid fragmentCollectionAid;
    private MyPagerAdapter mAdapter;
    /**
     * Title i labels mFragments entry i, so the fragments must be added below in this same order:
     * in arrears, monthly, agency, templates, in litigation.
     */
    private final String[] mTitles = {
            "临欠合同", "月结合同", "代理合同",
            "合同模板","诉讼中"
    };
    /**
     * Page index read from the "EXTRA_INTEGER" extra, which is 0 when the extra is absent.
     */
    private int curItem;

    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classified_statistic);
        // Must follow setContentView so the annotated fields can be found.
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        // ViewPager clamps out-of-range values into 0..4. For example, an extra of 3 selects 合同模板,
        // and 7 selects the last page, 诉讼中.
        curItem=getIntent().getIntExtra("EXTRA_INTEGER",0);
        tvTitle.setText("分类统计");
        fragmentInThePaymentOwed = new FragmentInThePaymentOwed();
        mFragments.add(fragmentInThePaymentOwed);
        fragmentMonthlyBalance = new FragmentMonthlyBalance();
        mFragments.add(fragmentMonthlyBalance);
        fragmentAgency = new FragmentAgency();
        mFragments.add(fragmentAgency);
        fragmentContractTemplate = new FragmentContractTemplate();
        mFragments.add(fragmentContractTemplate);
        fragmentCollectionAid = new FragmentCollectionAid();
        mFragments.add(fragmentCollectionAid);
        // All five fragments are created up front and passed in one list, together with the titles
        // used as tab labels.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments,mTitles);
        viewpager.setAdapter(mAdapter);
        // The tabs are linked only after the pager has its adapter, so the titles have pages to
        // match.
        stl.setViewPager(viewpager,mTitles);
        // Called last because ViewPager ignores setCurrentItem while it has no adapter.
        viewpager.setCurrentItem(curItem);
    }

    /**
     * Takes no View parameter, so this handler serves only the back area.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
