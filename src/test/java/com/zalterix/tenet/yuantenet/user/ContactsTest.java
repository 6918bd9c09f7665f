package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentCompleted;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentUnderway;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.ContactsBean;
import com.zalterix.tenet.yuantenet.user.bean.CustomerServiceBean;
import com.zalterix.tenet.yuantenet.user.dialog.MyFullDesignDialog;
import com.zalterix.tenet.yuantenet.user.dialog.TopDialog;
import com.zalterix.tenet.yuantenet.user.ui.AddFriendActivity;
import com.zalterix.tenet.yuantenet.user.ui.CreateEnterpriseActivity;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceActivity;
import com.zalterix.tenet.yuantenet.user.ui.FullScreenWebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawyerMessageActivity;
import com.zalterix.tenet.yuantenet.user.ui.MessageCenterActivity;
import com.zalterix.tenet.yuantenet.user.ui.PersonalDataActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.DetailsActivity;
import com.zalterix.tenet.yuantenet.user.ui.SearchMobileActivity;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yuantenet.user.util.ZingUtil;
import com.zalterix.tenet.yxtlibrary.widget.zing.MipcaActivityCapture;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contacts, friends, chat and messages, run from the app's own screens against the stand-in server.
 */
public class ContactsTest extends JobTest {

