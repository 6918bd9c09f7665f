/*
 * Shows a paged list of newly started projects that reloads its first page each time the screen
 * resumes. Requests fetch 10 items per page and are answered through a BaseHandler.MyHandler
 * callback. The callback parses a JSON array into NewProjectBean items, replaces the list on page
 * 1 and appends on later pages, then shows or hides the empty-state view. The page field is shared
 * by several paths: onResume and onRefresh reset it to 1, onLoadMore increments it, and the
 * callback decrements it when a request fails.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.zalterix.tenet.yuantenet.user.adapter.NewLaunchListAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.NewProjectBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TheNewLaunchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_messagelist)
    ListView lvMessagelist;
    @BindView(R.id.lv_none_message)
    public LinearLayout lvNoneMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    private NewLaunchListAdapter newLaunchListAdapter;
    /**
     * The adapter is built over this exact list instance, so the list is changed in place and
     * never reassigned; assigning a new list would leave the ListView showing the old one.
     */
    private List<NewProjectBean> newProjectBeanList = new ArrayList<>();

    /**
     * 1-based number of the page most recently requested; after a reset and two load-mores it is
     * 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_new_launch);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.newly_initiated_project);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        newLaunchListAdapter = new NewLaunchListAdapter(baseEvent, newProjectBeanList);
        lvMessagelist.setAdapter(newLaunchListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume means coming back to this screen replaces any
        // appended pages with fresh first-page data.
        page = 1;
        getList();
        // Clears the end-of-data flag that an earlier empty page may have set, so load-more works
        // again.
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Page number and page size are sent as strings; the result arrives in handleMessage
        // below.
        APIManagerUtils.getInstance().getNewProject(String.valueOf(page), String.valueOf(10), new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both indicators are stopped before branching, so the spinner ends on success,
                // parse error or failure, whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        // The payload is read as a JSON array string; the anonymous TypeToken
                        // subclass keeps the generic List type for Gson.
                        List<NewProjectBean> list = new Gson().fromJson((String) msg.obj, new TypeToken<List<NewProjectBean>>() {
                        }.getType());
                        // Old items are dropped only after parsing succeeds, so malformed data on
                        // a refresh leaves the previous list on screen.
                        if (page == 1) {
                            newProjectBeanList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            refreshLayout.finishLoadMore();
                            newProjectBeanList.addAll(list);
                        } else {
                            // A null or empty page marks the end and disables load-more until
                            // onRefresh or onResume clears the flag.
                            refreshLayout.setNoMoreData(true);
                        }
                        newLaunchListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        SnackbarUtil.showShorCenter(lvMessagelist, "服务器返回数据异常！");
                    }
                } else {
                    // Undoes the increment from onLoadMore so the same page is retried; a failure
                    // while loading page 3 leaves page at 2, and the next load-more asks for 3
                    // again.
                    page--;
                    SnackbarUtil.showShorCenter(lvMessagelist, (String) msg.obj);
                }
                // Visibility depends on the accumulated list, not this response, so a failed
                // load-more still hides the empty view while earlier items remain.
                if (newProjectBeanList != null && newProjectBeanList.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
        refreshLayout.setNoMoreData(false);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
