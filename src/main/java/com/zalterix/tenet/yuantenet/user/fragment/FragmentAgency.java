/*
 * Shows a paged list of agency entries fetched ten at a time, with pull-to-refresh and load-more.
 * Both onResume and onRefresh go through search, which resets to page 1, clears the shared list
 * and calls getData. The response handler appends the parsed rows and steps the page back on
 * failure. On page 1 it builds a new adapter over the same list; on later pages it only notifies
 * the adapter. It then shows or hides the empty-state view. The fragment registers with EventBus
 * in initView and unregisters in onDestroy, and a posted AgencyListBean forces the empty view
 * visible.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.zalterix.tenet.yuantenet.user.adapter.AgencyContractAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.AgencyBean;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentAgency extends BaseFragment implements  OnRefreshListener, OnLoadMoreListener  {

    @BindView(R.id.rv)
    MyRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    private AgencyContractAdapter adapter;
    /**
     * One-based page number. onLoadMore raises it before the request, and the handler lowers it
     * again if that page fails.
     */
    private int page=1;
    private AgencyBean agencyBean;
    /**
     * This single list object is handed to every adapter created here. It is only cleared and
     * appended to, never reassigned.
     */
    private List<AgencyBean.AgencyListBean> agencyListBeanList=new ArrayList<>();
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_agency;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Paired with the unregister in onDestroy. Without that call the fragment would stay
        // registered after it is destroyed.
        EventBus.getDefault().register(this);
        rv.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and discards any pages loaded earlier.
        search();
    }
    public void search(){
        page = 1;
        agencyListBeanList.clear();
        getData();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: from page 2 this requests page 3. If page 3 fails, the handler sets page back
        // to 2, so the next load-more asks for 3 again.
        page++;
        getData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
            search();
    }

    private void getData() {
        // search has just cleared the list, so an existing adapter is notified at once and stops
        // showing the old rows while the request is pending.
        if (page == 1 && adapter != null) {
            adapter.notifyDataSetChanged();//列表已清空
        }
        APIManagerUtils.getInstance().getAgencyList(String.valueOf(page),"10", new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both indicators are stopped whichever gesture started the load.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (msg.what == 0) {
                    try {
                        // Malformed JSON, or a null agency list (a NullPointerException on size),
                        // lands in the catch below and rolls the page back.
                        agencyBean=new Gson().fromJson((String) msg.obj, new TypeToken<AgencyBean>() {}.getType());
                        if (agencyBean != null && agencyBean.getAgencyList().size() > 0) {
                            agencyListBeanList.addAll(agencyBean.getAgencyList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The guard keeps page from ever dropping below 1.
                        if (page > 1) {
                            page--;//本页未加载，下次重新加载
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // This also runs when a failed page 2 has just been rolled back to 1. In that case
                // a fresh adapter is built over the rows already in the list.
                if (page == 1) {
                    adapter = new AgencyContractAdapter(baseEvent,agencyListBeanList);
                    rv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The empty view depends only on the accumulated rows, not on whether this request
                // succeeded.
                if (agencyListBeanList != null && agencyListBeanList.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.dialog_message_sure)
    public void onViewClicked() {
        // Opens a NewLaunchDialog bound to this fragment's baseEvent.
        new NewLaunchDialog(baseEvent).show();
    }

    /**
     * Delivered on the main thread for any posted AgencyListBean. It shows the empty view without
     * touching the list or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGone(AgencyBean.AgencyListBean agencyListBean){
     lvNoneMessage.setVisibility(View.VISIBLE);
    }
}
