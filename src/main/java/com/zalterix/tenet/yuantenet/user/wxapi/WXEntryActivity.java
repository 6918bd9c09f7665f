/*
 * Receives WeChat SDK callbacks after the user answers an authorisation request and turns the
 * returned code into either a login or a binding call. The SDK handle is created in onCreate and
 * reused in onNewIntent, so a callback reaching a live instance still arrives in onResp. Requests
 * from WeChat, and any response other than a successful SendAuth, just close the page. Otherwise
 * the global Constants.IS_LOGIN flag chooses bindWechat or authLogin, and each of these closes the
 * page once the server answers.
 */
package com.zalterix.tenet.yuantenet.user.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.AuthLoginBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.BindUserActivity;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

/**
 * 微信回调：授权登录（未登录时）或绑定微信（已登录时）
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXLoginUtil.APP_ID, false);
        // Dispatches the incoming intent to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this callback rather than
        // the one that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or non-auth responses end here without any network call.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        // This cast holds only because of the COMMAND_SENDAUTH check above; the code is handed to
        // the server.
        String code = ((SendAuth.Resp) resp).code;
        if (Constants.IS_LOGIN) {
            bindWechat(code);
        } else {
            authLogin(code);
        }
    }

    //微信授权登录：已绑定的账号直接登录，未绑定的去关联手机号
    private void authLogin(String code) {
        APIManagerUtils.getInstance().wcAuthLogin(code, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what value of 0 is taken as success, with the raw JSON string in obj; other
                // values carry an optional error text in obj.
                if (msg.what == 0) {
                    String data = (String) msg.obj;
                    AuthLoginBean bean = new Gson().fromJson(data, AuthLoginBean.class);
                    // Only the string "1" counts as bound. In that case the whole response JSON is
                    // stored as LOGIN_INFO and the flag is set; any other value, including null,
                    // opens BindUserActivity with the wechat_id.
                    if ("1".equals(bean.is_bind)) {
                        SharePreferenceUtil.put(WXEntryActivity.this, "LOGIN_INFO", data);
                        Constants.IS_LOGIN = true;
                    } else {
                        baseEvent.goActivty(BindUserActivity.class, bean.wechat_id);
                    }
                } else if (msg.obj != null) {
                    Toast.makeText(WXEntryActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                }
                // The page finishes in every branch, so it never stays on screen after the server
                // replies.
                finish();
            }
        });
    }

    //已登录用户绑定微信
    private void bindWechat(String code) {
        APIManagerUtils.getInstance().bindWechat(code, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    Toast.makeText(WXEntryActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                } else if (msg.obj != null) {
                    Toast.makeText(WXEntryActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }
}
