/*
 * Shows a paged list of help entries that loads itself on open through the refresh layout. Refresh
 * sets the page counter to 1 and load-more raises it. getList asks for that page of 10, then
 * replaces or extends helpListBeanList, which the adapter is built on. An empty-state view follows
 * the list's size after each reply.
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
import com.zalterix.tenet.yuantenet.user.adapter.LegalLettersAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LegalLettersActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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
    private LegalLettersAdapter adapter;
    private int page = 1;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged redraws it.
     */
    List<LegalLetterBean.HelpListBean> helpListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_letters);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(getString(R.string.legal_letters));
        adapter = new LegalLettersAdapter(baseEvent, helpListBeanList);
        // Returning false stops the RecyclerView from scrolling vertically by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);

        // Triggers onRefresh, which makes the first request for page 1.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The indicator closes at once here and again when the reply's handler runs.
        refreshLayout.finishRefresh();
        getList();
        refreshLayout.setNoMoreData(false);
    }

    private void getList() {
        // Page and size are sent as strings. The handler reads page when the reply arrives, so
        // that value decides whether the list is replaced or appended.
        APIManagerUtils.getInstance().getHelpList(page + "", "10", new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        LegalLetterBean legalLetterBean = new Gson().fromJson((String) msg.obj, LegalLetterBean.class);
                        // The first page replaces the entries and later pages add to them.
                        if (page == 1) {
                            helpListBeanList.clear();
                        }
                        // A null list changes nothing beyond the page 1 clear, while an empty list
                        // marks the end of data.
                        if (legalLetterBean.getHelpList() != null) {
                            if (legalLetterBean.getHelpList().size() > 0) {
                                refreshLayout.finishLoadMore();
                                helpListBeanList.addAll(legalLetterBean.getHelpList());
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Roll back the load-more increment so the same page is requested next time;
                    // no error message is shown here.
                    page--;
                }
                // Checked after every reply, so a failed first load leaves the empty view showing.
                if (helpListBeanList != null && helpListBeanList.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
