/*
 * Binds a FragmentOne to the widgets inside a root view the caller passes in. The constructor
 * looks up each required view by id, stores it in the fragment's fields, and attaches a debounced
 * click listener to seven views. Every listener forwards the clicked view to the single
 * target.onViewClicked method. The binding keeps its own reference to each clickable view so that
 * unbind can later remove the listeners and null the fields. Calling unbind once is allowed; a
 * second call throws.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;

public class FragmentOne_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private FragmentOne target;
    /**
     * These seven fields exist only so unbind can reach the views that got click listeners, since
     * iv_message and the ll_ and tv_article_more views have no field on the target.
     */
    private View ivMessageView;
    private View tvNoticeView;
    private View llMoneyView;
    private View llAgencyView;
    private View llOtherView;
    private View llIncaseView;
    private View tvArticleMoreView;

    /**
     * Only the two-argument form exists here, so the caller must supply the root view that already
     * contains every id listed below.
     */
    public FragmentOne_ViewBinding(final FragmentOne target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field in that error, so a layout missing any of these ids fails at bind time, not at
        // first use.
        target.fragmentOneActionBar = Utils.findRequiredView(source, R.id.fragment_one_action_bar, "field 'fragmentOneActionBar'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bannerViewpager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'bannerViewpager'", ViewPager.class);
        target.llIcons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'llIcons'", LinearLayout.class);
        // tv_notice is both a bound field and a click target, so it is looked up once and then
        // cast separately; the description string covers both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        tvNoticeView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven click targets route to the same method, so onViewClicked has to tell
                // them apart by clicked.getId().
                target.onViewClicked(clicked);
            }
        });
        target.vMessageDot = Utils.findRequiredView(source, R.id.v_message_dot, "field 'vMessageDot'");
        target.llManagement = Utils.findRequiredViewAsType(source, R.id.ll_management, "field 'llManagement'", LinearLayout.class);
        target.tvMoneyIn = Utils.findRequiredViewAsType(source, R.id.tv_money_in, "field 'tvMoneyIn'", TextView.class);
        target.tvMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_money_out, "field 'tvMoneyOut'", TextView.class);
        target.tvNumAgency = Utils.findRequiredViewAsType(source, R.id.tv_num_agency, "field 'tvNumAgency'", TextView.class);
        target.tvTextAgency = Utils.findRequiredViewAsType(source, R.id.tv_text_agency, "field 'tvTextAgency'", TextView.class);
        target.tvNumOther = Utils.findRequiredViewAsType(source, R.id.tv_num_other, "field 'tvNumOther'", TextView.class);
        target.tvTextOther = Utils.findRequiredViewAsType(source, R.id.tv_text_other, "field 'tvTextOther'", TextView.class);
        target.tvNumHelp = Utils.findRequiredViewAsType(source, R.id.tv_num_help, "field 'tvNumHelp'", TextView.class);
        target.tvTextIncase = Utils.findRequiredViewAsType(source, R.id.tv_text_incase, "field 'tvTextIncase'", TextView.class);
        target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
        target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", MyListView.class);
        target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
        target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
        target.llArticleList = Utils.findRequiredViewAsType(source, R.id.ll_article_list, "field 'llArticleList'", LinearLayout.class);
        target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rvPartner'", RecyclerView.class);
        // iv_message has no field on the target, only a click handler, so its view is kept solely
        // in ivMessageView.
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
        llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agency, "method 'onViewClicked'");
        llAgencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
        llOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_incase, "method 'onViewClicked'");
        llIncaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_article_more, "method 'onViewClicked'");
        tvArticleMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentOne target = this.target;
        // Guards against a double unbind; the local copy is taken first because the field is
        // nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the view tree be freed while the fragment object
        // itself lives on.
        target.fragmentOneActionBar = null;
        target.refreshLayout = null;
        target.bannerViewpager = null;
        target.llIcons = null;
        target.tvNotice = null;
        target.vMessageDot = null;
        target.llManagement = null;
        target.tvMoneyIn = null;
        target.tvMoneyOut = null;
        target.tvNumAgency = null;
        target.tvTextAgency = null;
        target.tvNumOther = null;
        target.tvTextOther = null;
        target.tvNumHelp = null;
        target.tvTextIncase = null;
        target.llProject = null;
        target.lvProject = null;
        target.lvNoneMessage = null;
        target.llArticle = null;
        target.llArticleList = null;
        target.rvPartner = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the fragment.
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        tvNoticeView.setOnClickListener(null);
        tvNoticeView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        llAgencyView.setOnClickListener(null);
        llAgencyView = null;
        llOtherView.setOnClickListener(null);
        llOtherView = null;
        llIncaseView.setOnClickListener(null);
        llIncaseView = null;
        tvArticleMoreView.setOnClickListener(null);
        tvArticleMoreView = null;
    }
}
