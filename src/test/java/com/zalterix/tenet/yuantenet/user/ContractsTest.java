/*
 * Robolectric tests that drive the contract lists end to end against a local backend, with the
 * host field opening and following activities and the server field serving requests. Each test
 * restores a saved login, reaches a screen, taps rows, buttons and dialog confirms, then waits on
 * the main looper until the expected texts appear or leave. Results are checked through the
 * started intents that the app queues, the latest dialog or pop-up, and by reopening a list to
 * confirm the backend kept a change. The tall screen qualifier keeps long lists laid out, so rows
 * far down can still be found by their text.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.ui.AfteriSignedActivity;
import com.zalterix.tenet.yuantenet.user.ui.ContractTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawyerDetailActivity;
import com.zalterix.tenet.yuantenet.user.ui.LegalLettersActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.MyDraftsActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.TheNewLaunchActivity;
import com.zalterix.tenet.yuantenet.user.ui.ToBeSignedActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;


/** My contracts: the lists from the My tab, the home list, the status buttons, lawsuits and evidence. */
@Config(qualifiers = "w400dp-h4000dp")
public class ContractsTest extends JobTest {

    /**
     * A second user's saved login, in the same shape as AppHost.ZHANG_SAN.
     */
    static final String LI_SI = "{\"token\":\"seed-token-10002\",\"userId\":\"10002\",\"phone\":\"13800000002\",\"nickname\":\"李四\",\"perfect_information\":\"1\"}";
    /**
     * A third user's login; unlike the other two its perfect_information is "0".
     */
    static final String WANG_WU = "{\"token\":\"seed-token-10003\",\"userId\":\"10003\",\"phone\":\"13800000003\",\"nickname\":\"王五\",\"perfect_information\":\"0\"}";

    // ------------------------------------------------------------------ the lists

    @Test
    public void newLaunchesPauseAndCloseMoveTheRowsToTheDrafts() throws Exception {
        // The list is reached through the web page's bridge call, not from a menu; see
        // newLaunches.
        TheNewLaunchActivity list = newLaunches(AppHost.ZHANG_SAN);
        waitFor(list, "三方担保服务合同");
        assertTrue(texts(list).contains("物流服务月结合同"));
        assertTrue(texts(list).contains("张三借给李四的借款合同"));

        // Pausing and closing both ask for confirmation, and both rows must then show up in the
        // drafts, as the last lines check.
        row(list, "三方担保服务合同").findViewById(R.id.tv_shelve).performClick();
        sure();
        waitGone(list, "三方担保服务合同");
        row(list, "物流服务月结合同").findViewById(R.id.iv_del).performClick();
        sure();
        waitGone(list, "物流服务月结合同");
        assertTrue(texts(list).contains("张三借给李四的借款合同"));

        // A fresh drafts page reads from the backend, so this proves the moves were saved and not
        // only removed from the view.
        Activity drafts = host.open(new Intent(AppHost.app(), MyDraftsActivity.class));
        waitFor(drafts, "三方担保服务合同");
        assertTrue(texts(drafts).contains("物流服务月结合同"));
    }

    /** The lower row's pause or close is confirmed after the upper row has left: that row goes, not its neighbour. */
    @Test
    public void newLaunchesPauseTheRightRowAfterAnEarlierRowLeft() throws Exception {
        // The two tests swap which button acts on the upper row and which on the lower, so both
        // orders of pause and close are covered.
        afterAnEarlierRowLeft(R.id.iv_del, R.id.tv_shelve);
    }

    @Test
    public void newLaunchesCloseTheRightRowAfterAnEarlierRowLeft() throws Exception {
        afterAnEarlierRowLeft(R.id.tv_shelve, R.id.iv_del);
    }

    /**
     * The lower row's dialog is opened while the upper row is still listed and confirmed only
     * after that row has left, so the lower row's place in the list has shifted between opening
     * and confirming its dialog.
     */
    private void afterAnEarlierRowLeft(int upper, int lower) throws Exception {
        TheNewLaunchActivity list = newLaunches(AppHost.ZHANG_SAN);
        waitFor(list, "三方担保服务合同");
        row(list, "三方担保服务合同").findViewById(upper).performClick();
        // Unlike sure(), no looper idle follows, so the upper row is still on screen when the
        // lower row's button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        row(list, "物流服务月结合同").findViewById(lower).performClick();
        // Kept now because a later dialog would replace it as the latest one.
        Dialog second = ShadowDialog.getLatestDialog();
        // Confirming second only after this wait is the point of the test; confirming earlier
        // would not shift the rows.
        waitGone(list, "三方担保服务合同");
        second.findViewById(R.id.tv_sure).performClick();
        waitGone(list, "物流服务月结合同");
        assertTrue(texts(list).contains("张三借给李四的借款合同"));
    }

