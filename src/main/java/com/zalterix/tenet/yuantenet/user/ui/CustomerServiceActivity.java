/*
 * Shows a chat with one other user; the user's id and display name come from the starting intent.
 * The full history is loaded once on create. While the screen is resumed, a runnable that posts
 * itself again asks every five seconds for messages after the newest one held, and a successful
 * send starts the same fetch at once. Every response appends to the one list behind the adapter. A
 * fetch whose list has grown in the meantime is dropped, so its messages are not added twice.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.MessageAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.CustomerServiceBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询（与律师 / 对方用户聊天）
 * EXTRA_STRING：对方用户id，EXTRA_STRING2：对方名称
 */
public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.et_content)
    EditText etContent;
    private MessageAdapter messageAdapter;
    /**
     * Ordered from oldest to newest; the newest entry's id is the cursor for fetching later
     * messages.
     */
    private List<CustomerServiceBean> messageList = new ArrayList<>();
    private String toUserId;
    /** 每隔几秒取一次对方的新消息 */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * Fetches and then posts itself again, so polling continues until onPause removes it.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            getNewMessage();
            pollHandler.postDelayed(this, POLL_MILLIS);
        }
    };
    private static final long POLL_MILLIS = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        // A missing id or name is passed on as null; no check is made here.
        toUserId = getIntent().getStringExtra("EXTRA_STRING");
        tvTitle.setText(getIntent().getStringExtra("EXTRA_STRING2"));
        messageAdapter = new MessageAdapter(baseEvent, messageList);
        lvMessage.setAdapter(messageAdapter);
        getHistoryMessage();
    }

    //聊天记录
    private void getHistoryMessage() {
        APIManagerUtils.getInstance().historyMessage(toUserId, "", new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        // Cleared before appending, so a history load replaces the list instead of
                        // extending it.
                        messageList.clear();
                        addMessages((String) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(lvMessage, (String) msg.obj);
                }
            }
        });
    }

    //新消息：最后一条之后的消息
    private void getNewMessage() {
        // With no messages yet the cursor is an empty string; otherwise it is the newest message's
        // id, so ids 7, 8 and 9 give "9".
        String lastId = messageList.isEmpty() ? "" : messageList.get(messageList.size() - 1).getHismsg_id();
        // The size is taken before the request, so the response can tell whether another load has
        // appended in between.
        final int count = messageList.size();
        APIManagerUtils.getInstance().messageList(toUserId, lastId, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //列表在请求后已接上别的消息时，这次取到的与之重复
                if (msg.what == 0 && messageList.size() == count) {
                    try {
                        addMessages((String) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //接口返回的消息接在列表后面，滚到最后一条
    private void addMessages(String json) {
        List<CustomerServiceBean> list = new Gson().fromJson(json, new TypeToken<List<CustomerServiceBean>>() {
        }.getType());
        // A null or empty result changes nothing, so a poll with no new messages does not scroll
        // the list.
        if (list != null && list.size() > 0) {
            messageList.addAll(list);
            messageAdapter.notifyDataSetChanged();
            // Moves to the last row so that new messages are in view.
            lvMessage.setSelection(messageAdapter.getCount() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts one interval after resuming, not at once.
        pollHandler.postDelayed(poll, POLL_MILLIS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the runnable is the only thing that stops polling, so without this line it
        // keeps fetching while the screen is paused.
        pollHandler.removeCallbacks(poll);
    }

    //发送消息
    private void sendMessage() {
        // Surrounding whitespace is trimmed, so a message of only spaces is rejected.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SnackbarUtil.showShorCenter(lvMessage, "请输入内容");
            return;
        }
        APIManagerUtils.getInstance().sendMessage(toUserId, content, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // The input is cleared only on success, so a failed send keeps the typed text.
                    etContent.setText("");
                    // The sent message is not added locally; it appears once a fetch returns it
                    // from the server.
                    getNewMessage();
                } else {
                    SnackbarUtil.showShorCenter(lvMessage, (String) msg.obj);
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_send:
                sendMessage();
                break;
        }
    }
}
