/*
 * Searches contract templates by name. The trimmed text of the search field is sent when the
 * keyboard's search action fires or the search button is tapped. Each response replaces the result
 * list shared with the adapter. The empty view is shown whenever that list ends up empty,
 * including after an error. Cancel closes the screen with a fade.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.SearchTemplateAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.SearchTemplateBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按名称搜索合同模板（我的模板与系统模板）
 */
public class SearchContractActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lv_none_message)
    View lvNoneMessage;
    private SearchTemplateAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so the handler fills it and then notifies
     * the adapter. Reassigning the field would leave the adapter showing the old list.
     */
    private List<SearchTemplateBean.OtherListInfoBean> otherListInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contract);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchTemplateAdapter(baseEvent, otherListInfoBeanList);
        rv.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed. Other editor actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // The query is trimmed but not checked, so an empty field is still sent to the server as
        // an empty name.
        APIManagerUtils.getInstance().getAllOtherContractionByOtherName(etSearch.getText().toString().trim(), new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The list is cleared before the result is checked, so a failed or unparsable
                // search never leaves the previous results on screen.
                otherListInfoBeanList.clear();
                if (msg.what == 0) {
                    try {
                        SearchTemplateBean searchTemplateBean = new Gson().fromJson((String) msg.obj, SearchTemplateBean.class);
                        // A null result list leaves the list empty.
                        if (searchTemplateBean.getOtherListInfo() != null) {
                            otherListInfoBeanList.addAll(searchTemplateBean.getOtherListInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure msg.obj is the error text, shown over the results list.
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                }
                adapter.notifyDataSetChanged();
                // Example: 0 matches shows the empty view and 2 matches hides it. Because the list
                // was cleared, an error also shows it.
                lvNoneMessage.setVisibility(otherListInfoBeanList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_cancel:
                finish();
                // The fade transition is applied to the closing screen, following the finish call.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
