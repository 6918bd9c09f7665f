/*
 * Initializes the API manager and activity tracking at process start, then restores the login flag
 * from saved preferences.
 */
package com.zalterix.tenet.yuantenet.user.base;

import android.app.Application;
import android.text.TextUtils;

import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        APIManagerUtils.getInstance().init(this);
        //从启动起记录Activity的创建顺序（登录失效时需要找到栈底的Activity）
        AppInfoUtils.getActivitiesByApplication(this);
        //恢复登录状态
        String loginInfo = (String) SharePreferenceUtil.get(this, "LOGIN_INFO", "");
        // Any non-empty stored LOGIN_INFO counts as logged in; a missing entry falls back to the
        // empty default and leaves the flag false.
        Constants.IS_LOGIN = !TextUtils.isEmpty(loginInfo);
    }
}