    @Test
    public void newLaunchesShowTheEmptyViewWhenTheLastRowCloses() throws Exception {
        // The second user has a single new launch, so closing it leaves the list empty.
        TheNewLaunchActivity list = newLaunches(LI_SI);
        waitFor(list, "李四借给张三的周转借款");
        row(list, "李四借给张三的周转借款").findViewById(R.id.iv_del).performClick();
        sure();
        // lvNoneMessage is the activity's own field, the same view other tests find by
        // R.id.lv_none_message.
        AppHost.waitUntil(5000, () -> list.lvNoneMessage.isShown());
    }

    @Test
    public void awaitingTheOtherSideListsMyContractsAndARowOpensItsPage() throws Exception {
        // Entry R.id.ll_opposite_sign on the My tab leads to ToBeSignedActivity.
        ToBeSignedActivity list = fromMyTab(AppHost.ZHANG_SAN, R.id.ll_opposite_sign, ToBeSignedActivity.class);
        waitFor(list, "三方担保服务合同");
        assertTrue(texts(list).contains("等待李四签署"));
        assertTrue(texts(list).contains("等待王五签署"));
        // That contract is listed under "awaiting me" (the next test), so it must not appear here
        // too.
        assertFalse(texts(list).contains("李四借给张三的周转借款"));
        // Tapping the title climbs to the row's click handler; the page it starts must carry order
        // 4002 in its URL.
        tap(row(list, "三方担保服务合同"), "三方担保服务合同");
        assertStarted(WebviewActivity.class, "EXTRA_STRING", "contract/#/detail?orderId=4002");
    }

    @Test
    public void awaitingMePausesARow() throws Exception {
        // Entry R.id.ll_need_sign leads to AfteriSignedActivity.
        AfteriSignedActivity list = fromMyTab(AppHost.ZHANG_SAN, R.id.ll_need_sign, AfteriSignedActivity.class);
        waitFor(list, "李四借给张三的周转借款");
        row(list, "李四借给张三的周转借款").findViewById(R.id.tv_shelve).performClick();
        sure();
        waitGone(list, "李四借给张三的周转借款");
        // Reopening shows the empty view, so the pause was kept by the backend and the user had
        // only this row awaiting them.
        Activity again = host.open(new Intent(AppHost.app(), AfteriSignedActivity.class));
        AppHost.waitUntil(5000, () -> again.findViewById(R.id.lv_none_message).isShown());
    }

    @Test
    public void draftsFromTheMyTabEditAndDelete() throws Exception {
        // The first user has exactly one draft, so deleting it leaves the empty view.
        MyDraftsActivity drafts = fromMyTab(AppHost.ZHANG_SAN, R.id.ll_drafts, MyDraftsActivity.class);
        String title = "张三借给赵六的借款合同（草稿）";
        waitFor(drafts, title);
        row(drafts, title).findViewById(R.id.tv_edit).performClick();
        // Edit starts a web page for draft 1006; assertStarted takes that intent off the queue so
        // the delete below is checked alone.
        assertStarted(WebviewActivity.class, "EXTRA_STRING", "orderId=1006");

        // The drafts page stays in front, since the started web page is only queued and never
        // opened.
        row(drafts, title).findViewById(R.id.tv_delete).performClick();
        assertEquals("删除合同", dialogText(R.id.tv_title));
        sure();
        AppHost.waitUntil(5000, () -> drafts.findViewById(R.id.lv_none_message).isShown());
        assertFalse(texts(drafts).contains(title));
        // A second, fresh page confirms the backend no longer returns the draft.
        Activity again = host.open(new Intent(AppHost.app(), MyDraftsActivity.class));
        AppHost.waitUntil(5000, () -> again.findViewById(R.id.lv_none_message).isShown());
    }

