/*
 * Paged list of entries from getNeed2SignList, shown in a RecyclerView inside a pull-to-refresh
 * layout. Refresh resets page to 1 and load-more advances it. getList then asks for ten entries of
 * the current page, replacing the list on page 1 and appending otherwise. A page that comes back
 * empty sets the no-more-data flag. The list object is shared with WhenISignAdapter, so it is
 * changed in place and followed by notifyDataSetChanged. An empty-state view appears whenever the
 * list ends up empty, and the confirm button opens NewLaunchDialog.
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
import com.zalterix.tenet.yuantenet.user.adapter.WhenISignAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.AfteriSignedBean;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the refresh and the load-more listener of refreshLayout.
 */
public class AfteriSignedActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private WhenISignAdapter whenISignAdapter;
    /**
     * One-based page number of the last requested page; getList rolls it back by one when a
     * request fails.
     */
    private int page = 1;
    /**
     * Handed by reference to the adapter and never reassigned, so every change made here is what
     * the adapter displays.
     */
    private List<AfteriSignedBean.Need2SignListBean> need2SignListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afteri_signed);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.after_i_signed);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity, RecyclerView.VERTICAL, false);
        whenISignAdapter = new WhenISignAdapter(baseEvent, need2SignListBeanList);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(whenISignAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Triggers onRefresh, so the first page load happens here rather than through a direct
        // getList call.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page at 2, pulling up sets page to 3 before the request, and a failed
        // response brings it back to 2.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Stops the refresh animation right away; the data still arrives later through getList's
        // handler.
        refreshLayout.finishRefresh();
        getList();
        // Re-enables load-more after an earlier empty page had set the no-more-data flag.
        refreshLayout.setNoMoreData(false);
    }

    private void getList() {
        // Page and page size are both sent as strings, with the size fixed at ten.
        APIManagerUtils.getInstance().getNeed2SignList(page + "", "10", new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both animations are stopped on every response, success or failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        AfteriSignedBean afteriSignedBean = new Gson().fromJson((String) msg.obj, AfteriSignedBean.class);
                        // Clearing only on page 1 makes refresh replace the rows while load-more
                        // appends to them. Clearing inside the callback keeps the old rows visible
                        // until the response arrives.
                        if (page == 1) {
                            need2SignListBeanList.clear();
                        }
                        if (afteriSignedBean.getNeed2SignList() != null && afteriSignedBean.getNeed2SignList().size() > 0) {
                            refreshLayout.finishLoadMore();
                            need2SignListBeanList.addAll(afteriSignedBean.getNeed2SignList());
                        } else {
                            // A null or empty page marks the end of the list; page is left at the
                            // value it was advanced to.
                            refreshLayout.setNoMoreData(true);
                        }
                        whenISignAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rolls the page back so the next load-more asks for the same page again. A
                    // failed refresh leaves page at 0, and the next load-more requests page 1.
                    page--;
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                }

                // Runs after success, parse errors and failures alike, so the empty-state view
                // always matches the list.
                if (need2SignListBeanList != null && need2SignListBeanList.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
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
}
