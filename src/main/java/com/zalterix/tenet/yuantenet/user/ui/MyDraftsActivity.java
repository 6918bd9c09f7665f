/*
 * Lists the user's drafts in pages of ten, with pull-to-refresh and load-more. onResume resets to
 * page 1 and reloads, so the list is filled on first display and again on each return to this
 * screen. Refresh also resets the page, and load-more advances it. Every response either replaces
 * the shared list (page 1) or appends to it, then notifies the adapter. An observer on the adapter
 * shows the empty view whenever the list is empty. The confirm view opens a NewLaunchDialog.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalterix.tenet.yuantenet.user.adapter.MyDraftsAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.DraftsBean;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-草稿箱：暂停或关闭的合同，可编辑或删除
 */
public class MyDraftsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    private MyDraftsAdapter myDraftsAdapter;
    /**
     * One-based page number sent with each request. The response handler also reads it to choose
     * between replacing and appending, so it must not change while a request is in flight.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so filling it here and calling
     * notifyDataSetChanged is what updates the screen. Replace its contents; never reassign the
     * field.
     */
    private List<DraftsBean.DraftsListBean> draftsListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_drafts);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.drafts_box);
        myDraftsAdapter = new MyDraftsAdapter(baseEvent, draftsListBeanList);
        //删除最后一条草稿后显示空页面
        myDraftsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Example: when a response leaves 0 drafts, the empty layout becomes visible. With
                // 3 drafts it is hidden.
                lvNoneMessage.setVisibility(draftsListBeanList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(myDraftsAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.ll_back, R.id.dialog_message_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.dialog_message_sure:
                new NewLaunchDialog(baseEvent).show();
                break;
        }
    }

    //编辑草稿回来后重新加载
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the initial load as well as the
        // reload after editing.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request, so the handler sees the new value and appends.
        // Example: after onResume, two load-mores request "2" and then "3".
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // Clears any no-more-data state on the refresh layout so that load-more works again after
        // a refresh.
        refreshLayout.setNoMoreData(false);
    }

    private void getList() {
        // Page number and page size are sent as strings. The page size is fixed at ten.
        APIManagerUtils.getInstance().getDraftsList(page + "", "10", new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both indicators are stopped whichever gesture started the request, and on
                // failure as well as success, so neither spinner is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        DraftsBean draftsBean = new Gson().fromJson((String) msg.obj, DraftsBean.class);
                        // On page 1 the old items are dropped so a refresh or resume does not
                        // duplicate them. The list is only cleared on a successful response, so
                        // after a failed reload the previous drafts stay on screen.
                        if (page == 1) {
                            draftsListBeanList.clear();
                        }
                        // A null or empty page adds nothing. For page 1 that leaves the list
                        // empty, and the observer then shows the empty view.
                        if (draftsBean.getDraftsList() != null && draftsBean.getDraftsList().size() > 0) {
                            draftsListBeanList.addAll(draftsBean.getDraftsList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure msg.obj carries the error text, which is shown over the list.
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                }
                // Called on every outcome, so the observer re-evaluates the empty view even after
                // an error.
                myDraftsAdapter.notifyDataSetChanged();
            }
        });
    }
}
