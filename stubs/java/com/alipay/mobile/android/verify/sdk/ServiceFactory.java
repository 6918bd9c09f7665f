// Stand-in for Alipay's verify SDK (com.alipay.mobile.android.verify.sdk.ServiceFactory), which
// no package registry serves. A plain stand-in: the Alipay face-verify service is a device
// service that is not rebuilt here, so every request is answered at once with the SDK's
// system-error code "4000" (service not available) — never success ("9000") or
// wait-for-result ("9001").
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    public static IService build() {
        return new IService() {
            @Override
            public void startService(Activity activity, JSONObject request, ICallback callback) {
                Map<String, String> response = new HashMap<>();
                response.put("resultStatus", "4000");
                response.put("memo", "支付宝认证服务不可用");
                callback.onResponse(response);
            }
        };
    }
}
