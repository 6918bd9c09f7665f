/*
 * Lists contract templates page by page with pull-to-refresh and load-more, and opens a
 * NewLaunchDialog from a button. onResume and onRefresh call search, which resets page to 1 and
 * empties otherListBeanList before getData. onLoadMore bumps page and calls getData. getData's
 * reply handler appends the parsed OtherList items. On page 1 it then binds a new
 * ContractTemplateAdapter over the shared list; on later pages it only notifies the existing
 * adapter. The empty-state view is shown whenever the shared list ends up empty.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.ContractTemplateAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ContractTemplateBean;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentContractTemplate extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv)
    MyRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;

    private ContractTemplateAdapter adapter;
    /**
     * Next page to request, reset by search and stepped back when a load-more fails.
     */
    private int page = 1;
    /**
     * Holds the most recently parsed reply; each successful parse overwrites it.
     */
    private ContractTemplateBean contractTemplateBean;
    /**
     * Passed to every adapter this fragment creates, so clearing or appending here changes what
     * they show.
     */
    private List<ContractTemplateBean.OtherListBean> otherListBeanList = new ArrayList<>();

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_contracttemplate;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls its own items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // No adapter is set yet; the first page-1 reply creates one, so adapter stays null until
        // then.
        rv.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        search();
    }

    private void search() {
        page = 1;
        // Emptying the list before the request keeps a reloaded page 1 from being appended on top
        // of the old rows.
        otherListBeanList.clear();
        getData();
    }


    private void getData() {
        // The null check covers the first load, which happens before any reply has built an
        // adapter.
        if (page == 1 && adapter != null) {
            adapter.notifyDataSetChanged();//列表已清空
        }
        APIManagerUtils.getInstance().getOtherList(String.valueOf(page), "10", new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (msg.what == 0) {
                    try {
                        contractTemplateBean = new Gson().fromJson((String) msg.obj, new TypeToken<ContractTemplateBean>() {
                        }.getType());
                        if (contractTemplateBean != null && contractTemplateBean.getOtherList().size() > 0) {
                            otherListBeanList.addAll(contractTemplateBean.getOtherList());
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
                // Tests the current page, not the page that was sent. For example, if page 2
                // fails, page drops back to 1 and this branch binds a new adapter over the same
                // list.
                if (page == 1) {
                    adapter = new ContractTemplateAdapter(baseEvent, otherListBeanList);
                    rv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Evaluated after every reply, including failures, so the placeholder matches the
                // list contents.
                if (otherListBeanList.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        search();
    }

    /**
     * Each click builds and shows a new NewLaunchDialog bound to baseEvent.
     */
    @OnClick(R.id.dialog_message_sure)
    public void onViewClicked() {
        NewLaunchDialog newLaunchDialog = new NewLaunchDialog(baseEvent);
        newLaunchDialog.show();
    }
}
