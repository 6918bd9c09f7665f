/*
 * Shows a paged list of items tied to the hosting DetailsActivity's friendId, with pull-to-refresh
 * and load-more. getList requests one page of ten, parses the reply with Gson and writes it into
 * the list shared with the adapter. Page 1 replaces the contents and later pages append. The page
 * counter is rolled back when a later page fails. String events on the default EventBus refetch
 * one item's status list by order id. Registration happens in initView and is undone in onDestroy.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.MyUnderwayAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ButtonsBean;
import com.zalterix.tenet.yuantenet.user.bean.UnderwayBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.DetailsActivity;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentUnderway extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv)
    MyRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;

    /**
     * The adapter holds this same instance, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<UnderwayBean.ContractionBetweenThemBean> list = new ArrayList<>();
    private MyUnderwayAdapter myUnderwayAdapter;
    private DetailsActivity activity;
    /**
     * One-based; page 1 means replace, higher pages mean append.
     */
    private int page = 1;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_underway;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        activity = (DetailsActivity) getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(baseEvent.activity, RecyclerView.VERTICAL, false);
        myUnderwayAdapter = new MyUnderwayAdapter(baseEvent, list);
        rv.setLayoutManager(manager);
        rv.setAdapter(myUnderwayAdapter);
        rv.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the first page, which replaces whatever pages were loaded.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; a failed response rolls it back.
        page++;
        getList();
    }

    private void getList() {
        // Captures the page this request is for, so the clear decision stays correct even if page
        // changes before the reply arrives.
        final int requested = page;
        // Page number goes as a string, with "10" as page size.
        APIManagerUtils.getInstance().clickHeadGetContract(activity.friendId, "1", page + "", "10", new BaseHandler.MyHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both indicators are stopped on every response, whatever the outcome.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        UnderwayBean underwayBean = new Gson().fromJson((String) msg.obj, UnderwayBean.class);
                        // A page-1 reply with no items leaves the list empty, and the empty-state
                        // view is shown.
                        if (requested == 1) {
                            list.clear();
                        }
                        if (underwayBean.getContractionBetweenThem() != null && underwayBean.getContractionBetweenThem().size() > 0) {
                            refreshLayout.finishLoadMore();
                            list.addAll(underwayBean.getContractionBetweenThem());
                        }
                        myUnderwayAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Example: page 3 fails, page drops to 2, and the next load-more asks for
                        // 3 again.
                        if (page > 1) {
                            page--;//本页未加载，下次重新加载
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // The empty-state view is toggled after every response, success or failure.
                if (list != null && list.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    /**
     * Receives any String posted on the default bus, on the main thread, and treats it as an order
     * id. It updates only the first item whose order id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeInfo(String orderId) {
        APIManagerUtils.getInstance().getInfoById(orderId, new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    if (msg.what == 0) {
                        ButtonsBean buttonsBean = new Gson().fromJson((String) msg.obj, ButtonsBean.class);
                        for (UnderwayBean.ContractionBetweenThemBean bean : list) {
                            if (orderId.equals(bean.getOrder_id())) {
                                bean.setStatusList(buttonsBean.getStatusList());
                                break;
                            }

                        }
                        myUnderwayAdapter.notifyDataSetChanged();
                    } else {
                        // On failure msg.obj is shown as the message, on the first child of the
                        // activity content view.
                        SnackbarUtil.showShorCenter(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), (String) msg.obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The refresh indicator is stopped at once rather than waiting for the reply.
        // setNoMoreData(false) re-enables load-more after a refresh.
        refreshLayout.finishRefresh();
        getList();
        refreshLayout.setNoMoreData(false);
    }


}
