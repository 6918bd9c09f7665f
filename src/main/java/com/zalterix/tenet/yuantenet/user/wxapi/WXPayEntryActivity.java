/*
 * Receives the WeChat SDK callback after a payment and records only its outcome in a static field
 * before closing.
 */
package com.zalterix.tenet.yuantenet.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.tenet.yuantenet.user.util.AppPayUtil;

/**
 * 微信支付回调：记下支付结果（AppPayUtil.WEIXIN_PAY_STATE 2 成功 / 3 取消或失败），
 * 回到发起支付的页面后由它在 onResume 里通知 H5
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXLoginUtil.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled, and the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type leave WEIXIN_PAY_STATE unchanged. For payments, every error
        // code other than ERR_OK, including a user cancel, becomes 3.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppPayUtil.WEIXIN_PAY_STATE = resp.errCode == BaseResp.ErrCode.ERR_OK ? 2 : 3;
        }
        finish();
    }
}