    @Test
    public void personalContactsAreSortedByPinyinWithLetterHeadersSideBarAndSearch() throws Exception {
        MainActivity main = contactsTab();
        RecyclerView rv = list(main, 0);
        // Three rows. The letter headers are inside rows, so they do not add children.
        AppHost.waitUntil(5000, () -> rv.getAdapter() != null && rv.getChildCount() == 3);
        // 李四 (L), 王五 (W), 张三 (Z, me): each row starts its letter
        assertEquals(Arrays.asList("L", "李四", "W", "王五", "Z", "张三", "我"), names(rv));
        EditText search = page(main, 0).findViewById(R.id.search_et);
        // Matches by pinyin initials: "ww" finds only 王五.
        search.setText("ww");
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 1);
        assertEquals(Arrays.asList("W", "王五"), names(rv));
        search.setText("李");
        AppHost.waitUntil(1000, () -> names(rv).contains("李四") && rv.getChildCount() == 1);
        search.setText("");
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 3);
    }

    @Test
    public void companyContactsGroupMembersUnderTheFriendAndSearchByCompanyOrInitials() throws Exception {
        MainActivity main = contactsTab();
        RecyclerView rv = list(main, 1);
        AppHost.waitUntil(5000, () -> rv.getAdapter() != null && rv.getChildCount() == 2);
        // the tab's first load and the one its selection starts have both answered, so neither resets the search
        AppHost.waitUntil(5000, () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("HttpRequestUtil")));
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 2);
        // 李四 owns one company; 王五 owns none, so has no group
        assertEquals(Arrays.asList("李四", "上海示例贸易有限公司"), names(rv));
        EditText search = page(main, 1).findViewById(R.id.search_et);
        // Pinyin initials of the company name still keep the owner row and the group row.
        search.setText("shsl");
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 2);
        search.setText("北京");
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 0);
        search.setText("上海");
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 2);
        // Child 1 is the company row. It opens the owner's details (10002), titled with the
        // company name.
        rv.getChildAt(1).performClick();
        DetailsActivity details = host.reach(DetailsActivity.class, 2000);
        assertEquals("10002", details.friendId);
        assertEquals("上海示例贸易有限公司", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void contactsTabComesBackWhenTheScreenIsRecreated() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().mTabHost.setCurrentTab(2);
        AppHost.waitUntil(5000, () -> list(controller.get(), 0).getChildCount() == 3);
        // the system re-creates the screen (a configuration change): the restored pages load and a company still opens its details
        MainActivity main = controller.recreate().get();
        host.current = main;
        RecyclerView rv = list(main, 1);
        AppHost.waitUntil(5000, () -> rv.getChildCount() == 2);
        rv.getChildAt(1).performClick();
        assertEquals("10002", host.reach(DetailsActivity.class, 2000).friendId);
    }

    @Test
    public void aContactsContractsInProgressAndCompletedArePagedFromTheServer() throws Exception {
        MainActivity main = contactsTab();
        RecyclerView rv = list(main, 0);
        AppHost.waitUntil(5000, () -> rv.getChildCount() == 3);
        rv.getChildAt(0).findViewById(R.id.recycler_item_rl).performClick();
        DetailsActivity details = host.reach(DetailsActivity.class, 2000);
        assertEquals("李四", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView underway = contracts(details, FragmentUnderway.class);
        // The first page holds 8 contracts.
        AppHost.waitUntil(5000, () -> underway.getAdapter().getItemCount() == 8);
        List<String> texts = AppHost.visibleTexts(details);
        assertTrue(texts.toString(), texts.contains("三方担保服务合同") && !texts.toString().contains("王五"));
        // page 2 is empty: the 8 stay, no repeats
        View up = underway;
        // Walks up to the enclosing refresh layout. If there is none, the root's parent is not a
        // View and the cast fails.
        while (!(up instanceof SmartRefreshLayout)) {
            up = (View) up.getParent();
        }
        ((FragmentUnderway) fragment(details, FragmentUnderway.class)).onLoadMore((SmartRefreshLayout) up);
        // A plain wait is used here because the count must stay at 8, so there is no change to
        // wait for.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, underway.getAdapter().getItemCount());
        ((ViewPager) details.findViewById(R.id.details_viewpager)).setCurrentItem(1, false);
        RecyclerView completed = contracts(details, FragmentCompleted.class);
        AppHost.waitUntil(5000, () -> completed.getAdapter().getItemCount() == 1);

        // with 王五, a row of five buttons: the row shows the first three, "更多" the last two
        ContactsBean wangWu = new ContactsBean();
        wangWu.setFriend_id("10003");
        wangWu.setName("王五");
        // Opened directly from an intent, without going through the app's started activities.
        DetailsActivity other = (DetailsActivity) host.open(new Intent(AppHost.app(), DetailsActivity.class).putExtra("EXTRA_SERIALIZABLE", wangWu));
        RecyclerView rows = contracts(other, FragmentUnderway.class);
        AppHost.waitUntil(5000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        View loan = null;
        // Rows are bound only when scrolled into view. If no row matches, the search ends with a
        // null holder.
        for (int i = 0; loan == null; i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            loan = names((ViewGroup) row).contains("张三借给王五的借款合同") ? row : null;
        }
        assertEquals(Arrays.asList("申请收款", "申请完结", "发律师函"), names((ViewGroup) loan.findViewById(R.id.rv_button)));
        assertEquals(Arrays.asList("发起诉讼", "提取证据"), ContractsTest.more(loan));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAFriendsCardAddsTheFriendAndAForeignCodeShowsAsText() throws Exception {
        MainActivity main = contactsTab();
        RecyclerView rv = list(main, 0);
        AppHost.waitUntil(5000, () -> rv.getChildCount() == 3);
        AppHost.click(main, R.id.ll_right);
        ActivityController<AddFriendActivity> add = openNext(AddFriendActivity.class);
        // The scanner needs camera permission before it opens.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);

        // 赵六's card, as ZingDialog draws it
        String card = Constants.APP_SCHEME + EncryptionUtil.setEncryption("{\"type\":\"user_info\",\"userId\":\"10004\"}");
        scan(add, card);
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(add.get()).contains("添加成功"));
        // The same card a second time meets an existing friend.
        scan(add, card);
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(add.get()).contains("对方已是您的好友"));
        // A code that is not a card is shown as its raw text.
        scan(add, "https://other.example/pay?id=1");
        AppHost.waitUntil(2000, () -> AppHost.visibleTexts(add.get()).contains("https://other.example/pay?id=1"));

        // Closing the add page and switching pages away and back reloads the list, which then
        // holds the new friend.
        add.pause().stop().destroy();
        page(main, 1);
        page(main, 0);
        AppHost.waitUntil(5000, () -> names(rv).contains("赵六"));
    }

    @Test
    public void searchingAPhoneListsTheUserWhoIsAddedOnATapAndAnUnknownPhoneIsRefused() throws Exception {
        MainActivity main = contactsTab();
        AppHost.click(main, R.id.ll_right);
        AddFriendActivity add = host.reach(AddFriendActivity.class, 2000);
        AppHost.click(add, R.id.clickSrearch);
        SearchMobileActivity search = host.reach(SearchMobileActivity.class, 2000);
        EditText phone = search.findViewById(R.id.search_et);
        RecyclerView rv = search.findViewById(R.id.rv);
        phone.setText("13800000009");
        AppHost.click(search, R.id.tv_search);
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(search).contains("该手机号未注册"));
        assertEquals(0, rv.getAdapter().getItemCount());
        phone.setText("13800000003");
        AppHost.click(search, R.id.tv_search);
        AppHost.waitUntil(5000, () -> rv.getChildCount() == 1);
        assertEquals(Arrays.asList("王五", "添加"), names(rv));
        rv.getChildAt(0).findViewById(R.id.ll_root).performClick();
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(search).contains("对方已是您的好友"));
        phone.setText("13800000004");
        AppHost.click(search, R.id.tv_search);
        AppHost.waitUntil(5000, () -> names(rv).contains("赵六"));
        rv.getChildAt(0).findViewById(R.id.ll_root).performClick();
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(search).contains("添加成功"));
    }

    @Test
    public void myCardShowsMyQrCodeAndTheInvitationOpensItsPage() throws Exception {
        MainActivity main = contactsTab();
        AppHost.click(main, R.id.ll_right);
        AddFriendActivity add = host.reach(AddFriendActivity.class, 2000);
        AppHost.click(add, R.id.click_my_zing);
        PersonalDataActivity card = host.reach(PersonalDataActivity.class, 2000);
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(card).containsAll(Arrays.asList("张三", "13800000001", "已实名")));
        AppHost.click(card, R.id.rl_my_zing);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.click(add, R.id.clickShareAdd);
        Activity invite = host.reach(FullScreenWebviewActivity.class, 2000);
        String url = shadowOf(find(invite.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constants.NEWPERSON_URL) && url.contains("userId=10001"));
    }

    @Test
    public void quickMenuMessageCentreSystemAndLawyerMessagesAndChat() throws Exception {
        WebviewActivity web = enterprisePage();
        AppHost.click(web, R.id.webView_rl_points);
        AppHost.waitUntil(5000, () -> "3".equals(badge(web)));  // system 2 + lawyer 1
        // The menu's items live in the TopDialog fragment's view.
        find(web.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TopDialog).findFirst().get().getView(), View.class)
                .findViewById(R.id.ll_message).performClick();
        MessageCenterActivity centre = host.reach(MessageCenterActivity.class, 2000);
        AppHost.waitUntil(5000, () -> AppHost.visibleTexts(centre).containsAll(Arrays.asList("会员权益更新", "欢迎使用", "1")));

        AppHost.click(centre, R.id.rl_lawyer_message);
        LawyerMessageActivity lawyers = host.reach(LawyerMessageActivity.class, 2000);
        ListView sessions = lawyers.findViewById(R.id.lv_messagelist);
        AppHost.waitUntil(5000, () -> sessions.getChildCount() == 2);
        // latest first: 林 (my question), then 陈 with 1 unread
        assertTrue(names(sessions).toString(), names(sessions).containsAll(Arrays.asList("需要的话我可以帮您起草律师函。", "1")));
        // Finds 陈's row by its unread "1" instead of assuming a position.
        int chen = names((ViewGroup) sessions.getChildAt(0)).contains("1") ? 0 : 1;
        sessions.performItemClick(sessions.getChildAt(chen), chen, chen);
        CustomerServiceActivity chat = host.reach(CustomerServiceActivity.class, 2000);
        ListView bubbles = chat.findViewById(R.id.lv_message);
        AppHost.waitUntil(5000, () -> bubbles.getChildCount() == 3);
        // "R" is my message, "L" the lawyer's.
        assertEquals(Arrays.asList("R", "L", "L"), sides(bubbles));

        AppHost.click(chat, R.id.tv_send);  // empty: not sent
        AppHost.waitUntil(2000, () -> AppHost.visibleTexts(chat).contains("请输入内容"));
        ((EditText) chat.findViewById(R.id.et_content)).setText("好的，麻烦您了");
        AppHost.click(chat, R.id.tv_send);
        AppHost.waitUntil(5000, () -> bubbles.getAdapter().getCount() == 4);
        assertEquals("好的，麻烦您了", ((CustomerServiceBean) bubbles.getAdapter().getItem(3)).getContent());
        // the lawyer answers from his app: the chat's next poll shows it
        server.send("20001", "10001", "稍后把律师函草稿发给您。");
        // Advances the looper clock 5 s, so delayed tasks such as the chat's next poll fire.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        AppHost.waitUntil(5000, () -> bubbles.getAdapter().getCount() == 5);
        // The adapter count changes first and the rows are laid out later, so each is waited for
        // separately.
        AppHost.waitUntil(2000, () -> bubbles.getChildCount() == 5);
        assertEquals(Arrays.asList("R", "L"), sides(bubbles).subList(3, 5));

        // everything read now (the menu closed its page): the quick menu of a new page counts none
        AppHost.click(enterprises, R.id.create_enterprise);
        WebviewActivity again = host.reach(WebviewActivity.class, 2000);
        AppHost.click(again, R.id.webView_rl_points);
        // The count is "0" and the badge is hidden, so badge() gives "".
        AppHost.waitUntil(5000, () -> "0".equals(badgeCount(again)) && "".equals(badge(again)));
    }

    @Test
    public void aPagePicksAContactFromTheContactsDialog() throws Exception {
        WebviewActivity web = enterprisePage();
        // Stands in for the page asking for the contacts dialog.
        web.webviewWv.callNative("openContacts", "", "");
        AppHost.waitUntil(2000, () -> web.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyFullDesignDialog));
        MyFullDesignDialog dialog = (MyFullDesignDialog) web.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFullDesignDialog).findFirst().get();
        RecyclerView rv = dialog.getView().findViewById(R.id.main_rv);
        AppHost.waitUntil(5000, () -> rv.getChildCount() == 3);
        rv.getChildAt(0).findViewById(R.id.recycler_item_rl).performClick();
        // Accepts the dialog either gone or hidden.
        AppHost.waitUntil(2000, () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // The pick goes back to the page through loadUrl, so the last loaded URL carries it.
        String sent = shadowOf(web.webviewWv).getLastLoadedUrl();
        assertTrue(sent, sent.contains("sendContacts") && sent.contains("李四") && sent.contains("10002"));
        // Picking a contact must not leave the page.
        assertTrue(host.current == web);
    }

    @Test
    public void myEnterprisesShowTheVerifiedMarkAndOpenTheirPages() throws Exception {
        WebviewActivity create = enterprisePage();
        String url = shadowOf(create.webviewWv).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constants.CREATECOMPANY_URL) && url.contains("token=seed-token-10001"));
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity of a logged-in 张三 on the contacts tab. */
    private MainActivity contactsTab() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        MainActivity main = host.startMain();
        main.mTabHost.setCurrentTab(2);
        AppHost.waitUntil(1000, () -> main.findViewById(R.id.contacts_viewpager) != null);
        return main;
    }

    /** Creates the activity the app started last, keeping its controller (to pause and resume it). */
    private static <T extends Activity> ActivityController<T> openNext(Class<T> cls) {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * From the add-friend page: the scan button, the scanner, its album button, and the picker returns a picture of
     * the QR code of that text (drawn by ZingUtil); the scanner closes and the add-friend page comes back.
     */
    private static void scan(ActivityController<AddFriendActivity> add, String text) throws Exception {
        AppHost.click(add.get(), R.id.webView_rl_points);
        ActivityController<MipcaActivityCapture> capture = openNext(MipcaActivityCapture.class);
        // The add page is paused while the scanner is in front and resumed once the scanner
        // closes.
        add.pause();
        AppHost.click(capture.get(), R.id.capture_album);
        Intent pick = shadowOf(capture.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ZingUtil.createQRImage(text, 400, 400).compress(Bitmap.CompressFormat.PNG, 100, png);
        // nanoTime gives each scan its own URI, so registered streams never collide.
        Uri picture = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(AppHost.app().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picker result. The scanner must finish itself after decoding.
        shadowOf(capture.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(capture.get().isFinishing());
        capture.pause().stop().destroy();
        add.resume();
    }

    /**
     * Set by enterprisePage(). The message test taps its create button again later.
     */
    private CreateEnterpriseActivity enterprises;

    /** My tab → my enterprises (checked: verified marks, a row's page) → "create" → its web page. */
    private WebviewActivity enterprisePage() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        MainActivity main = host.startMain();
        main.mTabHost.setCurrentTab(4);
        AppHost.waitUntil(2000, () -> main.findViewById(R.id.ll_enterprise) != null);
        AppHost.click(main, R.id.ll_enterprise);
        enterprises = host.reach(CreateEnterpriseActivity.class, 2000);
        ListView rows = enterprises.findViewById(R.id.listview);
        AppHost.waitUntil(5000, () -> rows.getChildCount() == 2);
        assertEquals(Arrays.asList("杭州示例科技有限公司", "杭州未名贸易有限公司"), names(rows));
        // The two rows must show these two state icons in this order.
        assertEquals(R.mipmap.me_icon_yrz, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.me_icon_wrz, shadowOf(((ImageView) rows.getChildAt(1).findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId());
        rows.getChildAt(1).performClick();
        // The row's page intent is consumed but not opened, so the next reach starts from the
        // create page.
        Intent page = shadowOf(AppHost.app()).getNextStartedActivity();
        assertTrue(page.getStringExtra("EXTRA_STRING").endsWith("companyId=502"));
        AppHost.click(enterprises, R.id.create_enterprise);
        return host.reach(WebviewActivity.class, 2000);
    }

    /** The unread badge of the latest quick menu shown on that page ("" when hidden). */
    private static String badge(WebviewActivity web) {
        // A hidden badge reads as "", whatever count it holds.
        return badgeView(web).getVisibility() == View.VISIBLE ? badgeCount(web) : "";
    }

    /** The count the badge was given, shown or not. */
    private static String badgeCount(WebviewActivity web) {
        return badgeView(web).getText().toString();
    }

    private static TextView badgeView(WebviewActivity web) {
        TopDialog menu = null;
        // The last TopDialog with a view wins, which is the latest menu. If there is none, the
        // next line throws.
        for (Fragment f : web.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopDialog && f.getView() != null) {
                menu = (TopDialog) f;
            }
        }
        return menu.getView().findViewById(R.id.item_systemmsg_layout_num);
    }

    /** For each chat bubble: "R" when the avatar is right of the text (my message), else "L". */
    private static List<String> sides(ListView list) {
        List<String> sides = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int[] icon = new int[2];
            int[] text = new int[2];
            list.getChildAt(i).findViewById(R.id.item_message_icon).getLocationInWindow(icon);
            list.getChildAt(i).findViewById(R.id.item_message_content).getLocationInWindow(text);
            // Compares x positions in the window.
            sides.add(icon[0] > text[0] ? "R" : "L");
        }
        return sides;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The contacts page (0 personal, 1 company) of the contacts tab. */
    private static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.contacts_viewpager);
        // The pager keeps neighbouring pages as children. The current one is the non-decor child
        // whose left edge equals the scroll offset.
        if (pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
        }
        // A one-element array lets the lambda hand back its result.
        View[] found = new View[1];
        AppHost.waitUntil(2000, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                if (!lp.isDecor && child.getLeft() == pager.getScrollX() && child.findViewById(R.id.main_rv) != null) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static RecyclerView contracts(DetailsActivity details, Class<? extends Fragment> cls) {
        return fragment(details, cls).getView().findViewById(R.id.rv);
    }

    private static Fragment fragment(DetailsActivity details, Class<? extends Fragment> cls) {
        Fragment[] found = new Fragment[1];
        AppHost.waitUntil(2000, () -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                // Only fragments with a view count, since contracts() reads the view.
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView list(MainActivity main, int index) {
        return page(main, index).findViewById(R.id.main_rv);
    }

    /** The visible texts of the list's rows, in order. */
    private static List<String> names(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                // Only visible, non-empty TextViews count, and hidden groups are skipped. The
                // on-screen rectangle is not checked.
                if (child.getVisibility() == View.VISIBLE && ((TextView) child).getText().length() > 0) {
                    texts.add(((TextView) child).getText().toString());
                }
            } else if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                texts.addAll(names((ViewGroup) child));
            }
        }
        return texts;
    }
}
