/*
 * Add-friend screen: it loads the current user's profile and offers navigation to phone search, a
 * share page, the personal data page and a QR scanner. It also turns a scanned code into a friend
 * request. The scanner starts only after camera permission is granted. Its result comes back
 * through the static MipcaActivityCapture.SCAN_RESULT, which onResume reads when the activity
 * returns to the foreground and then clears. Codes carrying the app scheme are decrypted to JSON
 * and, when typed as user_info, passed to addFriend; any other text is just shown in a snackbar.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.UserBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.widget.zing.MipcaActivityCapture;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：添加好友
 */
public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private UserBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        // Must run before any @BindView field is used; the status bar setup and the title text
        // below depend on the bound views.
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("添加好友");

        // The request is asynchronous, so bean is only filled in later by the handler, not by the
        // time onCreate returns.
        userInfo();

        // When logged in, builds a payload of type user_info with the stored user id, the same
        // shape onResume looks for in a scanned code. If the stored string is not valid JSON, the
        // JSONException is caught and jsonObject2 stays null.
        if (Constants.IS_LOGIN){
            String login_info = (String) SharePreferenceUtil.get(AddFriendActivity.this, "LOGIN_INFO", "");
            try {
                JSONObject jsonObject = new JSONObject(login_info);
                String userId = jsonObject.optString("userId");
                jsonObject2 = new JSONObject();
                jsonObject2.putOpt("type", "user_info");
                jsonObject2.putOpt("userId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void userInfo(){
        // The handler's msg.what of 0 carries the response JSON string in msg.obj; any other value
        // carries a message to show instead.
        APIManagerUtils.getInstance().userInfo(new BaseHandler.MyHandler(this){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    try {
                        // A parse failure is only logged, so bean keeps its previous value, null
                        // on first load.
                        bean = new Gson().fromJson((String)msg.obj, UserBean.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(actionBar, (String)msg.obj);
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on these five views here, dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.clickSrearch, R.id.click_my_zing, R.id.clickShareAdd, R.id.webView_rl_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.clickSrearch:
                baseEvent.goActivty(SearchMobileActivity.class);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.clickShareAdd:
                baseEvent.goActivty(FullScreenWebviewActivity.class, Constants.NEWPERSON_URL);
                break;
            case R.id.webView_rl_points:
                // Camera permission is requested first; the scanner opens only in onGranted, and a
                // denial does nothing.
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                baseEvent.goActivty(MipcaActivityCapture.class);
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
                break;
            case R.id.click_my_zing:
                baseEvent.goActivty(PersonalDataActivity.class);
                break;

        }
    }

    /**
     * Set only in onCreate while logged in; otherwise it stays null.
     */
    JSONObject jsonObject2;

    @Override
    protected void onResume() {
        super.onResume();

        // The scanner hands its text back through a static field, so this check runs on every
        // resume, including the one after returning from MipcaActivityCapture.
        if (!TextUtils.isEmpty(MipcaActivityCapture.SCAN_RESULT)){
            if (MipcaActivityCapture.SCAN_RESULT.startsWith(Constants.APP_SCHEME)){
                try {
                    String replace = MipcaActivityCapture.SCAN_RESULT.replace(Constants.APP_SCHEME, "");
                    // The text left after removing the scheme is decrypted by
                    // EncryptionUtil.setDecrypt, and the decrypted text must be a JSON object;
                    // otherwise the catch below handles it.
                    JSONObject jsonObject = new JSONObject(EncryptionUtil.setDecrypt(replace));

                    if ("user_info".equals(jsonObject.optString("type"))) {
                        // optInt yields 0 when userId is missing or not numeric, and that 0 is
                        // still sent to addFriend.
                        addFriend(jsonObject.optInt("userId"));
                    }
                    // Cleared so the same scan is not handled again on the next resume; types
                    // other than user_info are silently dropped.
                    MipcaActivityCapture.SCAN_RESULT = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shows the raw scanned text before clearing it. Clearing first would pass
                    // null to the snackbar.
                    SnackbarUtil.showShorCenter(tvTitle, MipcaActivityCapture.SCAN_RESULT);
                    MipcaActivityCapture.SCAN_RESULT = null;
                }
            } else {
                // Codes without the app scheme are shown as plain text and then discarded.
                SnackbarUtil.showShorCenter(tvTitle, MipcaActivityCapture.SCAN_RESULT);
                MipcaActivityCapture.SCAN_RESULT = null;
            }
        }
    }

    private void addFriend(int user_id){
        // Both outcomes show msg.obj, which is either the server's success text or the error
        // message.
        APIManagerUtils.getInstance().addFrient(String.valueOf(user_id), new BaseHandler.MyHandler(this){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    SnackbarUtil.showShorCenter(tvTitle, (String)msg.obj);
                } else {
                    SnackbarUtil.showShorCenter(tvTitle, (String)msg.obj);
                }
            }
        });
    }

}
