/*
 * Runs the app's account flows end to end under Robolectric, from tapping views to the saved login
 * state, against a test server that records the SMS codes it sends. Each test starts MainActivity
 * or the login screen and waits for the screens the app opens. It types into fields, clicks, and
 * then checks the texts on screen, the stored LOGIN_INFO JSON and Constants.IS_LOGIN. The helpers
 * share the main controller and host.current, so myTab must run before assertMyTabShows or any
 * check on main. Started intents are consumed one at a time by open, so tests must open the
 * screens in the order the app starts them.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.BindUserActivity;
import com.zalterix.tenet.yuantenet.user.ui.ChangePasswordActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.RetrievePwdActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.wxapi.WXEntryActivity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.EmptySnackbarPage;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Account jobs: log in by SMS code or password, reset and change the password, WeChat login and binding,
 * forced re-login, logout and write-off, the agreements. Each seed user serves one test, so the order does not matter.
 */
public class AccountTest extends JobTest {

    /**
     * This is set by myTab and read by assertMyTabShows and by the forced re-login tests that
     * expect MainActivity to finish.
     */
    private ActivityController<MainActivity> main;

    /**
     * The first tap on login is refused until the agreement box is ticked, so the test checks that
     * refusal before ticking the box and tapping again.
     */
    @Test
    public void logInWithSmsCodeFromMyTab() throws Exception {
        LoginActivity login = loginFromMyTab().get();
        type(login, R.id.login_phone, "13800000002");
        AppHost.click(login, R.id.login_get_code);
        assertShows(login, "验证码已发送，请注意查收");
        type(login, R.id.login_input_code, server.smsCode("13800000002", "1"));
        AppHost.click(login, R.id.login_login);
        assertShows(login, "请先勾选同意用户协议后再进行登录");
        AppHost.click(login, R.id.v_chek);
        AppHost.click(login, R.id.login_login);
        AppHost.waitUntil(5000, login::isFinishing);
        assertTrue(Constants.IS_LOGIN);
        assertEquals("李四", new JSONObject(loginInfo()).getString("nickname"));
        assertMyTabShows("李四");
    }

