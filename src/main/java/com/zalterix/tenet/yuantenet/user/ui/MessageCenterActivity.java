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
import com.zalterix.tenet.yuantenet.user.widget.MaterialBadgeTextView;

import org.json.JSONArray;
import org.json.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.SystemMessageAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.SystemMessageBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：律师消息入口 + 系统消息列表
 */
public class MessageCenterActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /** 系统消息的消息类型（律师消息为 "2"） */
    private static final String MSG_TYPE_SYSTEM = "1";

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_system_message)
    ListView lvSystemMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    View lvNoneMessage;
    @BindView(R.id.lawyer_message_num)
    MaterialBadgeTextView lawyerMessageNum;

    private SystemMessageAdapter systemMessageAdapter;
    private List<SystemMessageBean.MsgListBean> messageList = new ArrayList<>();
    /**
     * Page number for the next system-message request, counted from 1. onResume and
     * pull-to-refresh reset it to 1, and load-more adds one.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("消息中心");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        systemMessageAdapter = new SystemMessageAdapter(baseEvent, messageList);
        lvSystemMessage.setAdapter(systemMessageAdapter);
    }

    @OnClick({R.id.ll_back, R.id.rl_lawyer_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_lawyer_message:
                baseEvent.goActivty(LawyerMessageActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // This runs every time the page comes back to the front, for example on return from
        // LawyerMessageActivity. The list restarts at page 1 and the lawyer badge is read again.
        super.onResume();
        page = 1;
        getMessageList();
        getMsgGroupList();
    }

    //各类消息的未读数：律师消息显示角标，系统消息在此页打开即为已读
    private void getMsgGroupList() {
        APIManagerUtils.getInstance().getMsgGroupList(new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what of 0 means success. Any other result leaves the badge as it was.
                if (msg.what != 0) {
                    return;
                }
                try {
                    // msg.obj holds a JSON array of message groups. A parse error stops the loop
                    // and is only logged.
                    JSONArray groups = new JSONArray((String) msg.obj);
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject group = groups.getJSONObject(i);
                        int unReadCount = group.optInt("unReadCount");
                        if ("2".equals(group.optString("msgType"))) {
                            // A count of 0 hides the badge rather than showing it empty.
                            lawyerMessageNum.setVisibility(unReadCount > 0 ? View.VISIBLE : View.GONE);
                            lawyerMessageNum.setBadgeCount(unReadCount);
                        } else if (MSG_TYPE_SYSTEM.equals(group.optString("msgType")) && unReadCount > 0) {
                            // The reply to this call gets only the default BaseHandler.MyHandler
                            // handling.
                            APIManagerUtils.getInstance().updateMsgState("", MSG_TYPE_SYSTEM, new BaseHandler.MyHandler(MessageCenterActivity.this));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getMessageList() {
        // Asks for 10 system messages per page at the current page number.
        APIManagerUtils.getInstance().systemMessage(MSG_TYPE_SYSTEM, page, 10, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The same callback serves both refresh and load-more, so both indicators are
                // closed whatever the result.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.what == 0) {
                    try {
                        SystemMessageBean systemMessageBean = new Gson().fromJson((String) msg.obj, SystemMessageBean.class);
                        // Page 1 replaces the list and later pages append to it. The list is
                        // cleared only after page 1 has parsed, so a failed refresh keeps the old
                        // items.
                        if (page == 1) {
                            messageList.clear();
                        }
                        if (systemMessageBean.getMsgList() != null) {
                            messageList.addAll(systemMessageBean.getMsgList());
                        }
                        systemMessageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed page is stepped back so that the next load-more asks for it again.
                    page--;
                    SnackbarUtil.showShorCenter(lvSystemMessage, (String) msg.obj);
                }
                // The empty view follows the list size, including after a failed request.
                lvNoneMessage.setVisibility(messageList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getMessageList();
    }
}
