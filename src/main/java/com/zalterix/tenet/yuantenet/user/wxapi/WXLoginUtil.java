/*
 * Starts a WeChat login through the WeChat SDK. A single shared instance creates the API for this
 * app id, shows a snackbar and stops if WeChat is missing, and otherwise registers the app and
 * sends an authorisation request. The user-info scope and a fixed state travel with that request.
 */
package com.zalterix.tenet.yuantenet.user.wxapi;

import android.app.Activity;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

/**
 * 微信登录：拉起微信授权，授权结果由 WXEntryActivity 接收
 */
public class WXLoginUtil {

    /** 微信开放平台 AppID */
    public static final String APP_ID = "wx0000000000000000";

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static WXLoginUtil instance;

    private WXLoginUtil() {
    }

    /**
     * synchronized stops two threads from each creating an instance at the same time.
     */
    public static synchronized WXLoginUtil getInstance() {
        if (instance == null) {
            instance = new WXLoginUtil();
        }
        return instance;
    }

    public void wxLogin(View view, Activity activity) {
        // A new API object is created on every call, with signature checking enabled.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            SnackbarUtil.showShorCenter(view, "未安装微信");
            return;
        }
        // The app is registered with WeChat before the request is sent.
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state unchanged in its response, so the receiver can match the
        // response to this request.
        req.state = "yuantenet_wx_login";
        api.sendReq(req);
    }
}