    /**
     * Switching to password mode shows the forgot-password link and hides the get-code button. The
     * code field then takes the password.
     */
    @Test
    public void logInWithPasswordFromMyTab() throws Exception {
        LoginActivity login = loginFromMyTab().get();
        AppHost.click(login, R.id.login_switch_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.retrievePwd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_get_code).getVisibility());
        AppHost.click(login, R.id.v_chek);
        submit(login, "13800000001", "abc12345");
        AppHost.waitUntil(5000, login::isFinishing);
        assertEquals("10001", new JSONObject(loginInfo()).getString("userId"));
        assertMyTabShows("张三");
    }

    /**
     * Both wrong inputs must leave the screen open and the app logged out.
     */
    @Test
    public void wrongCodeOrPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = loginFromMyTab().get();
        AppHost.click(login, R.id.v_chek);
        type(login, R.id.login_phone, "13800000002");
        AppHost.click(login, R.id.login_get_code);
        AppHost.waitUntil(5000, () -> server.smsCode("13800000002", "1") != null);
        // The typed code always differs from the real one. If the server sent 000000, 111111 is
        // typed, and otherwise 000000 is typed.
        type(login, R.id.login_input_code, "000000".equals(server.smsCode("13800000002", "1")) ? "111111" : "000000");
        AppHost.click(login, R.id.login_login);
        assertShows(login, "验证码错误");
        AppHost.click(login, R.id.login_switch_login);
        submit(login, "13800000001", "wrong123");
        assertShows(login, "密码错误");
        assertFalse(login.isFinishing());
        assertFalse(Constants.IS_LOGIN);
    }

    /**
     * The phone typed on the login screen should carry over to the reset screen. After the reset,
     * the old password must be refused and the new one accepted.
     */
    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = loginFromMyTab().get();
        AppHost.click(login, R.id.login_switch_login);
        type(login, R.id.login_phone, "13800000003");
        AppHost.click(login, R.id.retrievePwd);
        RetrievePwdActivity reset = open(RetrievePwdActivity.class).get();
        assertEquals("13800000003", ((TextView) reset.findViewById(R.id.login_input_phone)).getText().toString());
        AppHost.click(reset, R.id.login_get_code);
        AppHost.waitUntil(5000, () -> server.smsCode("13800000003", "2") != null);
        type(reset, R.id.login_input_code, server.smsCode("13800000003", "2"));
        type(reset, R.id.setting_password_input, "new12345");
        type(reset, R.id.setting_password_reinput, "new12345");
        AppHost.click(reset, R.id.immediately_change);
        AppHost.waitUntil(5000, reset::isFinishing);
        AppHost.click(login, R.id.v_chek);
        submit(login, "13800000003", "abc12345");
        assertShows(login, "密码错误");
        submit(login, "13800000003", "new12345");
        AppHost.waitUntil(5000, login::isFinishing);
        assertEquals("10003", new JSONObject(loginInfo()).getString("userId"));
    }

    /**
     * The first attempt fails on mismatched new passwords and the second on a wrong old password.
     * Only the third, with all inputs correct, finishes the screen, and a fresh login then proves
     * the new password works.
     */
    @Test
    public void changePasswordFromMyTab() throws Exception {
        AppHost.restoreLogin(saved("10004", "13800000004", "赵六"));
        MainActivity my = myTab();
        AppHost.click(my, R.id.ll_change_password);
        ChangePasswordActivity change = open(ChangePasswordActivity.class).get();
        type(change, R.id.change_password_old, "abc12345");
        type(change, R.id.change_password_new, "pass6789");
        type(change, R.id.change_password_renew, "pass6780");
        AppHost.click(change, R.id.tv_conform);
        assertShows(change, "两次输入的密码不一致");
        type(change, R.id.change_password_old, "abc00000");
        type(change, R.id.change_password_renew, "pass6789");
        AppHost.click(change, R.id.tv_conform);
        assertShows(change, "原密码错误");
        type(change, R.id.change_password_old, "abc12345");
        AppHost.click(change, R.id.tv_conform);
        AppHost.waitUntil(5000, change::isFinishing);
        LoginActivity login = passwordLogin("13800000004", "pass6789");
        AppHost.waitUntil(5000, login::isFinishing);
    }

    /**
     * Resuming the login screen after WeChat's answer is handled makes it find the saved login and
     * finish itself.
     */
    @Test
    public void weChatLoginOfABoundAccount() throws Exception {
        ActivityController<LoginActivity> login = loginFromMyTab();
        AppHost.click(login.get(), R.id.v_chek);
        WXEntryActivity entry = weChatAnswers(login.get(), R.id.clickWeChartLogin, "wxcode4");
        AppHost.waitUntil(5000, entry::isFinishing);
        assertEquals("10004", new JSONObject(loginInfo()).getString("userId"));
        login.pause().resume();
        assertTrue(login.get().isFinishing());
        assertMyTabShows("赵六");
    }

    /**
     * An unknown WeChat code leaves the app logged out and opens phone binding. After binding, the
     * same code logs straight in.
     */
    @Test
    public void weChatLoginOfANewAccountBindsAPhone() throws Exception {
        ActivityController<LoginActivity> login = loginFromMyTab();
        AppHost.click(login.get(), R.id.v_chek);
        WXEntryActivity entry = weChatAnswers(login.get(), R.id.clickWeChartLogin, "wxnew");
        AppHost.waitUntil(5000, entry::isFinishing);
        assertFalse(Constants.IS_LOGIN);
        BindUserActivity bind = open(BindUserActivity.class).get();
        type(bind, R.id.bind_user_input_phone, "13900000008");
        AppHost.click(bind, R.id.bind_user_get_code);
        AppHost.waitUntil(5000, () -> server.smsCode("13900000008", "5") != null);
        type(bind, R.id.bind_user_input_code, server.smsCode("13900000008", "5"));
        AppHost.click(bind, R.id.bind_user_sure);
        AppHost.waitUntil(5000, bind::isFinishing);
        assertEquals("13900000008", new JSONObject(loginInfo()).getString("phone"));
        login.pause().resume();
        assertTrue(login.get().isFinishing());
        // the WeChat account is now bound: its next login goes straight in
        Constants.IS_LOGIN = false;
        LoginActivity again = loginFromMyTab().get();
        AppHost.click(again, R.id.v_chek);
        entry = weChatAnswers(again, R.id.clickWeChartLogin, "wxnew");
        AppHost.waitUntil(5000, entry::isFinishing);
        assertTrue(Constants.IS_LOGIN);
        assertEquals("13900000008", new JSONObject(loginInfo()).getString("phone"));
    }

    /**
     * Swapping the token in the saved login makes the server refuse it when MainActivity loads.
     * MainActivity then opens the relogin page, and the login screen it leads to carries
     * EXTRA_BOOLEAN set to true.
     */
    @Test
    public void forcedReLoginAfterTheServerRefusesTheToken() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN.replace("seed-token-10001", "expired-token"));
        myTab();
        // peek waits for the started page without removing it, so open below can still take it.
        AppHost.waitUntil(5000, () -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        EmptySnackbarPage page = open(EmptySnackbarPage.class).get();
        assertShows(page, "您的账号登录信息已失效，请重新登录");
        AppHost.click(page, R.id.layout_custom_dialog_sure);
        assertEquals("", loginInfo());
        assertFalse(Constants.IS_LOGIN);
        assertTrue(main.get().isFinishing());
        LoginActivity login = open(LoginActivity.class).get();
        assertTrue(login.getIntent().getBooleanExtra("EXTRA_BOOLEAN", false));
        AppHost.click(login, R.id.login_switch_login);
        AppHost.click(login, R.id.v_chek);
        submit(login, "13800000001", "abc12345");
        AppHost.waitUntil(5000, login::isFinishing);
        assertTrue(open(MainActivity.class).get() instanceof MainActivity);
    }

    /**
     * Switching to tab 1 shows the bridge web view. Its illegalLogin call must lead to the same
     * relogin page as a refused token.
     */
    @Test
    public void forcedReLoginAskedByAWebPage() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        myTab().mTabHost.setCurrentTab(1);
        idle();
        ((BridgeWebView) main.get().findViewById(R.id.webview_wv)).callNative("illegalLogin", "", "");
        idle();
        EmptySnackbarPage page = open(EmptySnackbarPage.class).get();
        assertShows(page, "您的账号登录信息已失效，请重新登录");
        AppHost.click(page, R.id.layout_custom_dialog_sure);
        assertFalse(Constants.IS_LOGIN);
        assertTrue(main.get().isFinishing());
        assertTrue(open(LoginActivity.class).get().getIntent().getBooleanExtra("EXTRA_BOOLEAN", false));
    }

    /**
     * After logout, tapping a My-tab entry goes to login. After write-off, the same phone is
     * reported as unregistered.
     */
    @Test
    public void logOutThenWriteOffTheAccount() throws Exception {
        AppHost.restoreLogin(saved("10005", "13800000005", "孙七"));
        MainActivity my = myTab();
        assertMyTabShows("孙七");
        AppHost.click(my, R.id.tv_logout);
        sureOnDialog();
        AppHost.waitUntil(5000, () -> !Constants.IS_LOGIN);
        assertEquals("", loginInfo());
        assertShows(my, "登录/注册");
        AppHost.click(my, R.id.ll_legal_letters);
        LoginActivity login = open(LoginActivity.class).get();
        AppHost.click(login, R.id.login_switch_login);
        AppHost.click(login, R.id.v_chek);
        submit(login, "13800000005", "abc12345");
        AppHost.waitUntil(5000, login::isFinishing);
        assertMyTabShows("孙七");
        AppHost.click(my, R.id.ll_write_off);
        sureOnDialog();
        AppHost.waitUntil(5000, () -> !Constants.IS_LOGIN);
        assertEquals("", loginInfo());
        assertShows(passwordLogin("13800000005", "abc12345"), "该手机号未注册");
    }

    /**
     * A WeChat code that already belongs to another account is refused with a toast, and a free
     * one binds. Unbinding then goes through a confirm dialog.
     */
    @Test
    public void bindAndUnbindWeChatFromMyTab() throws Exception {
        AppHost.restoreLogin(saved("10002", "13800000002", "李四"));
        MainActivity my = myTab();
        assertMyTabShows("未绑定");
        WXEntryActivity entry = weChatAnswers(my, R.id.ll_unbind_wechat, "wxcode4");
        AppHost.waitUntil(5000, entry::isFinishing);
        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());
        entry = weChatAnswers(my, R.id.ll_unbind_wechat, "wxlisi");
        AppHost.waitUntil(5000, entry::isFinishing);
        assertMyTabShows("已绑定");
        AppHost.click(my, R.id.ll_unbind_wechat);
        sureOnDialog();
        assertShows(my, "未绑定");
    }

    /**
     * The links and urls arrays are parallel. Each tap must start WebviewActivity with the
     * matching URL in EXTRA_STRING.
     */
    @Test
    public void agreementsOpenTheirPages() throws Exception {
        LoginActivity login = loginFromMyTab().get();
        int[] links = {R.id.user_privacy_agreement, R.id.login_user_agreement, R.id.digital_certificate_service_agreement};
        String[] urls = {Constants.PRIVACY_AGREEMENT_URL, Constants.AGREEMENT_URL, Constants.DIGITAL_CERTIFICATE_SERVICE_AGREEMENT_URL};
        for (int i = 0; i < links.length; i++) {
            AppHost.click(login, links[i]);
            Intent page = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("EXTRA_STRING"));
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String saved(String userId, String phone, String name) {
        // Builds the LOGIN_INFO JSON for one user. The token has the form seed-token-<userId>,
        // which is the form the forced re-login test replaces.
        return "{\"token\":\"seed-token-" + userId + "\",\"userId\":\"" + userId + "\",\"phone\":\"" + phone
                + "\",\"nickname\":\"" + name + "\",\"perfect_information\":\"1\"}";
    }

    /** MainActivity on its My tab. */
    private MainActivity myTab() {
        // setup() takes the activity through create, start and resume. host.current tells the host
        // which activity is in front, and index 4 is treated as the My tab.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        host.current = main.get();
        main.get().mTabHost.setCurrentTab(4);
        idle();
        return main.get();
    }

    /** The My tab logged out, tap "登录/注册": LoginActivity. */
    private ActivityController<LoginActivity> loginFromMyTab() {
        // With nobody logged in, tapping the name area starts LoginActivity, which open then
        // builds.
        AppHost.click(myTab(), R.id.tv_name);
        return open(LoginActivity.class);
    }

    /** Creates the activity the app started next, which must be of that class. */
    private <T extends Activity> ActivityController<T> open(Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // opened once, in start order.
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The activity is built from the intent the app sent, so it receives the app's own extras.
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        host.current = controller.get();
        return controller;
    }

    /** Back on MainActivity (it resumes): its My tab shows the text. */
    private void assertMyTabShows(String text) {
        // Pausing and resuming MainActivity makes it refresh the My tab from the current login
        // state.
        main.pause().resume();
        assertShows(main.get(), text);
    }

    /** A later visit to the login screen, logged out, in password mode. */
    private LoginActivity passwordLogin(String phone, String password) {
        // The login flag and stored info are cleared, so the new screen starts logged out. The
        // method returns without waiting, so callers can check for either success or an error
        // message.
        Constants.IS_LOGIN = false;
        SharePreferenceUtil.put(AppHost.app(), "LOGIN_INFO", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.click(login, R.id.login_switch_login);
        AppHost.click(login, R.id.v_chek);
        submit(login, phone, password);
        return login;
    }

    /**
     * In password mode the password goes into the same field as the SMS code.
     */
    private static void submit(LoginActivity login, String phone, String secret) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_input_code, secret);
        AppHost.click(login, R.id.login_login);
    }

    /**
     * Taps the view that asks WeChat for a login; WeChat (installed with its real signature) gets the SendAuth request,
     * the user agrees, and WeChat answers WXEntryActivity with the code.
     */
    private WXEntryActivity weChatAnswers(Activity from, int id, String code) throws Exception {
        // The WeChat SDK's expected signature is read by reflection. A package installed with that
        // signature passes the SDK's installed check, so wxLogin sends its request.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(AppHost.app().getPackageManager()).installPackage(weChat);
        AppHost.click(from, id);
        // The request must be addressed to the WeChat package.
        Intent request = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The state must equal the one WXLoginUtil sends.
        resp.state = "yuantenet_wx_login";
        entry.onResp(resp);
        return entry;
    }

    private static void sureOnDialog() {
        // The Sure button is clicked on the most recent dialog, and the main looper is then run
        // until idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Running the main looper lets any watchers and posted tasks react to the new text.
        idle();
    }

    /** The text is on the screen (scrolled into view or not). */
    private static void assertShows(Activity activity, String text) {
        try {
            // The check waits up to 5 seconds for the text to appear. On timeout it fails with the
            // full list of shown texts, which makes the failure easier to read.
            AppHost.waitUntil(5000, () -> shownTexts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not among " + shownTexts(activity.getWindow().getDecorView()));
        }
    }

    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also requires every ancestor to be visible, so texts on hidden screens are
        // skipped. Off-screen but visible views still count.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String loginInfo() {
        // An empty string means no user is logged in.
        return (String) SharePreferenceUtil.get(AppHost.app(), "LOGIN_INFO", "");
    }

    private static void idle() {
        // Runs every task queued on the main looper, including network callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