    @Test
    public void legalLettersShowProgressOverdueAndTheirButtons() throws Exception {
        // Entry R.id.ll_legal_letters leads to LegalLettersActivity.
        LegalLettersActivity list = fromMyTab(AppHost.ZHANG_SAN, R.id.ll_legal_letters, LegalLettersActivity.class);
        waitFor(list, "张三借给王五的借款合同");
        View overdue = row(list, "张三借给王五的借款合同");
        assertTrue(overdue.findViewById(R.id.ll_overdue_amount).isShown());
        // The overdue amount is shown with two decimals.
        assertEquals("20100.00", ((TextView) overdue.findViewById(R.id.tv_overdue_amount)).getText().toString());
        assertTrue(texts(list).contains("区域推广代理合同"));
        assertFalse(texts(list).contains("张三借给李四的借款合同"));

        // only the buttons this list acts on: four at most, so no "more" pop-up
        assertEquals(asList("申请完结", "发律师函", "发起诉讼"), texts(overdue.findViewById(R.id.rv_button)));
        // Three buttons fit in the row, so the more control stays hidden.
        assertFalse(overdue.findViewById(R.id.tv_more).isShown());

        tap(overdue, "发律师函");
        waitDialog("发起律师函");
        sure();
    }

    @Test
    public void aListWhoseRequestFailedBringsThatPageAtTheNextLoadMore() throws Exception {
        // One login serves both lists in the loop.
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        Object[][] lists = {{ToBeSignedActivity.class, "三方担保服务合同"}, {LegalLettersActivity.class, "张三借给王五的借款合同"}};
        for (Object[] l : lists) {
            // With the backend down, the list's first request fails and it shows its empty view.
            server.stop();
            Activity list = host.open(new Intent(AppHost.app(), (Class<?>) l[0]));
            // Twenty seconds here, against five elsewhere, for the failed request to end.
            AppHost.waitUntil(20000, () -> list.findViewById(R.id.lv_none_message).isShown());
            // The new server replaces the field, so the rest of the test talks to the running one.
            server = BackendServer.start();
            ((OnLoadMoreListener) list).onLoadMore(list.findViewById(R.id.refreshLayout));
            // The activity itself is cast to OnLoadMoreListener; calling onLoadMore must fetch the
            // page that failed, so its first row now appears.
            waitFor(list, (String) l[1]);
        }
    }

    // ------------------------------------------------------------------ the home list

    @Test
    public void homeListsOngoingContractsWithTheirButtons() throws Exception {
        // main() restores the login and goes through the start page to MainActivity.
        MainActivity main = main(AppHost.ZHANG_SAN);
        waitFor(main, "张三借给李四的借款合同");
        View loan = row(main, "张三借给李四的借款合同");
        assertEquals(asList("申请收款", "申请完结", "提取证据"), texts(loan.findViewById(R.id.rv_button)));
        assertFalse(loan.findViewById(R.id.tv_more).isShown());
        // five buttons: the home list's "more" pop-up takes the first two, the row the other three
        View overdue = row(main, "张三借给王五的借款合同");
        // This row has five buttons: three in the row, two in the pop-up.
        assertEquals(asList("申请收款", "申请完结", "发律师函"), texts(overdue.findViewById(R.id.rv_button)));
        // more() opens the row's pop-up, which stays the latest pop-up used below.
        assertEquals(asList("发起诉讼", "提取证据"), more(overdue));
        for (String title : new String[]{"房屋租赁合同", "办公用品月结合同", "渠道销售代理合同", "区域推广代理合同", "王五借给张三的借款合同"}) {
            assertTrue(title, texts(main).contains(title));
        }
        // That contract is still awaiting signature and appears in the to-be-signed list instead.
        assertFalse(texts(main).contains("三方担保服务合同"));

        // The pop-up opened by more() above is still the latest one, so its evidence entry is
        // tapped here.
        tap(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "提取证据");
        // The evidence page gets order 1002, the overdue row's order.
        assertStarted(WitnessExtractActiviity.class, "EXTRA_STRING", "1002");

        tap(loan, "张三借给李四的借款合同");
        assertStarted(WebviewActivity.class, "EXTRA_STRING", "detail?orderId=1001");
        // a button the page handles (redirect_type 2) opens its page
        tap(row(main, "原材料采购月结合同"), "处理逾期");
        // The web page for a redirect_type 2 button gets the overdue URL for order 2002.
        assertStarted(WebviewActivity.class, "EXTRA_STRING", "overdue?orderId=2002");
    }

    // ------------------------------------------------------------------ the status buttons

