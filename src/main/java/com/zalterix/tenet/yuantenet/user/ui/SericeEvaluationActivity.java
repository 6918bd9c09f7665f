/*
 * Shows every service evaluation for the lawyer whose id arrives in the EXTRA_STRING intent extra.
 * onCreate sends a single lawyerInfo request, and its callback reads the service list from the
 * first lawyer record in the reply. The callback either fills the list view or shows the
 * empty-state view, whether the reply succeeds, fails or cannot be parsed.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.EvaluateAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.List;

/**
 * 律师的全部服务评价
 * EXTRA_STRING：律师id
 */
public class SericeEvaluationActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lv_none_message)
    View lvNoneMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serice_evaluation);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("服务评价");
        // A missing extra passes null straight to lawyerInfo.
        getEvaluation(getIntent().getStringExtra("EXTRA_STRING"));
    }

    private void getEvaluation(String lawyerId) {
        APIManagerUtils.getInstance().lawyerInfo(lawyerId, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stays null unless parsing gets as far as the service list. That null then drives
                // the empty-state check at the end.
                List<LawyerDetailBean.ServiceListBean> serviceList = null;
                if (msg.what == 0) {
                    try {
                        List<LawyerDetailBean> lawyerDetailBeanList = new Gson()
                                .fromJson((String) msg.obj, new TypeToken<List<LawyerDetailBean>>() {
                                }.getType());
                        // Only the first record is read. An empty array throws here, the exception
                        // is caught, and the empty view is shown.
                        serviceList = lawyerDetailBeanList.get(0).getServiceList();
                        if (serviceList != null && serviceList.size() > 0) {
                            // No adapter is attached for an empty list, so the list view stays
                            // blank behind the empty-state view.
                            listview.setAdapter(new EvaluateAdapter(baseEvent, serviceList));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(listview, (String) msg.obj);
                }
                // This runs on every path, including errors. For example, a network failure shows
                // the snackbar and also the empty view.
                lvNoneMessage.setVisibility(serviceList != null && serviceList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
