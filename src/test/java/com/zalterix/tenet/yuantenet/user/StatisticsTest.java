/*
 * Tests `ClassifiedStatisticActivity` by reaching it from the home cards or from a web page's
 * menu. Its five tab fragments are then read and tapped by their shown texts. `stats` holds the
 * open screen, so `openFromHome` (or the quick-menu test) must run before `show`, `fragment` or
 * `await`. The static helpers walk only the visible part of a view tree: `texts` lists texts,
 * `find` locates one, and `clickText` taps it and drains the main looper. Changes are observed by
 * polling `AppHost.waitUntil` for the server's reply. `texts` and `clickText` are package-visible
 * so other tests reuse them.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.ui.ClassifiedStatisticActivity;
import com.zalterix.tenet.yuantenet.user.ui.ContractTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Classified statistics: the five tabs of ClassifiedStatisticActivity against the stand-in's seed contracts of 张三. */
public class StatisticsTest extends JobTest {

    /**
     * This login is for a user with no contracts and has the same JSON shape as
     * `AppHost.ZHANG_SAN`. The empty-view test restores it.
     */
    private static final String ZHAO_LIU = "{\"token\":\"seed-token-10004\",\"userId\":\"10004\",\"phone\":\"13800000004\",\"nickname\":\"赵六\",\"perfect_information\":\"1\"}";

    /**
     * `show`, `fragment` and `await` dereference this field, so calling them before it is set
     * throws a `NullPointerException`.
     */
    private ClassifiedStatisticActivity stats;

    /** The quick menu (top-right dots of a web page) → 分类统计 opens the statistics on the first tab, which lists 张三's loans. */
    @Test
    public void quickMenuOpensStatisticsOnTheLoansTab() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        host.startMain();
        WebviewActivity web = (WebviewActivity) host.open(new android.content.Intent(AppHost.app(), WebviewActivity.class)
                .putExtra("EXTRA_STRING", Constants.H5_URL + "contract/#/detail?orderId=1001"));
        AppHost.click(web, R.id.webView_rl_points);
        // Assumes the menu opened by the dots is the first fragment of the web page's manager.
        View menu = ((androidx.fragment.app.DialogFragment) web.getSupportFragmentManager().getFragments().get(0)).getView();
        menu.findViewById(R.id.ll_classify).performClick();
        stats = host.reach(ClassifiedStatisticActivity.class, 5000);
        // Opening the statistics finishes the web page.
        assertTrue(web.isFinishing());
        assertEquals(0, ((ViewPager) stats.findViewById(R.id.viewpager)).getCurrentItem());
        View tab = await(0, "张三借给李四的借款合同");
        assertEquals("¥ 50000.00", ((TextView) tab.findViewById(R.id.tv_money)).getText().toString());

