/*
 * Shows a paged list of items that others still have to sign, with pull-to-refresh and load-more.
 * The first load starts automatically when the screen is created. Each response is parsed into a
 * ToBeSignedBean whose inner list supplies the page items. Items are cleared on page 1 and
 * appended on later pages, then the empty-state view is toggled. As in the other list screen, page
 * is reset by refresh, incremented by load-more and rolled back by the callback on failure. A
 * confirm button opens a NewLaunchDialog.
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
import com.zalterix.tenet.yuantenet.user.adapter.ToBeSignAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ToBeSignedBean;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ToBeSignedActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    private ToBeSignAdapter toBeSignAdapter;
    private int page = 1;
    /**
     * Backing list shared with ToBeSignAdapter; it is mutated in place and followed by
     * notifyDataSetChanged so the RecyclerView sees the changes.
     */
    private List<ToBeSignedBean.OppositeNeedToSignListBean> oppositeNeedToSignListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_be_signed);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.to_be_signed_by_others);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false);
        toBeSignAdapter = new ToBeSignAdapter(baseEvent, oppositeNeedToSignListBeanList);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(toBeSignAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Triggering a refresh programmatically routes the first load through onRefresh, which
        // sets page to 1 and fetches.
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
        // Ends the refresh animation immediately instead of waiting for the response; the callback
        // calls finishRefresh again when data arrives.
        refreshLayout.finishRefresh();
        getList();
        refreshLayout.setNoMoreData(false);
    }

    private void getList() {
        // Page number and a page size of 10 are passed as strings.
        APIManagerUtils.getInstance().getOppositeNeedToSignList(page + "", "10", new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        // The payload is a JSON object; its getOppositeNeedToSignList holds the
                        // rows for this page.
                        ToBeSignedBean toBeSignedBean = new Gson().fromJson((String) msg.obj, ToBeSignedBean.class);
                        if (page == 1) {
                            oppositeNeedToSignListBeanList.clear();
                        }
                        // A null or empty inner list marks the last page and disables load-more
                        // until the next refresh.
                        if (toBeSignedBean.getOppositeNeedToSignList() != null && toBeSignedBean.getOppositeNeedToSignList().size() > 0) {
                            refreshLayout.finishLoadMore();
                            oppositeNeedToSignListBeanList.addAll(toBeSignedBean.getOppositeNeedToSignList());
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        toBeSignAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Parse errors are only logged. No message is shown, and the list keeps
                        // whatever it held when the exception was thrown.
                        e.printStackTrace();
                    }
                } else {
                    // Rolls back the load-more increment so the next attempt asks for the same
                    // page again.
                    page--;
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                }
                // The empty view follows the accumulated list, so a failed later page does not
                // hide rows already shown.
                if (oppositeNeedToSignListBeanList != null && oppositeNeedToSignListBeanList.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Both views share one handler, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.ll_back, R.id.dialog_message_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.dialog_message_sure:
                // The confirm button opens a NewLaunchDialog built from the shared baseEvent.
                new NewLaunchDialog(baseEvent).show();
                break;
        }
    }
}
