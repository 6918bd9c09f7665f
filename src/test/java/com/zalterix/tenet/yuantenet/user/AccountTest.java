package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Account jobs: SMS/password login, reset and change password, WeChat login and binding, forced re-login, logout. */
public class AccountTest extends JobTest {

    private static final String PHONE = "13800000002";

    private ActivityController<MainActivity> main;

    @Test
    public void logInWithSmsCodeFromMyTab() throws Exception {
        LoginActivity login = loginFromMyTab();
        type(login, R.id.login_phone, PHONE);
        AppHost.click(login, R.id.login_get_code);
        AppHost.waitUntil(5000, () -> server.smsCode(PHONE, "1") != null);
        type(login, R.id.login_input_code, server.smsCode(PHONE, "1"));
        AppHost.click(login, R.id.login_login);
        assertShows(login, "请先勾选同意用户协议后再进行登录");
        AppHost.click(login, R.id.v_chek);
        AppHost.click(login, R.id.login_login);
        AppHost.waitUntil(5000, login::isFinishing);
        assertTrue(Constants.IS_LOGIN);
        assertEquals("李四", new JSONObject(loginInfo()).getString("nickname"));
        assertMyTabShows("李四");
    }

    // ---------------------------------------------------------------- helpers

    /** MainActivity, the My tab, tap "登录/注册": LoginActivity. */
    private LoginActivity loginFromMyTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        host.current = main.get();
        main.get().mTabHost.setCurrentTab(4);
        idle();
        AppHost.click(main.get(), R.id.tv_name);
        return host.reach(LoginActivity.class, 2000);
    }

    /** Back on MainActivity's My tab (it resumes), which shows the text. */
    private void assertMyTabShows(String text) {
        main.pause().resume();
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(main.get()).contains(text));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    private static void assertShows(Activity activity, String text) {
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(activity).contains(text));
    }

    private static String loginInfo() {
        return (String) SharePreferenceUtil.get(AppHost.app(), "LOGIN_INFO", "");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
