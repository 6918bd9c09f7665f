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

    private EditText etSearch;
    private RecyclerView rv;
    private View lvNoneMessage;
    private SearchTemplateAdapter adapter;
    private List<SearchTemplateBean.OtherListInfoBean> otherListInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contract);
        ScreenUtil.setStatusView(this, findViewById(R.id.action_bar));
        etSearch = (EditText) findViewById(R.id.et_search);
        rv = (RecyclerView) findViewById(R.id.rv);
        lvNoneMessage = findViewById(R.id.lv_none_message);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchTemplateAdapter(baseEvent, otherListInfoBeanList);
        rv.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    private void search() {
        APIManagerUtils.getInstance().getAllOtherContractionByOtherName(etSearch.getText().toString().trim(), new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                otherListInfoBeanList.clear();
                if (msg.what == 0) {
                    try {
                        SearchTemplateBean searchTemplateBean = new Gson().fromJson((String) msg.obj, SearchTemplateBean.class);
                        if (searchTemplateBean.getOtherListInfo() != null) {
                            otherListInfoBeanList.addAll(searchTemplateBean.getOtherListInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                }
                adapter.notifyDataSetChanged();
                lvNoneMessage.setVisibility(otherListInfoBeanList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
