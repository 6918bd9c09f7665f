/*
 * Shows a contact's name and avatar, plus two tabbed pages for that contact's in-progress and
 * completed contracts. onCreate reads the EXTRA_STRING type and the EXTRA_SERIALIZABLE bean from
 * the intent. It picks the bean class by type and takes the friend id, name and avatar from it. It
 * then builds FragmentUnderway and FragmentCompleted, whose titles come from mTitles, and attaches
 * them to the ViewPager and the SlidingTabLayout. The friend id is set before the fragments are
 * created, because the fragments read it from this activity.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.MyPagerAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.bean.CompanyContactsBean;
import com.zalterix.tenet.yuantenet.user.bean.ContactsBean;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentCompleted;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentUnderway;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 联系人详情：与该联系人之间进行中 / 已完成的合同
 * EXTRA_STRING："1" 个人通讯录（ContactsBean），"2" 企业通讯录（CompanyContactsBean.CompanyListBean）
 */
public class DetailsActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.details_stl)
    SlidingTabLayout detailsStl;
    @BindView(R.id.details_viewpager)
    ViewPager detailsViewpager;

    /** 对方用户id，FragmentUnderway / FragmentCompleted 用它查询合同 */
    public String friendId;

    /**
     * The order must match the order fragments are added to mFragments, because titles and pages
     * are paired by index.
     */
    private final String[] mTitles = {
            "进行中", "已完成"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("联系人详情");

        String type = getIntent().getStringExtra("EXTRA_STRING");
        String name;
        String head;
        // Only "2" selects the enterprise bean; any other value, including a missing extra, takes
        // the personal-contact branch.
        if ("2".equals(type)) {
            CompanyContactsBean.CompanyListBean bean = (CompanyContactsBean.CompanyListBean) getIntent().getSerializableExtra("EXTRA_SERIALIZABLE");
            // The enterprise bean has no friend id field, so the contact's user_id fills friendId,
            // and company_name is used as the name.
            friendId = bean.getUser_id();
            name = bean.getCompany_name();
            head = bean.getUser_head();
        } else {
            ContactsBean bean = (ContactsBean) getIntent().getSerializableExtra("EXTRA_SERIALIZABLE");
            friendId = bean.getFriend_id();
            name = bean.getName();
            head = bean.getUser_head();
        }
        tvName.setText(name);
        // If the avatar cannot be loaded, icon_head_default is the placeholder passed to
        // GlideUtil.
        GlideUtil.loadOriginalImage(this, head, ivHead, R.mipmap.icon_head_default);

        // Index 0 is the in-progress page and index 1 the completed page, matching mTitles.
        mFragments.add(new FragmentUnderway());
        mFragments.add(new FragmentCompleted());
        detailsViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // Called after the adapter is set, with the same titles array, so the tabs line up with
        // the pager's pages.
        detailsStl.setViewPager(detailsViewpager, mTitles);
    }

    /**
     * Only ll_back is bound, so this handler takes no view argument and simply closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
