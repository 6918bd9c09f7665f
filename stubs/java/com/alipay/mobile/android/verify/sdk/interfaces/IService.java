// Stand-in for Alipay's verify SDK (com.alipay.mobile.android.verify.sdk.interfaces.IService),
// which no package registry serves.
package com.alipay.mobile.android.verify.sdk.interfaces;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public interface IService {
    void startService(Activity activity, JSONObject request, ICallback callback);
}
