/*
 * Drives the app's start through `AppHost` and checks what each step shows or starts. The
 * `NOT_IS_FIRST` preference decides the path: when it is unset, launch shows the guide, and the
 * guide's button sets it. When it is preset, launch goes to the countdown page, which starts
 * `MainActivity`. The tests share `host` and `server` from `JobTest`. The server-down test
 * reassigns `server` in `finally`, so a running server exists again after it.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalterix.tenet.yuantenet.user.bean.MyInfoEvent;
import com.zalterix.tenet.yuantenet.user.event.MainEvent;
import com.zalterix.tenet.yuantenet.user.ui.GuidePageActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoadingActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import backend.BackendServer;

/** The app's start: guide, start page, countdown, MainActivity and its tabs. */
public class StartTest extends JobTest {

    @Test
    public void firstLaunchShowsTheGuideThenTheStartPictureThenTheHomeData() throws Exception {
        host.launch();
        GuidePageActivity guide = host.reach(GuidePageActivity.class, 5000);
        ViewPager pager = guide.findViewById(R.id.guide_page_viewpager);
        // This jumps to the last guide page without animation. The wait on the next line gives the
        // pager time to build that page's button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.waitUntil(1000, () -> guide.findViewById(R.id.experience_immediately) != null);
        AppHost.click(guide, R.id.experience_immediately);
        // Tapping the button must store true; the `false` passed to `get` is only the default when
        // nothing is stored.
        assertTrue((Boolean) SharePreferenceUtil.get(guide, "NOT_IS_FIRST", false));

        LoadingActivity loading = host.reach(LoadingActivity.class, 5000);
        AppHost.waitUntil(10000, () -> loading.findViewById(R.id.loading_time).isShown());
        // The label still reads 3 seconds when the countdown first shows.
        assertEquals("跳过3S", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        assertNotNull(((ImageView) loading.findViewById(R.id.loading_image)).getDrawable());

        MainActivity main = host.reach(MainActivity.class, 10000);
        // The countdown page must finish itself once Main is reached.
        assertTrue(loading.isFinishing());
        // This waits for a home item loaded from the server. This `texts` also collects hidden
        // views.
        AppHost.waitUntil(10000, () -> texts(main.getWindow().getDecorView()).contains("民间借贷的利息上限是多少？"));
        assertEquals(0, main.mTabHost.getCurrentTab());
    }

    @Test
    public void laterLaunchSkipsTheCountdownOnTap() throws Exception {
        // Presetting the flag skips the guide, so `launch` returns the countdown page.
        SharePreferenceUtil.put(AppHost.app(), "NOT_IS_FIRST", true);
        Activity loading = host.launch();
        AppHost.waitUntil(10000, () -> loading.findViewById(R.id.loading_time).isShown());
        AppHost.click(loading, R.id.loading_time);
        assertTrue(loading.isFinishing());
        // The label is unchanged, so the tap ended the countdown before its first tick.
        assertEquals("跳过3S", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        // `getNextStartedActivity` hands back each started intent once.
        assertEquals(MainActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringTheCountdownOpensNothingLater() throws Exception {
        SharePreferenceUtil.put(AppHost.app(), "NOT_IS_FIRST", true);
        Activity loading = host.launch();
        AppHost.waitUntil(10000, () -> loading.findViewById(R.id.loading_time).isShown());
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(loading.isFinishing());
        // The wait runs 4 s, past the 3 s countdown. The 5000 ms limit leaves room for the
        // condition to turn true.
        long end = System.currentTimeMillis() + 4000;
        AppHost.waitUntil(5000, () -> System.currentTimeMillis() > end);
        // Null here means the countdown did not start Main after back was pressed.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void serverDownShowsTheMessageAndGoesOn() throws Exception {
        // The server is stopped before launch so that the start page's requests fail.
        server.stop();
        try {
            SharePreferenceUtil.put(AppHost.app(), "NOT_IS_FIRST", true);
            Activity loading = host.launch();
            // A generous limit is used because the failed connection takes time before the page
            // gives up.
            AppHost.waitUntil(20000, loading::isFinishing);
            assertTrue(texts(loading.getWindow().getDecorView()).contains("网络连接异常！"));
            // Only 1 s is allowed because the start has already happened.
            host.reach(MainActivity.class, 1000);
        } finally {
            server = BackendServer.start();
        }
    }

    @Test
    public void pushWhileLoggedInOpensMainThenThePage() throws Exception {
        SharePreferenceUtil.put(AppHost.app(), "NOT_IS_FIRST", true);
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        String page = "https://prod.contracts.example/contract/#/detail?orderId=1001";
        Intent intent = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        // The push `body` is JSON whose `custom` field is itself a JSON string holding type 2. The
        // escaped backslashes produce `\"` inside that string.
        intent.putExtra("body", "{\"body\":{\"url\":\"" + page + "\",\"custom\":\"{\\\"type\\\":2}\"}}");
        Activity loading = host.open(intent);
        AppHost.waitUntil(10000, () -> loading.findViewById(R.id.loading_time).isShown());
        AppHost.click(loading, R.id.loading_time);
        Intent web = shadowOf(AppHost.app()).getNextStartedActivity(); // the latest first
        // Main is returned second, so it was started before the web page.
        assertEquals(MainActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The push URL reaches `WebviewActivity` unchanged as `EXTRA_STRING`.
        assertEquals(page, web.getStringExtra("EXTRA_STRING"));
    }

    @Test
    public void pushWithoutACustomPartStartsAsUsual() throws Exception {
        SharePreferenceUtil.put(AppHost.app(), "NOT_IS_FIRST", true);
        Intent intent = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        // With no `custom` part, the start goes to Main as usual and no page is opened.
        host.open(intent.putExtra("body", "{\"body\":{\"url\":\"https://prod.contracts.example/news/#/detail?id=1\"}}"));
        host.reach(MainActivity.class, 10000);
    }

    @Test
    public void loggedOutRecordsAndContactsTabsAskForLoginAndEventsSwitchTabs() throws Exception {
        // No login is restored, so the user is logged out.
        MainActivity main = host.startMain();
        for (int tab : new int[]{1, 2}) {
            main.mTabHost.setCurrentTab(tab);
            // Selecting tab 1 or 2 bounces back to tab 0 and starts `LoginActivity`.
            AppHost.waitUntil(1000, () -> main.mTabHost.getCurrentTab() == 0);
            assertEquals(LoginActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        }
        // The posted events switch tabs: `MyInfoEvent` goes to tab 4 and `MainEvent` back to tab
        // 0.
        EventBus.getDefault().post(new MyInfoEvent());
        AppHost.waitUntil(1000, () -> main.mTabHost.getCurrentTab() == 4);
        EventBus.getDefault().post(new MainEvent());
        AppHost.waitUntil(1000, () -> main.mTabHost.getCurrentTab() == 0);
    }

    /**
     * Collects every `TextView`'s text depth first, including hidden and empty ones, unlike
     * `StatisticsTest.texts`.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