        // loading a next page (there is none) keeps the rows and the card
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) fragment(0)).onLoadMore(tab.findViewById(R.id.refreshLayout));
        Thread.sleep(1000);
        AppHost.waitUntil(1000, () -> true);
        // A count of 1 shows that the empty next page neither appended a duplicate row nor cleared
        // the list.
        assertEquals(1, java.util.Collections.frequency(texts(tab), "张三借给李四的借款合同"));
        assertTrue(tab.findViewById(R.id.rl_top_message).isShown());
    }

    /** 临欠合同: each tag asks getLoansList with its searchType; the card shows its label, picture and total; rows carry their buttons. */
    @Test
    public void loanTagsFilterRowsWithTotalPictureAndButtons() throws Exception {
        // The card id picks the start tab: `ll_money` opens tab 0, `ll_agency` tab 2 and
        // `ll_other` tab 3.
        openFromHome(AppHost.ZHANG_SAN, R.id.ll_money, 0);
        View tab = await(0, "张三借给李四的借款合同");
        assertCard(tab, "借出总额", "¥ 50000.00", R.mipmap.cs_pic_wdq);
        List<String> texts = texts(tab);
        // Rows carry their action buttons as texts.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("申请收款", "申请完结", "提取证据")));

        // `clickText` drains the main looper after the tap, so the new request has been sent.
        // `await` then polls for its reply.
        clickText(tab, "借出逾期");
        await(0, "张三借给王五的借款合同");
        assertCard(tab, "借出总额", "¥ 20000.00", R.mipmap.cs_pic_yq);
        // The previous tag's rows are replaced, not kept.
        assertFalse(texts(tab).contains("张三借给李四的借款合同"));

        clickText(tab, "待还款未到期");
        await(0, "李四借给张三的借款合同");
        assertCard(tab, "待还款总额", "¥ 8000.00", R.mipmap.cs_pic_wdq);

        // 待还款逾期: 王五 asked to finish; approving it (two confirmations) empties the list and shows the empty view
        clickText(tab, "待还款逾期");
        await(0, "王五借给张三的借款合同");
        assertCard(tab, "待还款总额", "¥ 3000.00", R.mipmap.cs_pic_yq);
        clickText(tab, "批准完结");
        // Each call reads the latest dialog. The first confirmation opens a second dialog, which
        // the next line confirms.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // With its only row approved, the tag's list is empty and the empty view shows.
        AppHost.waitUntil(5000, () -> tab.findViewById(R.id.lv_none_message).isShown());
        assertFalse(texts(tab).contains("王五借给张三的借款合同"));
    }

    /** 月结合同: the tags ask getMonthlyList; 添加应收 adds an amount, refreshes that row's buttons, and the total grows. */
    @Test
    public void monthlyTagsAndAddingAnAmountReceived() throws Exception {
        openFromHome(AppHost.ZHANG_SAN, R.id.ll_money, 0);
        View tab = await(1, "办公用品月结合同");
        assertCard(tab, "借出总额", "¥ 12000.00", R.mipmap.cs_pic_wdq);

        clickText(tab, "添加应收");
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_amount)).setText("0");
        add.findViewById(R.id.tv_sure).performClick();
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(stats).contains("请输入正确的金额"));
        assertTrue(add.isShowing());

        ((EditText) add.findViewById(R.id.et_amount)).setText("3000");
        add.findViewById(R.id.tv_sure).performClick();
        AppHost.waitUntil(5000, () -> !add.isShowing());
        // The row's buttons are rebuilt after the save, so the wait is for its button to reappear.
        AppHost.waitUntil(5000, () -> texts(tab).contains("添加应收"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        AppHost.waitUntil(5000, () -> texts(tab).contains("15000.00"));
        assertCard(tab, "借出总额", "¥ 15000.00", R.mipmap.cs_pic_wdq);

        clickText(tab, "待还款逾期");
        await(1, "原材料采购月结合同");
        assertCard(tab, "待还款总额", "¥ 36000.00", R.mipmap.cs_pic_yq);
    }

    /** A row of five (李四's overdue monthly contract): the row shows the first three, "更多" the last two, which act. */
    @Test
    public void aMonthlyRowOfFiveShowsTheFirstThreeAndTheLastTwoUnderMore() throws Exception {
        openFromHome(ContractsTest.LI_SI, R.id.ll_money, 0);
        // `show` is used instead of `await` because this user's row appears only under the overdue
        // tag.
        View tab = show(1);
        clickText(tab, "借出逾期");
        AppHost.waitUntil(5000, () -> texts(tab).contains("原材料采购月结合同"));
        // The five actions are split: the row holds the first three in order, and `more` gives the
        // remaining two.
        assertEquals(java.util.Arrays.asList("添加应收", "申请收款", "申请完结"), texts(tab.findViewById(R.id.rv_button)));
        assertEquals(java.util.Arrays.asList("发起诉讼", "提取证据"), ContractsTest.more(tab));
        clickText(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "提取证据");
        android.content.Intent evidence = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WitnessExtractActiviity.class.getName(), evidence.getComponent().getClassName());
        // Evidence extraction receives the contract id as `EXTRA_STRING`.
        assertEquals("2002", evidence.getStringExtra("EXTRA_STRING"));
    }

    /** 代理合同 (home card 代理): task progress per row; editing the done amount is refused above the total and saved within it. */
    @Test
    public void agencyProgressAndEditingTheDoneAmount() throws Exception {
        openFromHome(AppHost.ZHANG_SAN, R.id.ll_agency, 2);
        View tab = await(2, "渠道销售代理合同");
        List<String> texts = texts(tab);
        // Amounts read in 万元: 40 done out of 100.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("区域推广代理合同", "已完成任务总量：40万元", "任务总量：100万元")));

        clickText(tab, "渠道销售代理合同");
        assertEquals(WebviewActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());

        // This takes the first edit button in the tab, which belongs to the first row.
        tab.findViewById(R.id.dialog_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText done = edit.findViewById(R.id.et_done);
        assertEquals("40", done.getText().toString());
        // 120 exceeds the total of 100, so saving is refused and the dialog stays open.
        done.setText("120");
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(edit.isShowing());
        done.setText("60");
        // The percentage follows the typed value: 60 of 100 gives 60%.
        assertEquals("完成进度：60%", ((TextView) edit.findViewById(R.id.tv_percent)).getText().toString());
        edit.findViewById(R.id.tv_sure).performClick();
        // Right after saving, the row reads 60.0万元, while the reload on the next lines reads 60万元.
        // The local update and the server's row therefore format the number differently.
        AppHost.waitUntil(5000, () -> texts(tab).contains("已完成任务总量：60.0万元"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        AppHost.waitUntil(5000, () -> texts(tab).contains("已完成任务总量：60万元"));
    }

    /**
     * 合同模板 (home card 其他) lists template-based contracts; 诉讼中 (home card 诉讼) lists contracts in litigation.
     * 完结 there asks to rate the lawyer only when one took part.
     */
    @Test
    public void templateBasedAndInLitigationTabs() throws Exception {
        // 张三 entrusts 1002 to a lawsuit: in litigation, no lawyer yet
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        // This entrusts contract 1002 to a lawsuit first, so it shows on the 诉讼中 tab without a
        // lawyer.
        android.app.Activity lawsuit = host.open(new android.content.Intent(AppHost.app(), LawsuitsActivity.class).putExtra("EXTRA_STRING", "1002"));
        AppHost.waitUntil(5000, () -> lawsuit.findViewById(R.id.tv_sure).isShown());
        AppHost.click(lawsuit, R.id.tv_sure);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The flow is done once a dialog titled 诉讼委托 is showing.
        AppHost.waitUntil(5000, () -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("诉讼委托"));

        openFromHome(AppHost.ZHANG_SAN, R.id.ll_other, 3);
        View other = await(3, "房屋租赁合同");
        // Only template-based contracts appear on tab 3.
        assertFalse(texts(other).contains("三方担保服务合同"));

        View inCase = await(4, "区域推广代理合同");
        List<String> texts = texts(inCase);
        assertTrue(texts.toString(), texts.contains("诉讼进行中"));
        assertFalse(texts.contains("渠道销售代理合同"));

        AppHost.waitUntil(5000, () -> texts(inCase).contains("张三借给王五的借款合同"));
        // Drains earlier started intents so that the null check below sees only what 完结 starts.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
        }
        // `row` keeps the tap inside one row, since every row has its own 完结.
        clickText(row(inCase, "张三借给王五的借款合同"), "完结");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil(5000, () -> !texts(inCase).contains("张三借给王五的借款合同"));
        // With no lawyer involved, finishing starts no rating screen.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        clickText(row(inCase, "区域推广代理合同"), "完结");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil(5000, () -> !texts(inCase).contains("区域推广代理合同"));
        // With a lawyer, `ResultActivity` gets the lawyer id 20001 and the contract id 3002.
        android.content.Intent rate = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("20001", rate.getStringExtra("EXTRA_STRING"));
        assertEquals("3002", rate.getStringExtra("EXTRA_STRING2"));
    }

    /** The list row under root that shows this text. */
    private static View row(View root, String text) {
        // Assumes the text is shown inside a `RecyclerView`. A missing text gives a null `view`,
        // and `getParent` on null throws.
        View view = find(root, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A user without contracts sees each tab's empty view; its button opens the "发起" chooser. */
    @Test
    public void everyTabShowsItsEmptyViewWithTheLaunchButton() throws Exception {
        openFromHome(ZHAO_LIU, R.id.ll_money, 0);
        // Tabs 0 to 4 each show the empty view with the launch button.
        for (int i = 0; i < 5; i++) {
            View tab = show(i);
            AppHost.waitUntil(5000, () -> tab.findViewById(R.id.lv_none_message).isShown());
            assertTrue(texts(tab).contains("发起合同"));
        }
        View tab = show(4);
        tab.findViewById(R.id.dialog_message_sure).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof NewLaunchDialog && chooser.isShowing());
        // In the chooser, `ll_other` leads to `ContractTemplateActivity`.
        chooser.findViewById(R.id.ll_other).performClick();
        assertEquals(ContractTemplateActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Restores the login, opens Main, taps the card and checks which tab the statistics open on.
     */
    private void openFromHome(String login, int card, int expectedTab) throws Exception {
        AppHost.restoreLogin(login);
        MainActivity main = host.startMain();
        AppHost.click(main, card);
        stats = host.reach(ClassifiedStatisticActivity.class, 5000);
        assertEquals(expectedTab, ((ViewPager) stats.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** Shows tab i by tapping its title and returns its fragment's view. */
    private View show(int i) {
        // The titles follow the pager order. An `i` outside 0 to 4 throws
        // `ArrayIndexOutOfBoundsException`.
        clickText(stats.findViewById(R.id.stl), new String[]{"临欠合同", "月结合同", "代理合同", "合同模板", "诉讼中"}[i]);
        return fragment(i).getView();
    }

    private Fragment fragment(int i) {
        return ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) stats.findViewById(R.id.viewpager)).getAdapter()).getItem(i);
    }

    private View await(int i, String text) {
        View tab = show(i);
        // Returns the tab view once the text shows, or after the 5 s limit.
        AppHost.waitUntil(5000, () -> texts(tab).contains(text));
        return tab;
    }

    private static void assertCard(View tab, String label, String money, int picture) {
        assertTrue(tab.findViewById(R.id.rl_top_message).isShown());
        assertEquals(label, ((TextView) tab.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(money, ((TextView) tab.findViewById(R.id.tv_money)).getText().toString());
        // The shadow reports which resource the drawable was created from, so the tag's picture is
        // checked by id.
        assertEquals(picture, shadowOf(((ImageView) tab.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
    }

    /** The texts of the shown views under root, scrolled into view or not. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and texts are trimmed before they are compared.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the shown text under root (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            // The failure names the text and lists what is visible under root.
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs to the nearest ancestor with a click listener. If none has one, the click lands
        // on the topmost `View` reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Work posted by the click runs before this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches are exact after trimming, and the search is depth first, so the first visible
        // match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
