/*
 * Robolectric tests that drive WebviewActivity, FullScreenWebviewActivity and the records tab of
 * MainActivity the way their web pages would, then check the URLs the WebView loaded, the intents
 * started, the dialogs shown and the messages sent back to the page. Each test builds a screen
 * with page() or recordsTab(), fires a bridge handler with call(), and reads the app's reply from
 * the last javascript: URL the shadow WebView loaded, using message() or heard(). Only that last
 * URL is ever inspected, so a reply must be checked before anything else is loaded into the same
 * view. Login state comes from AppHost.restoreLogin, and server-backed results are polled with
 * AppHost.waitUntil for up to 10 seconds. WeChat is simulated: installWeChat() registers its
 * package, sentToWeChat() reads what the SDK sent it, and fromWeChat() builds its reply.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.dialog.ModificationDialog;
import com.zalterix.tenet.yuantenet.user.dialog.MyFullDesignDialog;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.dialog.PromptBoxDialog;
import com.zalterix.tenet.yuantenet.user.dialog.TopDialog;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentTwo;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceShowActivity;
import com.zalterix.tenet.yuantenet.user.ui.FullScreenWebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawyerDetailActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.MessageCenterActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.TheNewLaunchActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.util.AppPayUtil;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yuantenet.user.wxapi.WXPayEntryActivity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Web pages and the JS bridge: WebviewActivity, the full-screen page, the records tab, the quick menu, uploads, share, pay, face check, phone links. */
public class WebTest extends JobTest {

    /**
     * Query suffix the app appends for the restored login; it ends with an empty deviceToken= key,
     * so expected URLs add Constants.DEVICE_TOKEN right after it.
     */
    private static final String LOGIN = "&token=seed-token-10001&userId=10001&phone=13800000001&deviceToken=";
    /**
     * Already carries a query (?id=7), so every appended parameter starts with &; the tests expect
     * no LOGIN part on this page's URL.
     */
    private static final String NEWS = "https://prod.contracts.example/news/#/detail?id=7";

    /**
     * Covers the certification page's URL and the back, error and reload paths on one activity, in
     * that order, because canGoBack is switched between the steps.
     */
    @Test
    public void pageCarriesTheLoginAndBackGoesBackInThePageOrCloses() {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        WebviewActivity web = page(Constants.CERTIFICATION_URL).get();
        // Expected trailer for a WebviewActivity load: app version, platform and the cached
        // location, for example &v1=<version>&platform=android&lng=<lng>&lat=<lat>.
        String tail = "&v1=" + AppInfoUtils.getAppVersion(web) + "&platform=android&lng=" + Constants.CUR_LNG + "&lat=" + Constants.CUR_LAT;
        // On the certification page the order is base URL, LOGIN, device token, then the trailer.
        assertEquals(Constants.CERTIFICATION_URL + LOGIN + Constants.DEVICE_TOKEN + tail, shadowOf(web.webviewWv).getLastLoadedUrl());
        assertEquals(NEWS + tail, shadowOf(page(NEWS).get().webviewWv).getLastLoadedUrl());

        // While the WebView reports history, the back control must go back inside the page exactly
        // once and must not finish the activity.
        shadowOf(web.webviewWv).setCanGoBack(true);
        AppHost.click(web, R.id.webView_ll);
        assertEquals(1, shadowOf(web.webviewWv).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The finish is reported by hand because the shadow WebView never calls its client on its
        // own; afterwards the last message to the page names closeWindows.
        shadowOf(web.webviewWv).getWebViewClient().onPageFinished(web.webviewWv, NEWS);
        assertTrue(heard(web.webviewWv, "closeWindows"));

        // A main-frame load error shows the empty view; tv_reload must call reload once and hide
        // that view again.
        shadowOf(web.webviewWv).getWebViewClient().onReceivedError(web.webviewWv, mainFrame(), new android.webkit.WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_empty_ll).getVisibility());
        AppHost.click(web, R.id.tv_reload);
        assertEquals(1, shadowOf(web.webviewWv).getReloadInvocations());
        assertEquals(View.GONE, web.findViewById(R.id.web_empty_ll).getVisibility());

        // With no history left, the same back control finishes the activity.
        shadowOf(web.webviewWv).setCanGoBack(false);
        AppHost.click(web, R.id.webView_ll);
        assertTrue(web.isFinishing());
    }

