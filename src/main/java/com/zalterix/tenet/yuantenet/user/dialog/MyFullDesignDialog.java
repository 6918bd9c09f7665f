/*
 * Full-screen picker that lets a web page obtain a contact from either a personal or a company
 * address book. Two contact fragments are created with type 2 and paged under a tab strip.
 * Whichever page is current is asked to load its list, first after layout and then on each page
 * change. A chosen contact arrives as a String event on the default EventBus, which this dialog
 * receives on the main thread, forwards to the bridge handler and then closes on. Registration
 * happens in onCreate and removal in onDestroy.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.MyPagerAdapter;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentCompanyContacts;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentPersonageContacts;
import com.zalterix.tenet.yuantenet.user.jsbridge.InitBridgeWebViewHandler;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全屏对话框：H5 选择联系人（个人通讯录 / 企业通讯录），选中后把联系人 JSON 返回给 H5
 */
public class MyFullDesignDialog extends DialogFragment implements ViewPager.OnPageChangeListener {

    private InitBridgeWebViewHandler bridgeWebViewHandler;
    private Activity activity;
    /**
     * Tab titles. Their order must match the fragment order in onCreateView, because getList maps
     * index 0 to the personal list and 1 to the company list.
     */
    private final String[] mTitles = {
            "个人通讯录", "企业通讯录"
    };
    private FragmentPersonageContacts fragmentPersonageContacts;
    private FragmentCompanyContacts fragmentCompanyContacts;
    private ViewPager viewPager;

    public MyFullDesignDialog(InitBridgeWebViewHandler bridgeWebViewHandler, Activity activity) {
        this.bridgeWebViewHandler = bridgeWebViewHandler;
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title area; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_my_full_design, container, false);
        rootView.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ArrayList<Fragment> mFragments = new ArrayList<>();
        //选择模式（type 不为 1）：点击联系人通过 EventBus 返回
        mFragments.add(fragmentPersonageContacts = new FragmentPersonageContacts(2));
        mFragments.add(fragmentCompanyContacts = new FragmentCompanyContacts(2));
        viewPager = rootView.findViewById(R.id.design_viewpager);
        SlidingTabLayout stl = rootView.findViewById(R.id.design_stl);
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        stl.setViewPager(viewPager, mTitles);
        viewPager.addOnPageChangeListener(this);
        //页面创建后加载当前通讯录
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Deferred with post until the view is attached, so the pager's current item and
                // its fragments are in place before the first list load.
                getList(viewPager.getCurrentItem());
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. It stretches the dialog to
        // fill the screen in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Positions other than 0 and 1 are ignored.
     */
    private void getList(int position) {
        switch (position) {
            case 0:
                fragmentPersonageContacts.getList();
                break;
            case 1:
                fragmentCompanyContacts.getList();
                break;
        }
    }

    //选中的联系人（JSON）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSelected(String contacts) {
        // Passes the JSON string unchanged to the web bridge, then closes. Any String posted on
        // the default EventBus reaches this method while the dialog is registered.
        bridgeWebViewHandler.sendContacts(contacts);
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Loads the list each time a tab becomes current, so switching back to a tab reloads it.
        getList(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
