/*
 * Hosts the contacts tab, a ViewPager with sliding tabs holding a personal and a company contact
 * page, both created with type 1. curItem tracks the selected page, and getList forwards to that
 * page's own getList. A reload therefore happens on each resume while logged in and each time a
 * different page is selected. When not logged in, resuming opens the login screen and switches the
 * main tab host to tab 0.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.MyPagerAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.AddFriendActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;

public class FragmentThree extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_action_bar)
    View fragmentActionbar;
    @BindView(R.id.contacts_stl)
    SlidingTabLayout contactsStl;
    @BindView(R.id.contacts_viewpager)
    ViewPager contactsViewpager;
    private MainActivity activity;
    /**
     * Tab titles, in the same order as mFragments: index 0 is the personal page, 1 the company
     * page.
     */
    private final String[] mTitles = {
            "个人通讯录", "企业通讯录"
    };
    private FragmentPersonageContacts fragmentPersonageContacts;
    private FragmentCompanyContacts fragmentCompanyContacts;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_three;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);

        activity = (MainActivity) getActivity();
        ScreenUtil.setStatusView(getContext(), fragmentActionbar);

        mFragments.add(fragmentPersonageContacts = new FragmentPersonageContacts(1));
        mFragments.add(fragmentCompanyContacts = new FragmentCompanyContacts(1));
        //重建时子页面已由子管理器恢复，沿用它们
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof FragmentPersonageContacts) {
                // set swaps out the fresh instance so the pager and getList both use the restored
                // page the child manager already holds.
                mFragments.set(0, fragmentPersonageContacts = (FragmentPersonageContacts) fragment);
            } else if (fragment instanceof FragmentCompanyContacts) {
                mFragments.set(1, fragmentCompanyContacts = (FragmentCompanyContacts) fragment);
            }
        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        contactsViewpager.setAdapter(mAdapter);
        contactsStl.setViewPager(contactsViewpager, mTitles);
        contactsViewpager.addOnPageChangeListener(this);
        // Moving to page 1 and back to 0 makes onPageSelected fire for each change, loading both
        // lists and leaving curItem at 0.
        contactsViewpager.setCurrentItem(1);
        contactsViewpager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!Constants.IS_LOGIN) {
            baseEvent.goActivty(LoginActivity.class);
            // Moves the main tabs to index 0, so the contacts tab is no longer current while login
            // is open.
            activity.mTabHost.setCurrentTab(0);
        } else {
            getList();
        }
    }

    @OnClick(R.id.ll_right)
    public void onViewClicked() {
        baseEvent.goActivty(AddFriendActivity.class);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the page already recorded in curItem does not reload it.
        if (curItem != position) {
            curItem = position;
            getList();
        }
    }

    /**
     * Starts at 0, matching the pager's first page.
     */
    private int curItem;

    private void getList() {
        // Any index other than 0 or 1 loads nothing.
        switch (curItem) {
            case 0:
                fragmentPersonageContacts.getList();
                break;
            case 1:
                fragmentCompanyContacts.getList();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