    @Test
    public void applyForMoneyApplyToFinishThenRemindTheOtherSide() throws Exception {
        // Each status button opens a titled dialog; waitDialog checks the title before sure()
        // confirms it.
        MainActivity main = main(AppHost.ZHANG_SAN);
        waitFor(main, "张三借给李四的借款合同");
        tap(row(main, "张三借给李四的借款合同"), "申请收款");
        waitDialog("申请收款");
        sure();
        tap(row(main, "张三借给李四的借款合同"), "申请完结");
        waitDialog("完结申请");
        sure();

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The row keeps its old buttons until the list reloads, so the wait follows autoRefresh
        // and looks for the remind button.
        AppHost.waitUntil(5000, () -> texts(row(main, "张三借给李四的借款合同")).contains("提醒对方确认"));
        tap(row(main, "张三借给李四的借款合同"), "提醒对方确认");
        // The success text is searched in the activity's own window.
        waitFor(main, "提醒成功");
    }

    @Test
    public void approveFinishingAndFinishingWithALawyerRemoveTheRows() throws Exception {
        // Approving shows two dialogs in turn, a risk warning then the approval, each confirmed.
        MainActivity main = main(AppHost.ZHANG_SAN);
        waitFor(main, "王五借给张三的借款合同");
        tap(row(main, "王五借给张三的借款合同"), "批准完结");
        waitDialog("风险提示");
        sure();
        waitDialog("完结审批");
        sure();
        waitGone(main, "王五借给张三的借款合同");

        // Finishing with a lawyer needs only the risk warning, then opens the rating page.
        tap(row(main, "区域推广代理合同"), "完结");
        waitDialog("风险提示");
        sure();
        waitGone(main, "区域推广代理合同");
        // The rating page gets lawyer 20001, the same id the lawsuit page opens, and order 3002 in
        // EXTRA_STRING2.
        Intent rate = assertStarted(ResultActivity.class, "EXTRA_STRING", "20001");
        assertEquals("3002", rate.getStringExtra("EXTRA_STRING2"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // After reloading from the backend, the other rows come back but the two finished ones do
        // not.
        waitFor(main, "张三借给李四的借款合同");
        assertFalse(texts(main).contains("王五借给张三的借款合同"));
        assertFalse(texts(main).contains("区域推广代理合同"));
    }

    @Test
    public void addAnAmountReceivedRefreshesTheRow() throws Exception {
        // The add dialog rejects an amount of 0 before any request, then accepts 500.
        MainActivity main = main(AppHost.ZHANG_SAN);
        waitFor(main, "办公用品月结合同");
        tap(row(main, "办公用品月结合同"), "添加应收");
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_amount)).setText("0");
        add.findViewById(R.id.tv_sure).performClick();
        // The rejection text appears in the activity's window while the dialog stays open.
        waitFor(main, "请输入正确的金额");
        ((EditText) add.findViewById(R.id.et_amount)).setText("500");
        add.findViewById(R.id.tv_sure).performClick();
        // The dialog must close and the row show 12500.00 once the list has been refreshed.
        AppHost.waitUntil(5000, () -> !add.isShowing()
                && texts(row(main, "办公用品月结合同")).contains("12500.00"));
    }

    @Test
    public void editTheDoneAmountOfAnAgencyContractAfterALawyersLetter() throws Exception {
        // Sending a lawyer's letter moves this agency contract into the legal letters list.
        MainActivity main = main(AppHost.ZHANG_SAN);
        waitFor(main, "渠道销售代理合同");
        tap(row(main, "渠道销售代理合同"), "发律师函");
        waitDialog("发起律师函");
        sure();

        // open() also sets host.current, which the next line reads.
        host.open(new Intent(AppHost.app(), LegalLettersActivity.class));
        Activity list = host.current;
        waitFor(list, "渠道销售代理合同");
        row(list, "渠道销售代理合同").findViewById(R.id.dialog_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_done)).setText("60");
        edit.findViewById(R.id.tv_sure).performClick();
        // The row updated in place shows 60.0; a list reloaded from the backend shows 60, as the
        // last line checks.
        AppHost.waitUntil(5000, () -> texts(row(list, "渠道销售代理合同")).contains("已完成任务总量：60.0万元"));

