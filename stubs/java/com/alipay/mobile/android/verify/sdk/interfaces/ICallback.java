// Stand-in for Alipay's verify SDK (com.alipay.mobile.android.verify.sdk.interfaces.ICallback),
// which no package registry serves.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
