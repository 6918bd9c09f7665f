/*
 * Main screen built on a FragmentTabHost with five tabs. The tabs come from three parallel arrays
 * (fragment classes, titles and icons) matched by index. Each title is used both as the tab's tag
 * and as its label text. The activity registers on the default EventBus in onCreate and
 * unregisters in onDestroy. While registered, a MainEvent switches to the first tab and a
 * MyInfoEvent to the fifth.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.bean.MyInfoEvent;
import com.zalterix.tenet.yuantenet.user.event.MainEvent;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentFive;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentNewFour;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentOne;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentThree;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentTwo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部五个标签（首页、记录、通讯录、找律师、我的）
 */
public class MainActivity extends BaseActivity {

    @BindView(android.R.id.tabhost)
    public FragmentTabHost mTabHost;

    /**
     * The three arrays must stay the same length and order. The loop runs to fragments.length, so
     * a shorter titles or icons array throws ArrayIndexOutOfBoundsException when the tabs are
     * built.
     */
    private final Class[] fragments = {FragmentOne.class, FragmentTwo.class, FragmentThree.class,
            FragmentNewFour.class, FragmentFive.class};
    private final String[] titles = {"首页", "记录", "通讯录", "找律师", "我的"};
    private final int[] icons = {R.mipmap.icon_tab_home, R.mipmap.icon_tab_records, R.mipmap.icon_tab_contacts,
            R.mipmap.icon_tab_lawyer, R.mipmap.icon_tab_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // setup must run before any addTab call; fragments are placed into the main_content
        // container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_content);
        for (int i = 0; i < fragments.length; i++) {
            // Each tab uses its title as its tag, so titles must stay unique. No arguments bundle
            // is passed to the fragments.
            mTabHost.addTab(mTabHost.newTabSpec(titles[i]).setIndicator(getTabView(i)), fragments[i], null);
        }
        EventBus.getDefault().register(this);
    }

    private View getTabView(int index) {
        // Inflated with a null parent, since the view becomes a tab indicator rather than a child
        // of a known container.
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null);
        ImageView icon = view.findViewById(R.id.tab_icon);
        TextView text = view.findViewById(R.id.tab_text);
        icon.setImageResource(icons[index]);
        text.setText(titles[index]);
        return view;
    }

    //回到首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goHome(MainEvent event) {
        // Index 0 is FragmentOne, the 首页 tab.
        mTabHost.setCurrentTab(0);
    }

    //进入我的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goMy(MyInfoEvent event) {
        // Index 4 is FragmentFive, the 我的 tab. The hard-coded index has to follow any reordering
        // of the arrays.
        mTabHost.setCurrentTab(4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are no longer delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
