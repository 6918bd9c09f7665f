/*
 * Initializes the Umeng SDK and then registers the device for push messages, in that order, and
 * keeps the device token that registration returns in a shared static field so other code can read
 * it.
 */
package com.zalterix.tenet.yuantenet.user.base;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * 友盟推送：用户同意隐私协议后初始化并注册推送
 */
public class PushHelper {

    //友盟后台分配的AppKey与Message Secret（发布时替换）
    public static final String APP_KEY = "umeng_app_key";
    public static final String MESSAGE_SECRET = "umeng_message_secret";
    public static final String CHANNEL = "Umeng";

    /**
     * 初始化并注册推送，成功后保存deviceToken
     */
    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Written only on success, so after a failed registration the field keeps whatever
                // value it had before.
                Constants.DEVICE_TOKEN = deviceToken;
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
    }
}
