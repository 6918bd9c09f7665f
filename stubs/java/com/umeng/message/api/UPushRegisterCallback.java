// Stand-in for Umeng push's com.umeng.message.api.UPushRegisterCallback, which no package
// registry serves.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
