// Stand-in for Alipay's verify SDK (com.alipay.mobile.android.verify.sdk.ServiceFactory), which
// no package registry serves. As the SDK does for bizCode FACE_ALIPAY_SDK, it hands the certify
// url to the Alipay app (scheme alipays://platformapi/startapp?appId=20000067&url=...) and
// answers "9001" (wait: the result is queried when the user comes back); when no Alipay app is
// installed it answers the SDK's system-error code "4000". It never answers success itself.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static IService build() {
        return new IService() {
            @Override
            public void startService(Activity activity, JSONObject request, ICallback callback) {
                Map<String, String> response = new HashMap<>();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                        + Uri.encode(request.getString("url"))));
                intent.setPackage(ALIPAY_PACKAGE);
                boolean installed;
                try {
                    activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
                    installed = true;
                } catch (Exception e) {
                    installed = false;
                }
                if (installed) {
                    activity.startActivity(intent);
                    response.put("resultStatus", "9001");
                } else {
                    response.put("resultStatus", "4000");
                    response.put("memo", "未安装支付宝");
                }
                callback.onResponse(response);
            }
        };
    }
}
