/*
 * Home screen that fills itself from two server calls. bannerList builds the carousel. getIndex
 * loads one IndexBean, from which setIndex fills the icons, unread dot, notice line, in-progress
 * projects, statistics, articles and partners. getIndex runs on every resume, on pull-to-refresh
 * and on each String event, while the banner loads at view creation and on refresh. The first
 * logged-in resume of this instance also starts a chain that shows either a new-user gift dialog
 * or a member reminder. Most taps send logged-out users to LoginActivity.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.CustomViewHolder;
import com.zalterix.tenet.yuantenet.user.adapter.CycleViewPagerAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.PartnerAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.ProjectListAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.ActivityBean;
import com.zalterix.tenet.yuantenet.user.bean.IndexBean;
import com.zalterix.tenet.yuantenet.user.bean.NewGiftBagBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.ClassifiedStatisticActivity;
import com.zalterix.tenet.yuantenet.user.ui.ContractTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.FullScreenWebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MessageCenterActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：轮播图、功能入口、公告、合同统计、进行中的项目、资讯、合作伙伴
 */
public class FragmentOne extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.fragment_one_action_bar)
    View fragmentOneActionBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_viewpager)
    ViewPager bannerViewpager;
    @BindView(R.id.ll_icons)
    LinearLayout llIcons;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.v_message_dot)
    View vMessageDot;
    @BindView(R.id.ll_management)
    LinearLayout llManagement;
    @BindView(R.id.tv_money_in)
    TextView tvMoneyIn;
    @BindView(R.id.tv_money_out)
    TextView tvMoneyOut;
    @BindView(R.id.tv_num_agency)
    TextView tvNumAgency;
    @BindView(R.id.tv_text_agency)
    TextView tvTextAgency;
    @BindView(R.id.tv_num_other)
    TextView tvNumOther;
    @BindView(R.id.tv_text_other)
    TextView tvTextOther;
    @BindView(R.id.tv_num_help)
    TextView tvNumHelp;
    @BindView(R.id.tv_text_incase)
    TextView tvTextIncase;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.lv_project)
    MyListView lvProject;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_article_list)
    LinearLayout llArticleList;
    @BindView(R.id.rv_partner)
    RecyclerView rvPartner;

    private IndexBean indexBean;
    /**
     * Shared with projectListAdapter and refilled in place by setIndex, so it must not be
     * reassigned.
     */
    private List<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean> projectList = new ArrayList<>();
    private ProjectListAdapter projectListAdapter;
    private List<IndexBean.PartnerListBean> partnerList = new ArrayList<>();
    private PartnerAdapter partnerAdapter;
    //新人礼包/会员弹窗每次启动只弹一次
    private boolean popShown;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_one;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        ScreenUtil.setStatusView(getActivity(), fragmentOneActionBar);

        projectListAdapter = new ProjectListAdapter(baseEvent, projectList);
        lvProject.setAdapter(projectListAdapter);
        partnerAdapter = new PartnerAdapter(baseEvent.activity, partnerList);
        rvPartner.setLayoutManager(new GridLayoutManager(baseEvent.activity, 3));
        // Turns off the grid's own nested scrolling, so the outer page handles the scrolling.
        rvPartner.setNestedScrollingEnabled(false);
        rvPartner.setAdapter(partnerAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Subscribes resumeInfo and changeGone; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        bannerList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so data changed on other screens shows on return.
        getIndex();
        if (Constants.IS_LOGIN && !popShown) {
            popShown = true;
            // popShown is set before the request, so a failed check is not retried until this
            // fragment instance is recreated. A logged-out resume leaves it false, so logging in
            // later still triggers the check on the next resume.
            checkNewRewards();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        bannerList();
        getIndex();
    }

    @OnClick({R.id.iv_message, R.id.tv_notice, R.id.ll_money, R.id.ll_agency, R.id.ll_other, R.id.ll_incase, R.id.tv_article_more})
    public void onViewClicked(View v) {
        // Every handled id except tv_article_more needs login. A logged-out tap opens
        // LoginActivity and stops here.
        if (!Constants.IS_LOGIN && v.getId() != R.id.tv_article_more) {
            baseEvent.goActivty(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_message:
            case R.id.tv_notice:
                baseEvent.goActivty(MessageCenterActivity.class);
                break;
            case R.id.ll_money:
                // Statistic tab indexes used here are 0, 2, 3 and 4; no entry passes 1.
                goStatistic(0);
                break;
            case R.id.ll_agency:
                goStatistic(2);
                break;
            case R.id.ll_other:
                goStatistic(3);
                break;
            case R.id.ll_incase:
                goStatistic(4);
                break;
            case R.id.tv_article_more:
                // The "more" link comes from the first article's more_skip_url. With no articles
                // loaded the tap does nothing.
                if (indexBean != null && indexBean.getArticleList() != null && indexBean.getArticleList().size() > 0) {
                    baseEvent.goActivty(WebviewActivity.class, indexBean.getArticleList().get(0).getMore_skip_url());
                }
                break;
        }
    }

    //分类统计，EXTRA_INTEGER为默认标签
    private void goStatistic(int index) {
        Intent intent = new Intent(baseEvent.activity, ClassifiedStatisticActivity.class);
        intent.putExtra("EXTRA_INTEGER", index);
        baseEvent.startActivity(intent);
    }

    private void bannerList() {
        APIManagerUtils.getInstance().bannerList(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // The JSON is an array of ActivityBean, and the TypeToken carries the generic
                    // list type that Gson needs.
                    List<ActivityBean> list = new Gson().fromJson((String) msg.obj, new TypeToken<List<ActivityBean>>() {
                    }.getType());
                    setBanner(list);
                }
            }
        });
    }

    /**
     * A null or empty list gives an empty, hidden pager.
     */
    private void setBanner(List<ActivityBean> list) {
        List<View> views = new ArrayList<>();
        if (list != null) {
            CustomViewHolder holder = new CustomViewHolder();
            for (int i = 0; i < list.size(); i++) {
                final ActivityBean bean = list.get(i);
                View view = holder.createView(baseEvent.activity, i, bean);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A banner with an empty url does nothing when tapped.
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            baseEvent.goActivty(WebviewActivity.class, bean.getUrl());
                        }
                    }
                });
                views.add(view);
            }
        }
        bannerViewpager.setVisibility(views.size() > 0 ? View.VISIBLE : View.GONE);
        bannerViewpager.setAdapter(new CycleViewPagerAdapter(views));
        if (views.size() > 1) {
            // Applies only with two or more banners. It jumps without animation to a position far
            // from 0, so the pager can be swiped both ways. For example, 3 banners start at item
            // 3000, a multiple of the count.
            bannerViewpager.setCurrentItem(views.size() * 1000, false);
        }
    }

    private void getIndex() {
        APIManagerUtils.getInstance().getIndex(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops the refresh spinner on success and failure alike, whether or not the call
                // came from a pull.
                refreshLayout.finishRefresh();
                if (msg.what == 0) {
                    try {
                        // An exception from parsing or from setIndex is only printed, so the
                        // screen may keep earlier or partly updated content.
                        indexBean = new Gson().fromJson((String) msg.obj, IndexBean.class);
                        setIndex();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure msg.obj holds the message text shown to the user.
                    SnackbarUtil.showShorCenter(rootView, (String) msg.obj);
                }
            }
        });
    }

    private void setIndex() {
        setIcons(indexBean.getIconList());

        IndexBean.HomePageListBean homePageList = indexBean.getHomePageList();
        IndexBean.HomePageListBean.DataBeanX data = homePageList == null ? null : homePageList.getData();
        // The dot shows only when homePageList and its data exist and report unread messages.
        vMessageDot.setVisibility(data != null && data.isHasUnReadMsg() ? View.VISIBLE : View.GONE);
        String notice = null;
        if (data != null && data.getNoticeList() != null) {
            // Takes the text of the first message of the first notice that has any. If no notice
            // has messages, the notice line is hidden.
            for (IndexBean.HomePageListBean.DataBeanX.NoticeListBean noticeListBean : data.getNoticeList()) {
                if (noticeListBean.getMsgInfo() != null && noticeListBean.getMsgInfo().size() > 0) {
                    notice = noticeListBean.getMsgInfo().get(0).getText();
                    break;
                }
            }
        }
        tvNotice.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
        tvNotice.setText(notice);

        projectList.clear();
        if (data != null && data.getDoingProjectList() != null) {
            projectList.addAll(data.getDoingProjectList());
        }
        projectListAdapter.notifyDataSetChanged();
        // When data exists but has no projects, the section stays visible with its empty-state
        // view. When data is missing, the whole section hides.
        llProject.setVisibility(data == null ? View.GONE : View.VISIBLE);
        lvNoneMessage.setVisibility(projectList.size() == 0 ? View.VISIBLE : View.GONE);

        IndexBean.ManagementBean management = indexBean.getManagement();
        // The statistics block shows only when management data is present; otherwise the whole
        // block hides.
        if (management != null && management.getData() != null) {
            IndexBean.ManagementBean.DataBean bean = management.getData();
            llManagement.setVisibility(View.VISIBLE);
            tvMoneyIn.setText(bean.getMoneyIn());
            tvMoneyOut.setText(bean.getMoneyOut());
            tvNumAgency.setText(bean.getNumOfDaili());
            tvTextAgency.setText(bean.getTextAgency());
            tvNumOther.setText(bean.getNumOfOther());
            tvTextOther.setText(bean.getTextOther());
            tvNumHelp.setText(bean.getNumOfHelp());
            tvTextIncase.setText(bean.getTextIncase());
        } else {
            llManagement.setVisibility(View.GONE);
        }

        setArticles(indexBean.getArticleList());

        partnerList.clear();
        if (indexBean.getPartnerList() != null) {
            partnerList.addAll(indexBean.getPartnerList());
        }
        partnerAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilt from scratch on each index load. A null list leaves the row empty.
     */
    private void setIcons(List<IndexBean.IconListBean> list) {
        llIcons.removeAllViews();
        if (list == null) {
            return;
        }
        for (IndexBean.IconListBean bean : list) {
            View view = LayoutInflater.from(baseEvent.activity).inflate(R.layout.item_home_icon, llIcons, false);
            GlideUtil.loadImage(baseEvent.activity, bean.getIcon_url(), (ImageView) view.findViewById(R.id.iv_icon), R.mipmap.icon_image_loading);
            ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getValue());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked first. A non-empty redirect_url then takes precedence over
                    // redirect_type, and an icon with neither does nothing.
                    if (!Constants.IS_LOGIN) {
                        baseEvent.goActivty(LoginActivity.class);
                    } else if (!TextUtils.isEmpty(bean.getRedirect_url())) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getRedirect_url());
                    } else if ("1".equals(bean.getRedirect_type())) {
                        //跳转类型1：应用内的合同模板页
                        baseEvent.goActivty(ContractTemplateActivity.class);
                    }
                }
            });
            llIcons.addView(view);
        }
    }

    private void setArticles(List<IndexBean.ArticleList> list) {
        llArticleList.removeAllViews();
        // Hidden for a null or empty list. An empty list still reaches the loop, which adds
        // nothing.
        llArticle.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
        if (list == null) {
            return;
        }
        for (IndexBean.ArticleList article : list) {
            View view = LayoutInflater.from(baseEvent.activity).inflate(R.layout.item_home_article, llArticleList, false);
            ((TextView) view.findViewById(R.id.tv_title)).setText(article.getArticle_title());
            ((TextView) view.findViewById(R.id.tv_time)).setText(article.getArticle_submit_time());
            ((TextView) view.findViewById(R.id.tv_pageviews)).setText(article.getPageviews() + "阅读");
            GlideUtil.loadImage(baseEvent.activity, article.getArticle_thumbnail(), (ImageView) view.findViewById(R.id.iv_thumbnail), R.mipmap.icon_image_loading);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article's own page URL.
                    baseEvent.goActivty(WebviewActivity.class, article.getSingle_skip_url());
                }
            });
            llArticleList.addView(view);
        }
    }

    //新人礼包：有可领取的礼包时弹出领取框，否则查看会员弹窗
    private void checkNewRewards() {
        // checkNewRewards decides the path. With isPop set it loads the gift text through
        // findNewRewardsInfo, and otherwise it tries the member pop, so each chain shows at most
        // one of the two dialogs.
        APIManagerUtils.getInstance().checkNewRewards(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // A failed request ends the chain without showing either dialog.
                    NewGiftBagBean bean = new Gson().fromJson((String) msg.obj, NewGiftBagBean.class);
                    if (bean != null && bean.isPop) {
                        findNewRewardsInfo();
                    } else {
                        getHomePageMemberPop();
                    }
                }
            }
        });
    }

    private void findNewRewardsInfo() {
        APIManagerUtils.getInstance().findNewRewardsInfo(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    NewGiftBagBean bean = new Gson().fromJson((String) msg.obj, NewGiftBagBean.class);
                    // pop_value becomes the dialog body. Confirming claims the gift; cancelling
                    // does nothing.
                    HintDialog hintDialog = new HintDialog(baseEvent.activity, bean.pop_value, "新人礼包");
                    hintDialog.setSure("立即领取");
                    hintDialog.setCancel("以后再说");
                    hintDialog.setListener(new HintDialog.HintDialogListener() {
                        @Override
                        public void sure() {
                            getNewRewards();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    hintDialog.show();
                }
            }
        });
    }

    private void getNewRewards() {
        APIManagerUtils.getInstance().getNewRewards(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Success shows a fixed text; failure shows the server's message from msg.obj.
                SnackbarUtil.showShorCenter(rootView, msg.what == 0 ? "领取成功" : (String) msg.obj);
            }
        });
    }

    //会员弹窗
    private void getHomePageMemberPop() {
        APIManagerUtils.getInstance().getHomePageMemberPop(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    NewGiftBagBean bean = new Gson().fromJson((String) msg.obj, NewGiftBagBean.class);
                    // Shown only when the server sets isPop.
                    if (bean == null || !bean.isPop) {
                        return;
                    }
                    HintDialog hintDialog = new HintDialog(baseEvent.activity, bean.pop_value, "会员提醒");
                    hintDialog.setSure("立即查看");
                    hintDialog.setCancel("以后再说");
                    hintDialog.setListener(new HintDialog.HintDialogListener() {
                        @Override
                        public void sure() {
                            // Opens the recharge page in the full-screen web view.
                            baseEvent.goActivty(FullScreenWebviewActivity.class, Constants.RECHARGE_URL);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    hintDialog.show();
                }
            }
        });
    }

    //列表中的合同状态改变后刷新首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeInfo(String orderId) {
        // Any String posted to the default EventBus triggers a full index reload; the string's
        // value is not used.
        getIndex();
    }

    //进行中的项目已全部移除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGone(IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean bean) {
        // Only shows the empty-state view. projectList and its adapter stay as they are until the
        // next getIndex.
        lvNoneMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