        Activity again = host.open(new Intent(AppHost.app(), LegalLettersActivity.class));
        waitFor(again, "已完成任务总量：60万元");
    }

    // ------------------------------------------------------------------ lawsuits, evidence and new contracts

    @Test
    public void lawsuitEntrustsTheOrderAndLeavesItsFeeUnpaid() throws Exception {
        // The lawsuit entry sits in the row's more pop-up, not among its own buttons.
        MainActivity main = main(AppHost.ZHANG_SAN);
        waitFor(main, "张三借给王五的借款合同");
        // The returned entries are unused; the call only opens the pop-up.
        more(row(main, "张三借给王五的借款合同"));
        tap(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "发起诉讼");
        // reach() opens the lawsuit page that the pop-up's tap queued.
        LawsuitsActivity lawsuit = host.reach(LawsuitsActivity.class, 5000);
        waitFor(lawsuit, "诉讼服务费：¥1800.00");
        waitFor(lawsuit, "陈明");
        tap(row(lawsuit, "陈明"), "陈明");
        // Tapping the lawyer's row starts the lawyer's detail page for id 20001.
        assertStarted(LawyerDetailActivity.class, "EXTRA_STRING", "20001");

        // The bottom button asks for confirmation first, then shows the entrust dialog with the
        // fee still unpaid.
        AppHost.click(lawsuit, R.id.tv_sure);
        sure();
        waitDialog("诉讼委托");
        assertTrue(dialogText(R.id.tv_content).contains("诉讼服务费¥1800.00待支付"));

        // Opening the page again for order 1002 shows it is already in a lawsuit, with no submit
        // button.
        Activity again = host.open(new Intent(AppHost.app(), LawsuitsActivity.class).putExtra("EXTRA_STRING", "1002"));
        waitFor(again, "该合同已在诉讼中");
        assertFalse(again.findViewById(R.id.tv_sure).isShown());
    }

    @Test
    public void extractEvidenceToAMailboxLowersTheCount() throws Exception {
        // Evidence can be sent three times per order here; one send leaves two.
        MainActivity main = main(AppHost.ZHANG_SAN);
        waitFor(main, "张三借给李四的借款合同");
        tap(row(main, "张三借给李四的借款合同"), "提取证据");
        WitnessExtractActiviity page = host.reach(WitnessExtractActiviity.class, 5000);
        waitFor(page, "剩余次数：3");

        AppHost.click(page, R.id.tv_send);
        // AppHost.click has run the looper, so the send dialog is now the latest.
        Dialog send = ShadowDialog.getLatestDialog();
        // The dialog's decor view is kept so its error texts can be read after each tap.
        View root = send.getWindow().getDecorView();
        send.findViewById(R.id.dialog_message_sure).performClick();
        // An empty mailbox and a malformed one give different errors before a valid one is sent.
        AppHost.waitUntil(5000, () -> texts(root).contains("请输入要提取的邮箱"));
        ((EditText) send.findViewById(R.id.et_mail)).setText("zhangsan");
        send.findViewById(R.id.dialog_message_sure).performClick();
        AppHost.waitUntil(5000, () -> texts(root).contains("请输入正确的邮箱"));
        ((EditText) send.findViewById(R.id.et_mail)).setText("zhangsan@example.com");
        send.findViewById(R.id.dialog_message_sure).performClick();
        waitDialog("温馨提示");
        assertEquals("证据已发送至zhangsan@example.com，请注意查收。", dialogText(R.id.tv_content));
        waitFor(page, "剩余次数：2");
    }

    @Test
    public void newContractChoicesOpenTheirCreationPages() throws Exception {
        // The third user has no contracts awaiting the other side, which the empty list below
        // relies on.
        MainActivity main = main(WANG_WU);
        // Tab 1 holds the web view whose bridge starts a new contract.
        main.mTabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((BridgeWebView) main.findViewById(R.id.webview_wv)).callNative("launchProject", "{}", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The launch call shows a dialog whose other choice opens the template page.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_other).performClick();
        // That intent is read straight from the queue, so it is consumed before the next checks.
        assertEquals(ContractTemplateActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());

        // The empty list's button opens the same new-contract dialog.
        Activity empty = host.open(new Intent(AppHost.app(), ToBeSignedActivity.class));
        AppHost.waitUntil(5000, () -> empty.findViewById(R.id.lv_none_message).isShown());
        // choices[i] and pages[i] pair up: each choice must open exactly its page.
        int[] choices = {R.id.ll_linqian, R.id.ll_yuejie, R.id.ll_daili};
        String[] pages = {NewLaunchDialog.LAUNCH_LINQIAN_URL, NewLaunchDialog.LAUNCH_YUEJIE_URL, NewLaunchDialog.LAUNCH_DAILI_URL};
        for (int i = 0; i < choices.length; i++) {
            // Each pass opens a new dialog, since a choice closes the previous one.
            AppHost.click(empty, R.id.dialog_message_sure);
            Dialog launch = ShadowDialog.getLatestDialog();
            assertTrue(launch instanceof NewLaunchDialog);
            launch.findViewById(choices[i]).performClick();
            assertFalse(launch.isShowing());
            // assertStarted checks containment; the equality here also checks the whole URL.
            assertEquals(pages[i], assertStarted(WebviewActivity.class, "EXTRA_STRING", pages[i]).getStringExtra("EXTRA_STRING"));
        }
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity main(String login) throws Exception {
        // The login must be saved before startMain, which runs the start page that reads it.
        AppHost.restoreLogin(login);
        return host.startMain();
    }

    private <T extends Activity> T fromMyTab(String login, int entry, Class<T> cls) throws Exception {
        MainActivity main = main(login);
        // Tab 4 is the My tab.
        main.mTabHost.setCurrentTab(4);
        // Until the tab's views are built, ll_account may be null, so both null and shown are
        // checked.
        AppHost.waitUntil(5000, () -> main.findViewById(R.id.ll_account) != null && main.findViewById(R.id.ll_account).isShown());
        AppHost.click(main, entry);
        return host.reach(cls, 5000);
    }

    /** The page's goToNewProjects, as H5 calls it after a contract is launched. */
    private TheNewLaunchActivity newLaunches(String login) throws Exception {
        AppHost.restoreLogin(login);
        // A web page with the first launch URL stands in as the caller of the bridge.
        WebviewActivity page = (WebviewActivity) host.open(new Intent(AppHost.app(), WebviewActivity.class)
                .putExtra("EXTRA_STRING", NewLaunchDialog.LAUNCH_LINQIAN_URL));
        // The bridge call starts the new launches list, which reach() then opens.
        page.webviewWv.callNative("goToNewProjects", "{}", null);
        return host.reach(TheNewLaunchActivity.class, 5000);
    }

    /**
     * Takes the next started intent off the app's queue, so each call checks one intent in start
     * order; the intent is returned for further checks.
     */
    private static Intent assertStarted(Class<? extends Activity> cls, String extra, String contains) {
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        String value = next.getStringExtra(extra);
        // The failure message is the extra's actual value, or null if missing.
        assertTrue(value, value != null && value.contains(contains));
        return next;
    }

    /**
     * Confirms the latest dialog and runs the looper so the confirm's work is queued.
     */
    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * The null checks keep the condition from throwing before a dialog exists or has a title view.
     */
    private static void waitDialog(String title) {
        AppHost.waitUntil(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null && title.equals(dialogText(R.id.tv_title)));
    }

    /**
     * Five seconds is the wait for most screen changes in these tests.
     */
    private static void waitFor(Activity activity, String text) {
        AppHost.waitUntil(5000, () -> texts(activity).contains(text));
    }

    private static void waitGone(Activity activity, String text) {
        AppHost.waitUntil(5000, () -> !texts(activity).contains(text));
    }

    /**
     * Unlike AppHost.visibleTexts, no on-screen rectangle is checked, so texts outside the visible
     * area still count.
     */
    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under the view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A text of only spaces passes the length check and adds an empty string after the trim.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Depth-first search for the first shown TextView whose trimmed text equals the one given
     * exactly.
     */
    private static TextView find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        // The first match in layout order is the one used, so titles must be unique on the screen.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        // Climbs to the direct child of a ListView, GridView or RecyclerView, which is the row
        // itself.
        while (!(view.getParent() instanceof AbsListView || view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the text under the view, or the nearest parent that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        // Text views in rows often have no listener of their own, so the nearest ancestor with one
        // is clicked.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the row's "more" pop-up and returns its entries. */
    static List<String> more(View row) {
        // The more control is shown only when a row has more buttons than it can hold.
        assertTrue(row.findViewById(R.id.tv_more).isShown());
        row.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pop-up's texts in layout order.
        return texts(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView());
    }

    /**
     * A short form so the expected button lists read as one line.
     */
    private static List<String> asList(String... texts) {
        return java.util.Arrays.asList(texts);
    }
}
