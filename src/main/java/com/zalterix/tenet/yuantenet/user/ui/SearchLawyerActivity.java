/*
 * Searches for lawyers in the user's current city by keyword and shows them in a two-column grid
 * that loads one page at a time. The keyboard's search key and the search button both call
 * search(), which stores the trimmed keyword, resets the page to 1 and fetches. Scrolling to the
 * end raises the page number and fetches the next page. Each response handler adds to the list
 * that the adapter shares, and clears it first when page 1 was requested. The fields keyword and
 * page are shared by all of these paths, so a load-more request reuses the last search's keyword.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.LawyerAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.LawyerBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索律师（当前城市内按关键字查询）
 */
public class SearchLawyerActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    View lvNoneMessage;
    /**
     * The adapter holds this same list object, so the handler changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private List<LawyerBean.LawyerListBean> list = new ArrayList<>();
    private LawyerAdapter mAdapter;
    /**
     * An empty keyword is still sent as a query.
     */
    private String keyword = "";
    /**
     * The page number starts at 1. The response handler compares it with 1 to decide whether to
     * replace the list or append to it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_lawyer);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LawyerAdapter(baseEvent, list);
        rv.setAdapter(mAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search. Returning true consumes it, and
                // any other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        keyword = searchEt.getText().toString().trim();
        // Resetting to 1 makes the response handler clear the old results before adding new ones.
        page = 1;
        getLawyerList();
    }

    private void getLawyerList() {
        // The stored city code must be an Integer for this cast to succeed. When nothing is saved,
        // the fixed default city is used.
        int city_id = (int) SharePreferenceUtil.get(this, Constants.CUR_CITY_CODE, 330100);
        APIManagerUtils.getInstance().lawyerList(keyword, String.valueOf(page), String.valueOf(city_id), "0", new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Load-more is ended on every response, success or failure, so the footer spinner
                // never stays on.
                refreshLayout.finishLoadMore();
                // The list is cleared before the result is checked, so a failed first page leaves
                // the grid empty.
                if (page == 1) {
                    list.clear();
                }
                if (msg.what == 0) {
                    try {
                        // A parse failure is only logged. The list keeps whatever it held before,
                        // and the adapter is still refreshed below.
                        LawyerBean lawyerBean = new Gson().fromJson((String) msg.obj, LawyerBean.class);
                        if (lawyerBean.getLawyerList() != null) {
                            list.addAll(lawyerBean.getLawyerList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Stepping back lets the next load-more request the same page again. For
                    // example, if page 3 fails, page drops to 2, and the next onLoadMore raises it
                    // to 3 and retries.
                    page--;
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                }
                mAdapter.notifyDataSetChanged();
                // The empty-state view is shown exactly when the list ends up with no entries.
                lvNoneMessage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before fetching, so the handler sees the page that was just
        // requested.
        page++;
        getLawyerList();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                // The fade transition is applied after finish() so it replaces the default exit
                // animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
