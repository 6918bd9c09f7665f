/*
 * Drives MainActivity's home tab under Robolectric against the BackendServer that JobTest starts
 * fresh for each test. It checks what the home page shows when logged out and when logged in,
 * where each tap leads, and which pop-up a start brings up. Each login is set with
 * AppHost.restoreLogin before host.startMain, so the page loads as that user. Started screens are
 * read back one at a time by next, which also asserts that nothing else was queued. Dialogs are
 * matched through ShadowDialog.getLatestDialog by awaitDialog, which needs the earlier dialog to
 * tell a new one apart from it.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.ContractTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.FullScreenWebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Home tab: the home page, the new-user gift and the member pop-up, against the stand-in server. */
public class HomeTest extends JobTest {

    /** New users, no members: 周八 has the gift due, 吴九 has taken it. */
    private static final String ZHOU_BA = "{\"token\":\"seed-token-10006\",\"userId\":\"10006\",\"phone\":\"13800000006\",\"nickname\":\"周八\",\"perfect_information\":\"1\"}";
    private static final String WU_JIU = "{\"token\":\"seed-token-10007\",\"userId\":\"10007\",\"phone\":\"13800000007\",\"nickname\":\"吴九\",\"perfect_information\":\"1\"}";

    @Test
    public void homeLoggedOutShowsThePublicPartsAndBannersOpenTheirPages() throws Exception {
        MainActivity main = host.startMain();
        // The assertions below read all three of these views, so the wait covers the icons, the
        // articles and the banner adapter together.
        AppHost.waitUntil(5000, () -> ((ViewGroup) main.findViewById(R.id.ll_icons)).getChildCount() == 4
                && ((ViewGroup) main.findViewById(R.id.ll_article_list)).getChildCount() == 2
                && ((ViewPager) main.findViewById(R.id.banner_viewpager)).getAdapter() != null);
        // containsAll rather than equals, because texts collects every TextView under the icon
        // row, and the row may hold more labels than these four.
        assertTrue(texts(main.findViewById(R.id.ll_icons)).containsAll(Arrays.asList("借条", "月结", "代理", "合同模板")));
        assertTrue(texts(main.findViewById(R.id.ll_article_list)).contains("民间借贷的利息上限是多少？"));
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_partner)).getAdapter().getItemCount());
        // Logged out, the notice line stays GONE; the logged-in test waits for it to be shown.
        assertEquals(View.GONE, main.findViewById(R.id.tv_notice).getVisibility());

        ViewPager banner = main.findViewById(R.id.banner_viewpager);
        // A set makes the check ignore the order in which the pages are clicked and any page that
        // is laid out twice.
        Set<String> opened = new HashSet<>();
        // Loops over the ViewPager's attached child views, that is the pages it has laid out, not
        // over its adapter's count.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            // next fails unless each click starts exactly one WebviewActivity.
            opened.add(next(WebviewActivity.class).getStringExtra("EXTRA_STRING"));
        }
        assertEquals(new HashSet<>(Arrays.asList("https://prod.contracts.example/member/#/recharge?",
                "https://prod.contracts.example/news/#/detail?id=2")), opened);

        // a function button or the numbers ask a logged-out user to log in; an article opens without login
        ((ViewGroup) main.findViewById(R.id.ll_icons)).getChildAt(0).performClick();
        // next also asserts that the tap queued only the login screen.
        next(LoginActivity.class);
        AppHost.click(main, R.id.ll_money);
        next(LoginActivity.class);
        ((ViewGroup) main.findViewById(R.id.ll_article_list)).getChildAt(0).performClick();
        assertEquals("https://prod.contracts.example/news/#/detail?id=1", next(WebviewActivity.class).getStringExtra("EXTRA_STRING"));
    }

    @Test
    public void homeLoggedInShowsMyNumbersNoticeAndProjectsAndButtonsOpenTheirScreens() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        MainActivity main = host.startMain();
        ListView projects = main.findViewById(R.id.lv_project);
        AppHost.waitUntil(5000, () -> projects.getChildCount() > 0 && main.findViewById(R.id.tv_notice).isShown());
        assertEquals("李四向您发起了《李四借给张三的周转借款》，请及时签署。", ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_message_dot).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lv_none_message).getVisibility());
        // The income text must be digits with two decimals, for example "1200.00".
        assertTrue(((TextView) main.findViewById(R.id.tv_money_in)).getText().toString().matches("\\d+\\.\\d\\d"));
        assertTrue(((TextView) main.findViewById(R.id.tv_text_agency)).getText().toString().endsWith("份进行中"));

        ViewGroup icons = main.findViewById(R.id.ll_icons);
        // Logged in, the first icon opens the create-contract page instead of the login screen.
        icons.getChildAt(0).performClick();
        assertEquals("https://prod.contracts.example/contract/#/create?type=linqian", next(WebviewActivity.class).getStringExtra("EXTRA_STRING"));
        // The fourth icon opens a native screen rather than a web page.
        icons.getChildAt(3).performClick();
        next(ContractTemplateActivity.class);

        projects.getChildAt(0).performClick();
        // The project URL depends on the seed data, so only its scheme prefix is checked.
        assertTrue(next(WebviewActivity.class).getStringExtra("EXTRA_STRING").startsWith("http"));
    }

    @Test
    public void newUserGiftIsOfferedUntilTakenAndThenNotAgain() throws Exception {
        AppHost.restoreLogin(ZHOU_BA);
        host.startMain();
        // Passing null accepts any dialog that is showing.
        Dialog gift = awaitDialog(null);
        assertEquals("新人礼包", text(gift, R.id.tv_title));
        assertTrue(text(gift, R.id.tv_content).startsWith("新人礼包："));
        // Cancelling leaves the gift untaken, so the next start offers it again.
        gift.findViewById(R.id.tv_cancel).performClick();

        // later: offered again, taken
        MainActivity main = host.startMain();
        // Passing gift keeps the dialog from the first start from being taken for the new one.
        Dialog again = awaitDialog(gift);
        assertEquals("新人礼包", text(again, R.id.tv_title));
        again.findViewById(R.id.tv_sure).performClick();
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(main).contains("领取成功"));

        // next start: no gift any more; 周八 is no member, so the member pop-up comes instead
        host.startMain();
        Dialog after = awaitDialog(again);
        assertEquals("会员提醒", text(after, R.id.tv_title));
    }

    @Test
    public void memberPopUpShowsOnceForNonMembersOnlyAndOpensRecharge() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);  // a member who took the gift: nothing pops up
        host.startMain();
        // settle has no condition to wait for, because this check is that nothing appears.
        settle();
        // A null latest dialog means no dialog has been shown in this test so far.
        assertSame(null, ShadowDialog.getLatestDialog());

        AppHost.restoreLogin(WU_JIU);
        host.startMain();
        Dialog pop = awaitDialog(null);
        assertEquals("会员提醒", text(pop, R.id.tv_title));
        pop.findViewById(R.id.tv_sure).performClick();
        // Confirming the member pop-up opens the recharge page in the full-screen web view.
        assertEquals(Constants.RECHARGE_URL, next(FullScreenWebviewActivity.class).getStringExtra("EXTRA_STRING"));

        host.startMain();
        settle();
        // The latest dialog is still the earlier pop-up, so the third start showed no new one.
        assertSame(pop, ShadowDialog.getLatestDialog());
    }

    /** Waits for a dialog shown after the given one. */
    private static Dialog awaitDialog(Dialog before) {
        // All three conditions are needed: a dialog exists, it is not the earlier one, and it is
        // showing.
        AppHost.waitUntil(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(before, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the home page's calls answer. */
    private static void settle() throws InterruptedException {
        Thread.sleep(1500);
        AppHost.waitUntil(1000, () -> true);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next activity from the application shadow's queue and checks its class. If nothing
     * was started, intent is null and getComponent throws.
     */
    private static Intent next(Class<? extends Activity> cls) {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The queue must then be empty, so each tap counts as starting exactly one screen.
        assertFalse(shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        return intent;
    }

    /**
     * Depth-first collection of the text of every TextView under view, including empty and hidden
     * ones.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> l = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            l.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                l.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return l;
    }
}
