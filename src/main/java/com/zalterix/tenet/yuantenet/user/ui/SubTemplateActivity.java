/*
 * Lists the system contract templates under the category passed in the EXTRA_STRING extra.
 * onCreate saves that category, sets a vertical layout and calls getData. getData parses the reply
 * into a SubTemplateBean and shows the template list, or the empty-state view when there is
 * nothing to show.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.SubSystemTemplateAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.SubTemplateBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.List;

/**
 * 系统模板分类下的模板列表
 * EXTRA_STRING = other_system_type
 */
public class SubTemplateActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Category key read once in onCreate. getData sends it unchanged to the template-list request.
     */
    private String otherSystemType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lv_none_message)
    View lvNoneMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_template);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.contract_template);
        otherSystemType = getIntent().getStringExtra("EXTRA_STRING");
        // The layout manager must be set before an adapter arrives, or the RecyclerView would lay
        // out nothing.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getData();
    }

    private void getData() {
        APIManagerUtils.getInstance().getOtherContractionInSystemTemplateList(otherSystemType, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stays null on an error reply or a parse failure, and both of those lead to the
                // empty view.
                List<SubTemplateBean.OtherContractionInSystemTemplateListBean> list = null;
                if (msg.what == 0) {
                    try {
                        SubTemplateBean subTemplateBean = new Gson().fromJson((String) msg.obj, SubTemplateBean.class);
                        // A reply that lacks the list field leaves list null, which shows the
                        // empty view instead of throwing.
                        list = subTemplateBean.getOtherContractionInSystemTemplateList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An error reply shows the server's message and then falls through to the
                    // empty view.
                    SnackbarUtil.showShorCenter(rv, (String) msg.obj);
                }
                if (list != null && list.size() > 0) {
                    // An adapter is attached only when there are items. When the list is empty,
                    // the RecyclerView keeps whatever adapter it had.
                    rv.setAdapter(new SubSystemTemplateAdapter(baseEvent, list));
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
