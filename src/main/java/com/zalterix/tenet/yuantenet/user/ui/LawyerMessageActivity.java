/*
 * Shows a paged list of message sessions from the server and opens a chat screen for the tapped
 * one. Resume, pull-to-refresh and load-more all call getMessageList. The shared page counter
 * decides whether a reply replaces or extends sessionBeanList, which the adapter reads.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.SessionListAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.LawyerMessageBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LawyerMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_messagelist)
    ListView lvMessagelist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SessionListAdapter sessionListAdapter;
    /**
     * The adapter is built on this same list object, which is only cleared and appended in place,
     * so notifyDataSetChanged is enough to redraw it.
     */
    List<LawyerMessageBean.MsgListBean> sessionBeanList = new ArrayList<>();
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    /**
     * One-based page of the latest request; load-more raises it before fetching and a failed reply
     * lowers it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_message);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("律师消息");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        sessionListAdapter = new SessionListAdapter(baseEvent.activity, sessionBeanList);
        lvMessagelist.setAdapter(sessionListAdapter);
        lvMessagelist.setOnItemClickListener(this);
    }

    //获取信息
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, so every return to this screen reloads from page 1
        // and turns load-more back on after an earlier end of data.
        page = 1;
        getMessageList();
        refreshLayout.setNoMoreData(false);
    }

    private void getMessageList() {
        // Pages hold 10 items; one callback serves first loads, refreshes and load-more, so it
        // stops both indicators before checking the result.
        APIManagerUtils.getInstance().systemMessage("2", page, 10, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        LawyerMessageBean lawyerMessageBean = new Gson().fromJson((String) msg.obj, LawyerMessageBean.class);
                        // Page 1 replaces the list and later pages append: after pages 1 and 2
                        // each return 10 items the list holds 20.
                        if (page == 1) {
                            sessionBeanList.clear();
                        }
                        if (lawyerMessageBean.getMsgList() != null && lawyerMessageBean.getMsgList().size() > 0) {
                            refreshLayout.finishLoadMore();
                            sessionBeanList.addAll(lawyerMessageBean.getMsgList());
                        } else {
                            // An empty or missing page marks the end, so load-more stays off until
                            // a refresh clears the flag.
                            refreshLayout.setNoMoreData(true);
                        }
                        sessionListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Undo the increment from onLoadMore so the next load asks for the same page:
                    // a failed page 3 leaves page at 2.
                    page--;
                    SnackbarUtil.showShorCenter(lvMessagelist, (String) msg.obj);
                }
                // This runs after success and failure alike, so a failed first load with no
                // entries shows the empty view.
                if (sessionBeanList != null && sessionBeanList.size() > 0) {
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes sessionBeanList directly, the list the adapter was given.
        baseEvent.goActivty(CustomerServiceActivity.class, sessionBeanList.get(position).getTo_id(), sessionBeanList.get(position).getUser_name());
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.finishRefresh();
        getMessageList();
        refreshLayout.setNoMoreData(false);
    }


}