    /**
     * Neither page type may add token= to a URL whose host is not the app's, even while a user is
     * logged in.
     */
    @Test
    public void aPageOffTheAppsHostGetsNoLogin() {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        String partner = "https://partner1.example/?";
        assertFalse(shadowOf(page(partner).get().webviewWv).getLastLoadedUrl().contains("token="));
        Intent toFull = new Intent(AppHost.app(), FullScreenWebviewActivity.class).putExtra("EXTRA_STRING", partner);
        FullScreenWebviewActivity full = Robolectric.buildActivity(FullScreenWebviewActivity.class, toFull).setup().get();
        assertFalse(shadowOf(full.webviewWv).getLastLoadedUrl().contains("token="));
    }

    /**
     * Mixed content is checked on the settings object itself, so it holds for whatever URL is
     * loaded.
     */
    @Test
    public void aPageNeverMixesInPlainHttp() {
        WebviewActivity web = page(Constants.CERTIFICATION_URL).get();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webviewWv.getSettings().getMixedContentMode());
    }

    /**
     * Each bridge call must start the matching screen, and assertStarted takes the next started
     * intent, so every assert has to follow its own call.
     */
    @Test
    public void pageCallsOpenTheAppsScreens() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        WebviewActivity web = page(NEWS).get();
        call(web.webviewWv, "lawyerDetails", "{\"parameters\":{\"lawyerId\":\"20001\"}}");
        assertStarted(LawyerDetailActivity.class, "20001");
        call(web.webviewWv, "lawsuit", "{\"parameters\":{\"orderId\":\"3001\"}}");
        assertStarted(LawsuitsActivity.class, "3001");
        call(web.webviewWv, "witnessExtract", "{\"parameters\":{\"orderId\":\"3001\"}}");
        assertStarted(WitnessExtractActiviity.class, "3001");
        call(web.webviewWv, "imgBig", "{\"parameters\":{\"imgUrl\":\"https://app-d.service.example/files/start.png\"}}");
        assertStarted(CustomerServiceShowActivity.class, "https://app-d.service.example/files/start.png");
        // rechargeVip sends no data and opens the full-screen page on RECHARGE_URL while the
        // calling page stays open.
        call(web.webviewWv, "rechargeVip", "");
        assertStarted(FullScreenWebviewActivity.class, Constants.RECHARGE_URL);
        assertFalse(web.isFinishing());

        // closesTo uses a fresh page for each handler, since each of these calls finishes the page
        // it came from; evaluate passes lawyer_id as EXTRA_STRING and orderId as EXTRA_STRING2.
        Intent result = closesTo("evaluate", "{\"parameters\":{\"lawyer_id\":\"20001\",\"orderId\":\"3001\"}}");
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("20001", result.getStringExtra("EXTRA_STRING"));
        assertEquals("3001", result.getStringExtra("EXTRA_STRING2"));
        assertEquals(TheNewLaunchActivity.class.getName(), closesTo("goToNewProjects", "").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), closesTo("goHome", "").getComponent().getClassName());
        assertEquals(Constants.CERTIFICATION_URL, closesTo("authentication", "").getStringExtra("EXTRA_STRING"));
        // goBack finishes the page and starts nothing, so no intent is left to read.
        assertNull(closesTo("goBack", ""));
    }

    @Test
    public void pageCallsChangeThePageAndItsData() throws Exception {
        // The login is restored with perfect_information set to 0, so authSucceed's write of 1
        // into the stored LOGIN_INFO can be seen.
        AppHost.restoreLogin(AppHost.ZHANG_SAN.replace("\"perfect_information\":\"1\"", "\"perfect_information\":\"0\""));
        WebviewActivity web = page(Constants.CERTIFICATION_URL).get();
        call(web.webviewWv, "encrypt", "orderId=3001");
        // The expected digest comes from the same EncryptionUtil call and key, so this checks that
        // the input reaches sendEncrypt, not the algorithm itself.
        assertEquals(EncryptionUtil.sha256_HMAC("orderId=3001", Constants.SECRET), message(web.webviewWv, "sendEncrypt").getString("data"));
        call(web.webviewWv, "authSucceed", "");
        assertEquals("1", new JSONObject((String) SharePreferenceUtil.get(web, "LOGIN_INFO", "")).getString("perfect_information"));

        // isRed true must turn the title text white.
        call(web.webviewWv, "setBgColor", "{\"parameters\":{\"isRed\":true}}");
        assertEquals(Color.WHITE, web.tv_title.getCurrentTextColor());
        // Showing the right text hides the points menu; the label text decides which handler a
        // click sends, the first label giving saveAsContract and the second useTemplate.
        call(web.webviewWv, "showRightText", "{\"parameters\":{\"isShow\":true,\"text\":\"保存为合同\"}}");
        assertEquals(View.GONE, web.webViewRlPoints.getVisibility());
        assertTrue(AppHost.visibleTexts(web).contains("保存为合同"));
        AppHost.click(web, R.id.webView_rl_tv);
        assertTrue(heard(web.webviewWv, "saveAsContract"));
        call(web.webviewWv, "showRightText", "{\"parameters\":{\"isShow\":true,\"text\":\"使用\"}}");
        AppHost.click(web, R.id.webView_rl_tv);
        assertTrue(heard(web.webviewWv, "useTemplate"));

        // After cannotGoBack the back control finishes the page even though the WebView reports
        // history.
        call(web.webviewWv, "cannotGoBack", "");
        shadowOf(web.webviewWv).setCanGoBack(true);
        AppHost.click(web, R.id.webView_ll);
        assertTrue(web.isFinishing());
    }

    @Test
    public void modificationPopSavesTheDoneAmountOrShowsTheRefusal() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        WebviewActivity web = page(Constants.CERTIFICATION_URL).get();
        // a decimal progress opens the dialog too
        call(web.webviewWv, "modificationPop", "{\"parameters\":{\"orderId\":\"3001\",\"agency_percent\":\"62.5\",\"agency_mission_done_amount\":\"62.5\",\"agency_mission_amount\":\"100\"}}");
        // A percent such as 62.5 must still be accepted and open the dialog; it is dismissed so
        // the next call's dialog is the latest one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ModificationDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // With 40 of 100 done, entering 60 must reach the page as "60.0" and be stored as "60",
        // which the agency list read below confirms.
        call(web.webviewWv, "modificationPop", "{\"parameters\":{\"orderId\":\"3001\",\"agency_percent\":\"40\",\"agency_mission_done_amount\":\"40\",\"agency_mission_amount\":\"100\"}}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ModificationDialog);
        ((EditText) dialog.findViewById(R.id.et_done)).setText("60");
        dialog.findViewById(R.id.tv_sure).performClick();
        AppHost.waitUntil(10000, () -> heard(web.webviewWv, "sendDoneAmount"));
        assertEquals("60.0", message(web.webviewWv, "sendDoneAmount").getString("data"));
        String[] contract = new String[1];
        // Reads the stored list back through the app's own API client; the handler copies msg.obj
        // into contract[0], and waitUntil polls until it is set.
        APIManagerUtils.getInstance().getAgencyList("1", "10", new BaseHandler.MyHandler(web) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                contract[0] = String.valueOf(msg.obj);
            }
        });
        AppHost.waitUntil(10000, () -> contract[0] != null);
        assertTrue(contract[0], contract[0].contains("\"agency_mission_done_amount\":\"60\""));

        // For order 3002 the entered amount is not accepted; the refusal text must appear among
        // the activity's visible texts.
        call(web.webviewWv, "modificationPop", "{\"parameters\":{\"orderId\":\"3002\",\"agency_percent\":\"20\",\"agency_mission_done_amount\":\"10\",\"agency_mission_amount\":\"50\"}}");
        Dialog refused = ShadowDialog.getLatestDialog();
        ((EditText) refused.findViewById(R.id.et_done)).setText("20");
        refused.findViewById(R.id.tv_sure).performClick();
        AppHost.waitUntil(10000, () -> AppHost.visibleTexts(web).contains("当前合同状态不能进行此操作"));
    }

    /**
     * Opens the contact picker from the page, taps the first contact and expects its data,
     * carrying a friend_id, in sendContacts.
     */
    @Test
    public void openContactsSendsThePickedContactToThePage() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        WebviewActivity web = page(Constants.CERTIFICATION_URL).get();
        call(web.webviewWv, "openContacts", "");
        // The picker is a DialogFragment, so it is found through the fragment manager, and its
        // views live in the dialog's own window.
        MyFullDesignDialog picker = fragment(web, MyFullDesignDialog.class);
        View root = picker.getDialog().getWindow().getDecorView();
        RecyclerView[] list = new RecyclerView[1];
        // The list fills asynchronously, so findList is polled until a RecyclerView with at least
        // one item appears.
        AppHost.waitUntil(10000, () -> (list[0] = findList(root)) != null);
        // Without a measure and layout pass the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition(0) would give null; 1080x1920 is just a large enough
        // size.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_item_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message(web.webviewWv, "sendContacts").getString("data").contains("\"friend_id\""));
    }

    @Test
    public void pictureFromThePageIsUploadedAndItsUrlGoesBack() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        WebviewActivity web = page(Constants.CERTIFICATION_URL).get();
        // Type 1 opens the picture source dialog; choosing the album must start ACTION_PICK for a
        // result.
        call(web.webviewWv, "UploaderImg", "{\"parameters\":{\"type\":\"1\"}}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The fixture PNG is read relative to the working directory and copied into the cache dir,
        // so the result can point at a real file Uri.
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/start.png"));
        File picked = new File(web.getCacheDir(), "gallery.png");
        Files.write(picked.toPath(), png);
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The latest dialog stays showing while the upload runs and must be hidden once imgBack
        // reaches the page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.waitUntil(10000, () -> heard(web.webviewWv, "imgBack"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The returned URL is downloaded and its byte count compared with the fixture's, proving
        // the file round-tripped whole.
        String url = message(web.webviewWv, "imgBack").getString("data");
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop together with any 0-length
            // read.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            assertEquals(png.length, out.size());
        }

        Uri[][] answer = new Uri[1][];
        chooser(web, "image/*", value -> answer[0] = value);
        web.picSelectorDialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, answer[0].length);
    }

    /**
     * Reaches the full-screen page the way a user would, via rechargeVip, then checks its login
     * URL, the scroll-driven title bar and the points menu.
     */
    @Test
    public void fullScreenPageCarriesTheLoginAndItsBarFadesInOnScroll() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        call(page(NEWS).get().webviewWv, "rechargeVip", "");
        // host.follow() leaves the started full-screen activity in host.current.
        host.follow();
        FullScreenWebviewActivity full = (FullScreenWebviewActivity) host.current;
        // Only the prefix is compared because the version value follows &v1=.
        assertTrue(shadowOf(full.webviewWv).getLastLoadedUrl().startsWith(Constants.RECHARGE_URL + LOGIN + Constants.DEVICE_TOKEN + "&v1="));
        // Scrolled to 3000 the bar is mostly opaque with a dark title; back at 0 it is fully
        // transparent with a white title.
        full.webviewWv.scrollTo(0, 3000);
        assertTrue(full.fragmentOneNewTopBg.getAlpha() > 0.5f);
        assertEquals(Color.parseColor("#333333"), full.tvTitle.getCurrentTextColor());
        full.webviewWv.scrollTo(0, 0);
        assertEquals(0f, full.fragmentOneNewTopBg.getAlpha(), 0.001f);
        assertEquals(Color.WHITE, full.tvTitle.getCurrentTextColor());
        // colortype 2 keeps the bar transparent even after scrolling down again.
        call(full.webviewWv, "setFullScreenTopColor", "{\"parameters\":{\"colortype\":2}}");
        full.webviewWv.scrollTo(0, 3000);
        assertEquals(0f, full.fragmentOneNewTopBg.getAlpha(), 0.001f);

        // On the full-screen page the menu's bottom row is hidden, while a logged-in
        // WebviewActivity shows it.
        AppHost.click(full, R.id.webView_rl_points);
        assertEquals(View.GONE, fragment(full, TopDialog.class).getDialog().findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void quickMenuShowsTheUnreadCountAndSendsALoggedOutUserToLogin() throws Exception {
        // Without restoreLogin no user is logged in, so the menu's message entry starts
        // LoginActivity and keeps the page open.
        WebviewActivity out = page(NEWS).get();
        AppHost.click(out, R.id.webView_rl_points);
        fragment(out, TopDialog.class).getDialog().findViewById(R.id.ll_message).performClick();
        assertStarted(LoginActivity.class, null);
        assertFalse(out.isFinishing());

        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        WebviewActivity web = page(NEWS).get();
        AppHost.click(web, R.id.webView_rl_points);
        Dialog menu = fragment(web, TopDialog.class).getDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_bottom).getVisibility());
        TextView badge = menu.findViewById(R.id.item_systemmsg_layout_num);
        // The badge is filled from a server reply, so the test waits until it reads 3 and is
        // visible.
        AppHost.waitUntil(10000, () -> "3".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
        menu.findViewById(R.id.ll_message).performClick();
        // A logged-in user goes to the message center and the page finishes.
        assertStarted(MessageCenterActivity.class, null);
        assertTrue(web.isFinishing());
    }

    @Test
    public void quickMenuSurvivesARecreatedPageAndAThemedPromptOpens() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        // The menu is opened before recreate(), so the TopDialog found afterwards is the one the
        // fragment manager restored onto the new activity.
        ActivityController<WebviewActivity> page = page(NEWS);
        AppHost.click(page.get(), R.id.webView_rl_points);
        page.recreate();
        Dialog menu = fragment(page.get(), TopDialog.class).getDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_bottom).getVisibility());
        // Share from the restored menu must reach the new activity's shareSelectorNewsDialog.
        menu.findViewById(R.id.ll_share).performClick();
        assertTrue(page.get().shareSelectorNewsDialog.isShowing());
        new PromptBoxDialog(page.get(), R.style.dialog).show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recordsTabLoadsItsPageWithTheLoginAndAnswersItsCalls() throws Exception {
        // The records tab URL ends after &platform=android, with no location part unlike
        // WebviewActivity.
        FragmentTwo two = recordsTab();
        MainActivity main = (MainActivity) two.getActivity();
        assertEquals(Constants.RECORDS_URL + LOGIN + Constants.DEVICE_TOKEN + "&v1=" + AppInfoUtils.getAppVersion(main) + "&platform=android",
                shadowOf(two.webviewWv).getLastLoadedUrl());
        shadowOf(two.webviewWv).setCanGoBack(true);
        // Navigating inside the records page and then pressing the main screen's back control must
        // go back once within the tab's WebView.
        shadowOf(two.webviewWv).getWebViewClient().shouldOverrideUrlLoading(two.webviewWv, Constants.RECORDS_URL + "id=1");
        AppHost.click(main, R.id.main_left_back);
        assertEquals(1, shadowOf(two.webviewWv).getGoBackInvocations());

        // Hiding the tabs through the page shows the fragment's own title bar instead.
        call(two.webviewWv, "showOrHiddenTab", "{\"parameters\":{\"isShow\":false}}");
        assertEquals(View.GONE, main.mTabHost.getVisibility());
        assertEquals(View.VISIBLE, two.rl_title.getVisibility());
        call(two.webviewWv, "launchProject", "");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewLaunchDialog);
        call(two.webviewWv, "rechargeVip", "");
        assertStarted(FullScreenWebviewActivity.class, Constants.RECHARGE_URL);

        // Earlier intents are cleared so the next one read is the notice that illegalLogin starts,
        // carrying abnormal_login as its message.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        call(two.webviewWv, "illegalLogin", "");
        assertFalse(Constants.IS_LOGIN);
        assertEquals(main.getString(R.string.abnormal_login), shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra("message"));
        // Clicking the snackbar action then starts LoginActivity with EXTRA_BOOLEAN set.
        SnackbarUtil.listener.onClick(null);
        Intent login = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("EXTRA_BOOLEAN", false));
    }

    /**
     * The same handlers tested on WebviewActivity must answer through the records tab's and the
     * full-screen page's own WebViews.
     */
    @Test
    public void recordsTabAndFullScreenPageAnswerThroughTheirOwnPage() throws Exception {
        FragmentTwo two = recordsTab();
        MainActivity main = (MainActivity) two.getActivity();
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // goHome from the tab starts MainActivity without finishing the current one.
        call(two.webviewWv, "goHome", "");
        assertStarted(MainActivity.class, null);
        assertFalse(main.isFinishing());

        call(two.webviewWv, "encrypt", "orderId=3001");
        assertEquals(EncryptionUtil.sha256_HMAC("orderId=3001", Constants.SECRET), message(two.webviewWv, "sendEncrypt").getString("data"));
        call(two.webviewWv, "modificationPop", "{\"parameters\":{\"orderId\":\"3001\",\"agency_percent\":\"40\",\"agency_mission_done_amount\":\"40\",\"agency_mission_amount\":\"100\"}}");
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.et_done)).setText("50");
        pop.findViewById(R.id.tv_sure).performClick();
        AppHost.waitUntil(10000, () -> heard(two.webviewWv, "sendDoneAmount"));
        assertEquals("50.0", message(two.webviewWv, "sendDoneAmount").getString("data"));

        // WeChat must be installed first, or the share never reaches its package.
        installWeChat();
        // shareContent sets title and description; shareToWechat then sends a chat share whose
        // link is the fragment's shareUrl.
        call(two.webviewWv, "shareContent", "{\"parameters\":{\"title\":\"我的记录\",\"description\":\"三份合同\",\"thumb\":\"\"}}");
        call(two.webviewWv, "shareToWechat", "");
        SendMessageToWX.Req req = sentToWeChat(new SendMessageToWX.Req());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(two.shareUrl, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("我的记录", req.message.title);
        assertEquals("三份合同", req.message.description);
        // The invitation dialog's circle button sends the same kind of request to the timeline
        // scene.
        call(two.webviewWv, "invitation", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat_circle).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat(new SendMessageToWX.Req()).scene);

        // A full-screen page built directly also answers encrypt through its own view.
        Intent toFull = new Intent(AppHost.app(), FullScreenWebviewActivity.class).putExtra("EXTRA_STRING", Constants.RECHARGE_URL);
        FullScreenWebviewActivity full = Robolectric.buildActivity(FullScreenWebviewActivity.class, toFull).setup().get();
        call(full.webviewWv, "encrypt", "orderId=3002");
        assertEquals(EncryptionUtil.sha256_HMAC("orderId=3002", Constants.SECRET), message(full.webviewWv, "sendEncrypt").getString("data"));
    }

    @Test
    public void recordsTabRefusesPlainHttpContentAndShowsThePageAgainAfterAFailedLoad() throws Exception {
        FragmentTwo two = recordsTab();
        MainActivity main = (MainActivity) two.getActivity();
        // Mixed content is refused for the tab as well.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, two.webviewWv.getSettings().getMixedContentMode());
        // the app's own page is https, so it still loads
        assertTrue(shadowOf(two.webviewWv).getLastLoadedUrl().startsWith(Constants.RECORDS_URL));
        // A failed main-frame load shows the empty view on MainActivity.
        shadowOf(two.webviewWv).getWebViewClient().onReceivedError(two.webviewWv, mainFrame(), new android.webkit.WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.web_empty_ll).getVisibility());
        // back on the tab the page loads again, and this time it succeeds
        main.mTabHost.setCurrentTab(0);
        // Leaving and returning to tab 1 reloads the page; the finish is reported by hand with
        // that URL, after which the empty view hides and the web view shows.
        main.mTabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(two.webviewWv).getWebViewClient().onPageFinished(two.webviewWv, shadowOf(two.webviewWv).getLastLoadedUrl());
        assertEquals(View.GONE, main.findViewById(R.id.web_empty_ll).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_webview).getVisibility());
    }

    @Test
    public void recordsTabSendsALoggedOutUserToLogin() throws Exception {
        // No login is restored, so choosing the records tab must start LoginActivity and put the
        // tab host back on tab 0.
        MainActivity main = host.startMain();
        main.mTabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(LoginActivity.class, null);
        assertEquals(0, main.mTabHost.getCurrentTab());
    }

    @Test
    public void shareHandsTheWebPageToWeChat() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        // With no WeChat package installed, tapping the chat share must show the not-installed
        // text.
        WebviewActivity noWeChat = page(Constants.CERTIFICATION_URL).get();
        call(noWeChat.webviewWv, "invitation", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.visibleTexts(noWeChat).contains("未安装微信"));

        installWeChat();
        WebviewActivity news = page(NEWS).get();
        // With WeChat installed, the menu's share sends the page URL plus &type=mobile, and the
        // thumb URL leads to non-null thumbData.
        call(news.webviewWv, "shareContent", "{\"parameters\":{\"title\":\"合同新规\",\"description\":\"三分钟读懂\",\"thumb\":\"https://app-d.service.example/files/start.png\"}}");
        AppHost.click(news, R.id.webView_rl_points);
        fragment(news, TopDialog.class).getDialog().findViewById(R.id.ll_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        SendMessageToWX.Req req = sentToWeChat(new SendMessageToWX.Req());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(NEWS + "&type=mobile", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("合同新规", req.message.title);
        assertEquals("三分钟读懂", req.message.description);
        assertNotNull(req.message.thumbData);

        // From the certification page, the invitation link is APP_SCHEME followed by an encrypted
        // payload that decrypts to the user's id and name.
        WebviewActivity card = page(Constants.CERTIFICATION_URL).get();
        call(card.webviewWv, "invitation", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat_circle).performClick();
        req = sentToWeChat(new SendMessageToWX.Req());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        String link = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        assertEquals("{\"type\":\"user_info\",\"userId\":\"10001\",\"name\":\"张三\"}", EncryptionUtil.setDecrypt(link.substring(Constants.APP_SCHEME.length())));
    }

    @Test
    public void payInAPageStaysUnpaidAndThePageHearsPayCancel() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        ActivityController<WebviewActivity> page = page(NEWS);
        WebviewActivity web = page.get();
        // payment_type 3 must end with payCancel and never paySuccess.
        call(web.webviewWv, "h5Pay", "{\"parameters\":{\"payment_type\":3,\"payment_reason\":1,\"data\":{\"params\":\"biz_content=x\"}}}");
        assertTrue(heard(web.webviewWv, "payCancel"));
        assertFalse(heard(web.webviewWv, "paySuccess"));

        String weChatPay = "{\"parameters\":{\"payment_type\":2,\"payment_reason\":1,\"data\":{\"appid\":\"wx0\",\"partnerid\":\"p1\",\"prepayid\":\"wx-prepay-1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}}";
        // payment_type 2 without WeChat shows the not-installed text and leaves WEIXIN_PAY_STATE
        // at 0.
        call(web.webviewWv, "h5Pay", weChatPay);
        assertTrue(AppHost.visibleTexts(web).contains("未安装微信"));
        assertEquals(0, AppPayUtil.WEIXIN_PAY_STATE);

        assertFalse(heard(web.webviewWv, "paySuccess"));
        // The page is paused before the cancel reply arrives so that its resume is what tells the
        // page payCancel.
        page.pause();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // WXPayEntryActivity receives a user-cancel PayResp and must finish itself.
        host.open(fromWeChat(WXPayEntryActivity.class, resp));
        assertTrue(host.current.isFinishing());
        page.resume();
        assertTrue(heard(web.webviewWv, "payCancel"));
        assertEquals(0, AppPayUtil.WEIXIN_PAY_STATE);
    }

    @Test
    public void faceCheckWaitsForAlipayAndTheWeBankVideoGoesBackToThePage() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        ActivityController<WebviewActivity> page = page(Constants.CERTIFICATION_URL);
        WebviewActivity web = page.get();
        String certify = "{\"url\":\"https://certify.example/face?id=c1\",\"certifyId\":\"c1\"}";
        // Without that app package installed, aliCertify must not set waitForResult.
        call(web.webviewWv, "aliCertify", certify);
        assertFalse(web.waitForResult);

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(AppHost.app().getPackageManager()).installPackage(alipay);
        call(web.webviewWv, "aliCertify", certify);
        // After the package is installed, the call must start its alipays URL with the certify URL
        // encoded by Uri.encode, and set waitForResult.
        Intent toAlipay = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode("https://certify.example/face?id=c1"), toAlipay.getDataString());
        assertTrue(web.waitForResult);
        // Pausing and resuming sends checkFace to the page and clears waitForResult, so a later
        // resume sends nothing.
        page.pause().resume();
        assertTrue(heard(web.webviewWv, "checkFace"));
        assertFalse(web.waitForResult);

        Uri[][] answer = new Uri[1][];
        // A video/webank chooser must start video capture for a result and answer the callback
        // with the captured Uri as its only element.
        chooser(web, "video/webank", value -> answer[0] = value);
        ShadowActivity.IntentForResult record = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/1");
        shadowOf(web).receiveResult(record.intent, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(video, answer[0][0]);
    }

    @Test
    public void phoneLinkAsksThenCallsTheNumber() {
        WebviewActivity web = page(NEWS).get();
        // CALL_PHONE is granted so that confirming can start ACTION_CALL directly.
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // A tel: link is consumed (true) and asks first, naming the number in the prompt; cancel
        // starts nothing.
        assertTrue(shadowOf(web.webviewWv).getWebViewClient().shouldOverrideUrlLoading(web.webviewWv, "tel:057188886666"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptBoxDialog);
        assertEquals("是否拨打057188886666？", ((TextView) prompt.findViewById(R.id.content)).getText().toString());
        prompt.findViewById(R.id.cancel).performClick();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        // another link asks about its own number
        shadowOf(web.webviewWv).getWebViewClient().shouldOverrideUrlLoading(web.webviewWv, "tel:13912345678");
        prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打13912345678？", ((TextView) prompt.findViewById(R.id.content)).getText().toString());
        // Confirming starts ACTION_CALL with the same tel: URI.
        prompt.findViewById(R.id.sure).performClick();
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());
    }

    // ---------------------------------------------------------------- helpers

    private ActivityController<WebviewActivity> page(String url) {
        // setup() runs the activity through create, start and resume; storing it in host.current
        // lets host-based helpers act on this page.
        Intent intent = new Intent(AppHost.app(), WebviewActivity.class).putExtra("EXTRA_STRING", url);
        ActivityController<WebviewActivity> controller = Robolectric.buildActivity(WebviewActivity.class, intent).setup();
        host.current = controller.get();
        return controller;
    }

    /** Zhang San's home screen on its records tab. */
    private FragmentTwo recordsTab() throws Exception {
        // Logs the seeded user in, opens the main screen, selects tab 1 and idles the looper so
        // the fragment is attached before it is looked up by its tag.
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        MainActivity main = host.startMain();
        main.mTabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentTwo) main.getSupportFragmentManager().findFragmentByTag("记录");
    }

    /** The page calls a handler by name, as WebViewJavascriptBridge.callHandler does. */
    private static void call(BridgeWebView view, String handler, String data) {
        // callNative enters the bridge as a page-side call would, with an empty callback id;
        // idling runs main-thread work the handler posted before any assert.
        view.callNative(handler, data, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last message the app sent to the page (the javascript: URL it loaded last), if it was for that handler. */
    private static JSONObject message(WebView view, String handler) throws Exception {
        // Strips the bridge prefix and the last two characters after the JSON argument, then
        // parses what remains; it fails if the last URL is not a bridge message or names another
        // handler.
        String url = shadowOf(view).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(url, url != null && url.startsWith(prefix));
        JSONObject message = new JSONObject(url.substring(prefix.length(), url.length() - 2));
        assertEquals(url, handler, message.getString("handlerName"));
        return message;
    }

    /**
     * A plain substring check on the last loaded URL, so it gives false once any later URL has
     * replaced the message.
     */
    private static boolean heard(WebView view, String handler) {
        String url = shadowOf(view).getLastLoadedUrl();
        return url != null && url.contains("\"handlerName\":\"" + handler + "\"");
    }

    /** A fresh page makes the call; returns the screen it then opened (null if none) and checks the page closed. */
    private Intent closesTo(String handler, String data) {
        // Clearing earlier intents makes the returned intent, or null, belong to this call only.
        WebviewActivity web = page(NEWS).get();
        shadowOf(AppHost.app()).clearNextStartedActivities();
        call(web.webviewWv, handler, data);
        assertTrue(handler, web.isFinishing());
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /**
     * Takes one intent off the started queue; a null extra skips the EXTRA_STRING check.
     */
    private static void assertStarted(Class<? extends Activity> cls, String extra) {
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        if (extra != null) {
            assertEquals(extra, next.getStringExtra("EXTRA_STRING"));
        }
    }

    /**
     * Idles first so pending fragment transactions, such as a just-shown dialog fragment, are
     * committed; returns the first match or fails naming the class.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter has items; it returns null while
     * the list is still empty, which is why the caller polls.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A GET request for NEWS with isForMainFrame true, so onReceivedError sees a failure of the
     * page itself rather than of a sub-resource.
     */
    private static android.webkit.WebResourceRequest mainFrame() {
        return new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(NEWS); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    /** The page's file input opens the chooser with that accept type. */
    private static void chooser(WebviewActivity web, String accept, ValueCallback<Uri[]> callback) {
        // Hands the WebChromeClient a chooser with a single accept type; createIntent returns
        // null, so the client has to build its own intent.
        shadowOf(web.webviewWv).getWebChromeClient().onShowFileChooser(web.webviewWv, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{accept}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    // WeChat is a host that is not here: a test installs its package (with WeChat's signing certificate, which the SDK checks, read from the SDK),
    // reads what the SDK hands it, and answers as WeChat does.
    private static void installWeChat() throws Exception {
        // setAccessible lets the SDK's declared field be read whatever its access, and the string
        // becomes the package's only signature.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(AppHost.app().getPackageManager()).installPackage(weChat);
    }

    private static <T extends com.tencent.mm.opensdk.modelbase.BaseReq> T sentToWeChat(T req) {
        // Each poll drains every started intent and keeps the last aimed at the com.tencent.mm
        // package; all others are discarded.
        Intent[] sent = new Intent[1];
        AppHost.waitUntil(10000, () -> {
            Intent next;
            while ((next = shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                    sent[0] = next;
                }
            }
            return sent[0] != null;
        });
        // fromBundle fills the caller's empty request from the intent extras the SDK wrote.
        req.fromBundle(sent[0].getExtras());
        return req;
    }

    private static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        // The response is written into the bundle by the SDK itself; the same content, sdk number
        // and package are put in the extras and passed to the checksum call, so those extras agree
        // with each other.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + com.zalterix.tenet.yuantenet.user.wxapi.WXLoginUtil.APP_ID;
        int sdk = 638058496;
        return new Intent(AppHost.app(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }
}
