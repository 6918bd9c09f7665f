/*
 * Shows a lawyer listing: a paged list of lawyers and a list of recommended lawyers, in two grids
 * inside a pull-to-refresh layout, filtered by a region dropdown and a sort dropdown. initView
 * binds the views, registers for city-change events and wires the listeners. It then starts three
 * independent requests: sort options, regions of the current city, and the first page of lawyers.
 * Picking a region, picking a sort, changing city and pulling to refresh each reset page to 1,
 * clear both lists and refetch, while load-more increments page and appends. topTag records which
 * dropdown panel is open.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.fussen.cache.Cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.AllLawyerAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.LawyerAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.RegionAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.SortAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.LawyerBean;
import com.zalterix.tenet.yuantenet.user.bean.RegionBean;
import com.zalterix.tenet.yuantenet.user.bean.SortBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.event.ChangeCityEvent;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.SearchLawyerActivity;
import com.zalterix.tenet.yuantenet.user.ui.SelectAreaActivity;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.util.FileUtil;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentNewFour extends BaseFragment implements HintDialog.HintDialogListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * 1-based page number sent to lawyerList; onLoadMore increments it and the response handler
     * steps it back when a later page fails.
     */
    private int page = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.fragment_top_city)
    TextView fragmentTopCity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_four_action_bar)
    View fragmentFourActionBar;
    LawyerBean lawyerBean;
    /**
     * Holds the lawyers from every page loaded so far and backs mAdapter on rv; responses only
     * append, so callers clear it before requesting page 1 to avoid duplicates.
     */
    List<LawyerBean.LawyerListBean> list = new ArrayList<>();
    /**
     * Same as list but for the recommended lawyers, backing allLawyerAdapter on rv2.
     */
    List<LawyerBean.RecommendLawyerListBean> list2 = new ArrayList<>();
    LawyerAdapter mAdapter;
    AllLawyerAdapter allLawyerAdapter;
    private HintDialog locationDialog;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    @BindView(R.id.ll_bottom_tip)
    LinearLayout ll_bottom_tip;
    @BindView(R.id.region_top_icon)
    ImageView regionTopIcon;
    @BindView(R.id.socrt_top_icon)
    ImageView sortTopIcon;
    @BindView(R.id.region_tv)
    TextView regionTv;
    @BindView(R.id.sort_tv)
    TextView sortTv;
    @BindView(R.id.region_layout)
    LinearLayout regionLayout;
    @BindView(R.id.lv_region)
    MyListView lvRegion;
    @BindView(R.id.lv_sort)
    MyListView lvSort;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;
    /**
     * 0 means no panel is open, 1 the region panel, 2 the sort panel; refreshTopView turns this
     * value into visibility and icons.
     */
    private int topTag;
    private SortAdapter sortAdapter;
    private RegionAdapter regionAdapter;
    private List<SortBean> sortBeanList;
    private List<RegionBean> regionBeanList;
    /**
     * When nonzero, getLawyerList sends it as city_id instead of the stored city code.
     */
    private int regionCode;//所选区域，0为整个城市

    /**
     * Cache keys under which the parsed option lists are saved, and from which they are read back
     * when a request or parse fails.
     */
    private String SORT_LIST = "SORT_LIST";
    private String REGION_BEAN_LIST = "REGION_BEAN_LIST";

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_new_four;
        super.initView(inflater, container);
        // Binding uses rootView, so it has to follow super.initView.
        ButterKnife.bind(this, rootView);
        // Without this registration changeCity would never receive ChangeCityEvent.
        EventBus.getDefault().register(this);
        ScreenUtil.setStatusView(getContext(), fragmentFourActionBar);
        lvRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                page = 1;
                // The adapter's select index matches the list position because the default entry
                // sits at index 0 of both.
                regionAdapter.select = position;
                regionTv.setText(regionBeanList.get(position).region_name);
                regionTv.setTextColor(Color.parseColor("#C4232A"));
                // The prepended default entry carries the current city code as region_id, so
                // choosing it still sends a nonzero regionCode.
                regionCode = regionBeanList.get(position).region_id;
                regionAdapter.notifyDataSetChanged();
                clickCancel();
                // Both lists are cleared before the request because the page-1 response only
                // appends to them.
                list.clear();
                list2.clear();
                getLawyerList();
            }
        });
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                page = 1;
                sortAdapter.select = position;
                sortTv.setText(sortBeanList.get(position).config_value);
                sortTv.setTextColor(Color.parseColor("#C4232A"));
                // Sent as a string of config_id; the default entry added in sortList has config_id
                // 0.
                sort = sortBeanList.get(position).config_id + "";
                sortAdapter.notifyDataSetChanged();
                clickCancel();
                list.clear();
                list2.clear();
                getLawyerList();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseEvent.activity, 2) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is disabled on both grids.
                return false;
            }
        };
        rv.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(baseEvent.activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv2.setLayoutManager(gridLayoutManager2);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The three requests run independently and their handlers may complete in any order.
        sortList();
        regionList();
        getLawyerList();
    }

    private void sortList() {

        APIManagerUtils.getInstance().sortList(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what of 0 carries the JSON body in obj; any other value carries a message
                // string, shown in a snackbar.
                if (msg.what == 0) {
                    try {
                        Gson gson = new Gson();
                        sortBeanList = gson.fromJson((String) msg.obj, new TypeToken<List<SortBean>>() {
                        }.getType());
                        if (sortBeanList != null && sortBeanList.size() > 0) {
                            // Resets the request's sort to match the default entry inserted at
                            // index 0.
                            sort = "0";
                            SortBean sortBean = new SortBean();
                            sortBean.config_id = 0;
                            sortBean.config_value = "智能排序";
                            // With three server options the list becomes four entries, and
                            // position 0 is the default.
                            sortBeanList.add(0, sortBean);
                            // The cache is written only after a non-empty parse; a parse exception
                            // or failed request reads the cached list instead.
                            Cache.with(getContext()).path(FileUtil.getCacheDir(getContext())).saveCache(SORT_LIST, sortBeanList);
                        }
                    } catch (Exception e) {
                        sortBeanList = Cache.with(getContext()).path(FileUtil.getCacheDir(getContext())).getCacheList(SORT_LIST, SortBean.class);
                    }
                } else {
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                    sortBeanList = Cache.with(getContext()).path(FileUtil.getCacheDir(getContext())).getCacheList(SORT_LIST, SortBean.class);
                }
                // The adapter is set only when some list, fresh or cached, has entries.
                if (sortBeanList != null && sortBeanList.size() > 0) {
                    sortAdapter = new SortAdapter(baseEvent.activity, sortBeanList);
                    lvSort.setAdapter(sortAdapter);
                }
            }
        });
    }

    //选择地区
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCity(ChangeCityEvent cityEvent) {
        // Labels go back to their defaults, and regionCode becomes 0 so the next lawyer request
        // uses the newly stored city code.
        regionTv.setText("全部区域");
        regionTv.setTextColor(Color.parseColor("#666666"));
        sortTv.setText("智能排序");
        sortTv.setTextColor(Color.parseColor("#666666"));
        sortList();
        regionList();
        regionCode = 0;
        page = 1;
        list.clear();
        list2.clear();
        getLawyerList();
    }

    private void regionList() {
        // 0 is used when no city code is stored.
        Integer cityCode = (Integer) SharePreferenceUtil.get(getActivity(), Constants.CUR_CITY_CODE, 0);
        APIManagerUtils.getInstance().areaList(cityCode, new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        Gson gson = new Gson();
                        regionBeanList = gson.fromJson((String) msg.obj, new TypeToken<List<RegionBean>>() {
                        }.getType());
                        if (regionBeanList != null && regionBeanList.size() > 0) {
                            RegionBean regionBean = new RegionBean();
                            // The default region entry takes the stored city code, 0 if none, as
                            // its id.
                            regionBean.region_id = (int) SharePreferenceUtil.get(getActivity(), Constants.CUR_CITY_CODE, 0);
                            regionBean.region_name = "全部区域";
                            regionBeanList.add(0, regionBean);
                            regionAdapter = new RegionAdapter(getActivity(), regionBeanList);
                            lvRegion.setAdapter(regionAdapter);
                        }
                        // The cache is written whenever parsing succeeds, even for an empty or
                        // null result.
                        Cache.with(getActivity()).path(FileUtil.getCacheDir(getActivity())).saveCache(REGION_BEAN_LIST, regionBeanList);
                    } catch (Exception e) {
                        regionBeanList = Cache.with(getActivity()).path(FileUtil.getCacheDir(getContext())).getCacheList(REGION_BEAN_LIST, RegionBean.class);
                    }
                } else {
                    SnackbarUtil.showShorCenter(getView(), (String) msg.obj);
                    regionBeanList = Cache.with(getActivity()).path(FileUtil.getCacheDir(getContext())).getCacheList(REGION_BEAN_LIST, RegionBean.class);
                }
                // Covers the cached fallback; after a successful non-empty parse this replaces the
                // adapter set above with a new one over the same list.
                if (regionBeanList != null) {
                    regionAdapter = new RegionAdapter(getActivity(), regionBeanList);
                    lvRegion.setAdapter(regionAdapter);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        int locationPermission = AppInfoUtils.checkLocationPermission(getActivity());
        int currentCityId = (int) SharePreferenceUtil.get(getActivity(), Constants.CUR_CITY_CODE, 0);
        // The prompt appears only when location permission is missing and no city code is stored;
        // otherwise the stored city name is shown.
        if (locationPermission != PackageManager.PERMISSION_GRANTED && currentCityId == 0) {
            locationDialog = new HintDialog(getContext(), getString(R.string.location_info), "定位");
            locationDialog.setCancel(getString(R.string.select_the_city));
            locationDialog.setSure(getString(R.string.setting));
            // The fragment is the listener: cancel opens city selection, sure opens location
            // settings.
            locationDialog.setListener(this);
            locationDialog.show();
        } else {
            onResumeLocation();
        }
    }

    /**
     * Closes whichever dropdown panel is open.
     */
    public void clickCancel() {
        topTag = 0;
        refreshTopView();
    }

    private void onResumeLocation() {
        // An empty string is shown when no city name is stored.
        String currentCity = (String) SharePreferenceUtil.get(getActivity(), Constants.CUR_CITY, "");
        fragmentTopCity.setText(currentCity);
    }

    private String sort = "0";

    private void getLawyerList() {
        // On page 1 the caller has already cleared the lists, so notifying now shows empty grids
        // until the response arrives. Both adapters are created together, so checking mAdapter
        // covers allLawyerAdapter.
        if (page == 1 && mAdapter != null) {
            mAdapter.notifyDataSetChanged();//列表已清空
            allLawyerAdapter.notifyDataSetChanged();
        }
        // With regionCode 0 the stored city code is used, or 330100 if none is stored; a selected
        // region's id otherwise goes through unchanged.
        int city_id = regionCode != 0 ? regionCode : (int) SharePreferenceUtil.get(getActivity(), Constants.CUR_CITY_CODE, 330100);
        APIManagerUtils.getInstance().lawyerList("", String.valueOf(page), String.valueOf(city_id), sort, new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both indicators are finished on every response, so the spinner stops on success
                // and on failure alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (msg.what == 0) {
                    try {
                        Gson gson = new Gson();
                        lawyerBean = gson.fromJson((String) msg.obj, LawyerBean.class);

                        // A null lawyer list throws here and is handled by the catch below like
                        // any other parse failure.
                        if (lawyerBean != null && lawyerBean.getLawyerList().size() > 0) {
                            list.addAll(lawyerBean.getLawyerList());
                        }
                        if (lawyerBean != null && lawyerBean.getRecommendLawyerList().size() > 0) {
                            list2.addAll(lawyerBean.getRecommendLawyerList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (page > 1) {
                            page--;//本页未加载，下次重新加载
                        }
                    }
                } else if (page > 1) {
                    page--;
                }

                // On page 1 new adapters are built over the same list objects and the bottom tip
                // is shown. A failed page-1 request also lands here, showing the cleared lists.
                if (page == 1) {
                    mAdapter = new LawyerAdapter(baseEvent, list);
                    rv.setAdapter(mAdapter);
                    allLawyerAdapter = new AllLawyerAdapter(baseEvent, list2);
                    rv2.setAdapter(allLawyerAdapter);
                    ll_bottom_tip.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.notifyDataSetChanged();
                    allLawyerAdapter.notifyDataSetChanged();
                }
                // The empty-state view depends only on the main list, not on the recommended one.
                if (list.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void cancel() {
        locationDialog.dismiss();
        // Sends the user to pick a city by hand.
        baseEvent.goActivty(SelectAreaActivity.class);
    }

    @Override
    public void sure() {
        locationDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The new-task flag is set on the intent used for both settings screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Opens the location settings screen; if no activity handles it, the general settings
            // screen is tried, and a second failure is only logged.
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.search_et, R.id.clickLocation, R.id.view_background, R.id.ll_region, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clickLocation:
                // Logged-out users are sent to login instead of city selection.
                if (Constants.IS_LOGIN) {
                    clickCancel();
                    baseEvent.goActivty(SelectAreaActivity.class);
                } else {
                    baseEvent.goActivty(LoginActivity.class);
                }
                break;
            case R.id.search_et:
                if (Constants.IS_LOGIN) {
                    baseEvent.goActivty(SearchLawyerActivity.class);
                    // Replaces the default transition with a fade for the search screen.
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    baseEvent.goActivty(LoginActivity.class);
                }
                break;
            case R.id.view_background:
                clickCancel();
                break;
            case R.id.ll_region:
                // Tapping the open header closes its panel; tapping the other header switches to
                // that panel.
                if (topTag == 1) {
                    topTag = 0;
                } else {
                    topTag = 1;
                }
                refreshTopView();
                break;
            case R.id.ll_sort:
                if (topTag == 2) {
                    topTag = 0;
                } else {
                    topTag = 2;
                }
                refreshTopView();
                break;
        }
    }

    private void refreshTopView() {
        // Example: topTag 2 shows the top layout and the sort panel, hides the region panel and
        // gives only the sort icon the open image.
        topLayout.setVisibility(topTag == 0 ? View.GONE : View.VISIBLE);
        regionTopIcon.setImageResource(topTag == 1 ? R.mipmap.lc_btn_z : R.mipmap.lc_btn_d);
        regionLayout.setVisibility(topTag == 1 ? View.VISIBLE : View.GONE);
        sortTopIcon.setImageResource(topTag == 2 ? R.mipmap.lc_btn_z : R.mipmap.lc_btn_d);
        sortLayout.setVisibility(topTag == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; getLawyerList's handler steps it back if this
        // page fails.
        page++;
        getLawyerList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as a filter change, keeping the current region and sort.
        page = 1;
        list.clear();
        list2.clear();
        getLawyerList();
    }
}
