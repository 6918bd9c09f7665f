/*
 * Shows a paged list of case entries fetched ten at a time, using one adapter that is created in
 * initView over a list changed in place. onResume and onRefresh reset to page 1 without clearing
 * the list. Clearing waits until a page-1 response arrives, so the old rows stay visible until
 * they are replaced. onLoadMore raises the page before the request, and a failed parse or a
 * non-zero response code lowers it again. After each response the empty-state view is shown or
 * hidden based on the accumulated list.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.CollectionAidAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.CollectionAidBean;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentCollectionAid extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    private CollectionAidAdapter adapter;
    /**
     * One-based page number, shared by onResume, onRefresh and onLoadMore.
     */
    private int page=1;
    private    List<CollectionAidBean.InCaseListBean> inCaseListBeanList = new ArrayList<>();

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_collection_aid;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        adapter = new CollectionAidAdapter(baseEvent,inCaseListBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        getList();
    }
    /**
     * 分页获取案件列表
     */
    private void getList() {
        // Captures the page this request asked for. The handler checks this value rather than the
        // field, which can change before the response arrives.
        final int requested = page;
        APIManagerUtils.getInstance().getInCaseList(page+"", "10", new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        // A null or malformed body makes this, or getInCaseList, throw. The catch
                        // below then rolls back the page and leaves the list unchanged.
                        CollectionAidBean collectionAidBean = new Gson().fromJson((String) msg.obj, CollectionAidBean.class);
                        // Only a page-1 response replaces the list. Later pages append to it.
                        if (requested == 1) {
                            inCaseListBeanList.clear();
                        }
                        if (collectionAidBean.getInCaseList() != null && collectionAidBean.getInCaseList().size() > 0) {
                            refreshLayout.finishLoadMore();
                            inCaseListBeanList.addAll(collectionAidBean.getInCaseList());
                        }
                        // Notified even when the page was empty, so a cleared list is still
                        // redrawn.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Example: load-more moves page from 2 to 3 and the parse fails, so page
                        // returns to 2. Page 1 is never decremented.
                        if (page > 1) {
                            page--;//本页未加载，下次重新加载
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // The empty view reflects every row loaded so far, not just this response.
                if(inCaseListBeanList!=null&&inCaseListBeanList.size()>0){
                    lvNoneMessage.setVisibility(View.GONE);
                }else{
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick(R.id.dialog_message_sure)
    public void onViewClicked() {
        // Opens a NewLaunchDialog bound to this fragment's baseEvent.
        new NewLaunchDialog(baseEvent).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page= 1;
        // The refresh indicator is dismissed before the request is even sent. The list refills
        // when the page-1 response arrives.
        refreshlayout.finishRefresh();
        getList();
        refreshlayout.setNoMoreData(false);//恢复上拉状态
    }
}
