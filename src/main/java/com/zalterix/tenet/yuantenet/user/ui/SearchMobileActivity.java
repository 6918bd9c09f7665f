/*
 * Looks up users by phone number and lists the matches. A blank entry shows a prompt and sends no
 * request. Input comes from the keyboard's search action or the search button. Each response
 * replaces the list shared with the adapter. That response is a JSON array parsed into FriendBean
 * objects. The empty view shows whenever the list ends up empty. Cancel closes the screen with a
 * fade.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import com.google.gson.reflect.TypeToken;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.SearchMobileListAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.FriendBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按手机号搜索用户并添加好友
 */
public class SearchMobileActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lv_none_message)
    View lvNoneMessage;
    /**
     * Shared with the adapter created in onCreate. The adapter is not kept in a field and is
     * reached later through rv.getAdapter().
     */
    private List<FriendBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mobile);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is set here, before any search can run, so rv.getAdapter() in the handler is
        // not null.
        rv.setAdapter(new SearchMobileListAdapter(baseEvent, list));
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String phone = searchEt.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces also counts as empty and no
        // request is made.
        if (TextUtils.isEmpty(phone)) {
            SnackbarUtil.showShorCenter(searchEt, "请输入手机号");
            return;
        }
        APIManagerUtils.getInstance().findUserInfoById(phone, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Cleared before the outcome is checked, so an error or a parse failure leaves no
                // stale matches.
                list.clear();
                if (msg.what == 0) {
                    try {
                        // A TypeToken carries the generic element type. With a raw List, Gson
                        // would produce maps instead of FriendBean objects.
                        List<FriendBean> result = new Gson().fromJson((String) msg.obj, new TypeToken<List<FriendBean>>() {
                        }.getType());
                        // A null result leaves the list empty, and the empty view is then shown.
                        if (result != null) {
                            list.addAll(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure msg.obj is the error text, shown over the search field.
                    SnackbarUtil.showShorCenter(searchEt, (String) msg.obj);
                }
                rv.getAdapter().notifyDataSetChanged();
                // Example: one matching user hides the empty view. No match or an error shows it.
                lvNoneMessage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                // The fade transition applies to the screen that is closing.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
