/*
 * Starts app payments. weixinPay builds a PayReq from the order parameters returned by the server
 * and hands it to the WeChat open SDK. Callers follow progress through the static
 * WEIXIN_PAY_STATE, which this class resets to 0 whenever the request cannot be sent. aliPay
 * reports its result asynchronously through the caller's Handler. Both methods are reached through
 * the lazily created singleton.
 */
package com.zalterix.tenet.yuantenet.user.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.tenet.yuantenet.user.wxapi.WXLoginUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import org.json.JSONObject;

/**
 * App 支付：微信支付 / 支付宝支付
 */
public class AppPayUtil {

    /**
     * 微信支付状态：0 空闲，1 支付中，2 支付成功，3 取消支付（2、3 由 WXPayEntryActivity 写入）
     */
    public static int WEIXIN_PAY_STATE = 0;
    /** 支付原因（H5 传入） */
    public static int PAYMENT_REASON;

    /**
     * Created on the first getInstance call. The class keeps no per-payment state beyond the two
     * static fields.
     */
    private static AppPayUtil instance;

    private AppPayUtil() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized AppPayUtil getInstance() {
        if (instance == null) {
            instance = new AppPayUtil();
        }
        return instance;
    }

    /**
     * 微信支付，data 为服务端统一下单返回的调起参数
     */
    public void weixinPay(View view, Activity activity, JSONObject data) {
        // Uses the appid from the server data when present, and otherwise the app's configured
        // WeChat id.
        String appId = data.optString("appid", WXLoginUtil.APP_ID);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        // Resets the state to idle on this early exit, so a caller that set it to paying is not
        // left waiting for a callback that will never come.
        if (!api.isWXAppInstalled()) {
            WEIXIN_PAY_STATE = 0;
            SnackbarUtil.showShorCenter(view, "未安装微信");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        // optString returns an empty string for a missing key, so an incomplete payload still
        // builds a request without throwing.
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid");
        req.packageValue = data.optString("package");
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.sign = data.optString("sign");
        // A false return means the request never reached WeChat, so no result callback will come.
        // The state is returned to idle here.
        if (!api.sendReq(req)) {
            WEIXIN_PAY_STATE = 0;
            SnackbarUtil.showShorCenter(view, "微信支付调起失败");
        }
    }

    /**
     * 支付宝支付，结果回到 handler：what 0 支付成功，-1 取消/失败。
     * 支付宝支付 SDK（com.alipay.sdk.app.PayTask）没有可用的发布包，这里不能真正调起支付宝，
     * 只如实回报"未完成"（what = -1），不伪造支付成功。
     */
    public void aliPay(Activity activity, Handler handler, String params) {
        // Message.obtain reuses a pooled message. sendMessage queues it, so the handler runs after
        // this method returns.
        Message msg = Message.obtain();
        msg.what = -1;
        msg.obj = "支付宝支付不可用";
        handler.sendMessage(msg);
    }
}
