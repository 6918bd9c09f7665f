/*
 * Lists enterprises fetched through APIManagerUtils.companyInfoList and offers a button to create
 * one. Each onResume requests the list. The handler parses the JSON reply with Gson and, when the
 * reply holds entries, installs a new EnterpriseListAdapter on the list view. The create button
 * opens WebviewActivity with Constants.CREATECOMPANY_URL, and returning from it runs onResume and
 * so loads the list again.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.EnterpriseListAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.EnterpriseBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.List;

public class CreateEnterpriseActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    MyListView listview;

    private EnterpriseListAdapter adapter;
    private List<EnterpriseBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_enterprise);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.my_business);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        APIManagerUtils.getInstance().companyInfoList(new BaseHandler.MyHandler(this){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 0 is handled; any other code leaves the current list untouched.
                if (msg.what == 0) {
                    try {
                        // The TypeToken keeps the element type, which plain List.class would lose
                        // to erasure, so each item becomes an EnterpriseBean.
                        list = new Gson().fromJson((String) msg.obj, new TypeToken<List<EnterpriseBean>>() {}.getType());
                        // A null or empty result keeps whatever adapter was set before, so an
                        // empty reply does not clear the shown list.
                        if(list!=null && list.size()>0){
                            adapter = new EnterpriseListAdapter(baseEvent, list);
                            listview.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Both ids arrive here, and the switch chooses the action by the tapped view's id.
     */
    @OnClick({R.id.ll_back, R.id.create_enterprise})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.create_enterprise:
                baseEvent.goActivty(WebviewActivity.class, Constants.CREATECOMPANY_URL);
                break;
        }
    }

}
