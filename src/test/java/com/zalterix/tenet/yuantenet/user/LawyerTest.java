/*
 * Exercises the find-a-lawyer tab (tab 3 of MainActivity, held by FragmentNewFour) and the lawyer
 * profile screens under Robolectric, against the BackendServer each test gets from JobTest. Most
 * tests store a picked city first. openTab then starts the app and records main, fragment and tab,
 * which names(int), rows(int) and pick read, so it must run before them. profile builds on openTab
 * to open a LawyerDetailActivity from a Hangzhou card. RecyclerView contents are read from
 * attached children only, whereas ListView rows are built through the adapter, so rows off the
 * screen count. Some tests add lawyers to the server or stop it.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentNewFour;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceActivity;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceShowActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawyerDetailActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawyerResumeActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.MapActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.SearchLawyerActivity;
import com.zalterix.tenet.yuantenet.user.ui.SelectAreaActivity;
import com.zalterix.tenet.yuantenet.user.ui.SericeEvaluationActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Find a lawyer: the lawyer tab, its filters, city and search, the lawyer's profile and what it leads to. */
public class LawyerTest extends JobTest {

    /**
     * perfect_information is "0" here; aLawyerCardNeedsALoginAndAVerifiedName uses this login to
     * reach the real-name verification prompt.
     */
    private static final String WANG_WU = "{\"token\":\"seed-token-10003\",\"userId\":\"10003\",\"phone\":\"13800000003\",\"nickname\":\"王五\",\"perfect_information\":\"0\"}";
    /**
     * A verified login; withNoContractToSendTheProfileSaysSo uses it to reach the message shown
     * when there is no contract to send.
     */
    private static final String ZHAO_LIU = "{\"token\":\"seed-token-10004\",\"userId\":\"10004\",\"phone\":\"13800000004\",\"nickname\":\"赵六\",\"perfect_information\":\"1\"}";

    /**
     * Set by openTab and null before it runs; main and tab are replaced on each call.
     */
    private MainActivity main;
    private FragmentNewFour fragment;
    /**
     * The fragment's root view, where the instance helpers look up rv, rv2, lv_sort and lv_region.
     */
    private View tab;

    // ---------------------------------------------------------------- the tab

    @Test
    public void browseListsTheCitysLawyersWithTheRecommendedBesideAndPagesOnPullAndLoadMore() throws Exception {
        // The city has to be stored before openTab, so that the tab's first load uses city code
        // 330100.
        pickedCity(330100, "杭州市");
        openTab(null);
        assertEquals("杭州市", text(tab, R.id.fragment_top_city));
        // rv lists the city's lawyers and rv2 lists the recommended ones, each name read from a
        // card's tv_real_name.
        assertEquals(Arrays.asList("陈明", "林芳", "周强"), names(R.id.rv));
        assertEquals(Arrays.asList("吴静", "郑伟"), names(R.id.rv2));
        // Expertise is shown with the "擅长：" prefix and joined by a comma.
        assertEquals("擅长：借贷纠纷,合同纠纷", text(((RecyclerView) tab.findViewById(R.id.rv)).getChildAt(0), R.id.good_at_lawsuits));
        assertFalse(tab.findViewById(R.id.lv_none_message).isShown());
        // The sort options are fixed; the region list starts with "全部区域", followed by the city's
        // districts.
        assertEquals(Arrays.asList("智能排序", "好评优先", "解答最多", "执业年限"), rows(R.id.lv_sort));
        assertEquals(Arrays.asList("全部区域", "上城区", "西湖区", "滨江区"), rows(R.id.lv_region));

        // eight lawyers join in Hangzhou: the eleventh is on the second page, which load more appends
        for (int i = 1; i <= 8; i++) {
            // Concatenation gives user ids "21001" to "21008", all with city code 330100 and
            // district 330102.
            server.addLawyer("{\"user_id\":\"2100" + i + "\",\"real_name\":\"律师" + i + "\",\"userHead\":\"\",\"star\":\"4.0\",\"praise_rate\":90,"
                    + "\"years_of_practice\":\"3年\",\"active_month\":1,\"number_of_answers\":1,\"good_at_lawsuits\":\"合同纠纷\",\"lawyer_profile\":\"\","
                    + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"上城区\",\"province_code\":330000,\"city_code\":330100,\"area_code\":330102}");
        }
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // Calls onLoadMore directly instead of dragging the list. Three seeded lawyers plus eight
        // added make eleven; the ten-row refresh further down shows that page one holds ten.
        fragment.onLoadMore(refresh);
        // Four rows: the three already shown, plus the one lawyer on page two. The list was not
        // reloaded, so the other seven new lawyers are not there yet.
        AppHost.waitUntil(10000, () -> ((RecyclerView) tab.findViewById(R.id.rv)).getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("陈明", "林芳", "周强", "律师8"), names(R.id.rv));
        refresh.autoRefresh();
        // The refresh counts as finished once the layout's first child is back at translation 0.
        AppHost.waitUntil(10000, () -> refresh.getChildAt(0).getTranslationY() == 0);
        // Page one is now full: the three seeded lawyers plus 律师1 to 律师7, while 律师8 stays on page
        // two.
        assertEquals(Arrays.asList("陈明", "林芳", "周强", "律师1", "律师2", "律师3", "律师4", "律师5", "律师6", "律师7"), names(R.id.rv));
        // Adding lawyers does not change the recommended list.
        assertEquals(Arrays.asList("吴静", "郑伟"), names(R.id.rv2));
    }

    @Test
    public void aCityWithoutLawyersShowsTheEmptyViewAndOfflineTheFiltersComeFromTheCache() throws Exception {
        // City code 330200 has no lawyers in the seed, but it has one district.
        pickedCity(330200, "宁波市");
        openTab(null);
        assertTrue(names(R.id.rv).isEmpty());
        assertTrue(tab.findViewById(R.id.lv_none_message).isShown());
        assertEquals(Arrays.asList("全部区域", "海曙区"), rows(R.id.lv_region));

        // Stopping the server makes every later call fail, so the filters can only come from what
        // the first, online load saved.
        server.stop();
        try {
            // host.open is used here instead of openTab, because openTab's wait needs data the
            // server would have sent.
            main = (MainActivity) host.open(new Intent(AppHost.app(), MainActivity.class));
            main.mTabHost.setCurrentTab(3);
            AppHost.waitUntil(20000, () -> AppHost.visibleTexts(main).contains("网络连接异常！") && rows(R.id.lv_region).size() > 0
                    && rows(R.id.lv_sort).size() > 0);
            // tab is taken as the window's root view, which contains the fragment's views, since
            // openTab was not run for this instance.
            tab = main.findViewById(R.id.refreshLayout).getRootView();
            assertEquals(Arrays.asList("智能排序", "好评优先", "解答最多", "执业年限"), rows(R.id.lv_sort));
            assertEquals(Arrays.asList("全部区域", "海曙区"), rows(R.id.lv_region));
            assertTrue(tab.findViewById(R.id.lv_none_message).isShown());
        } finally {
            // Restarts the server even when an assertion fails, so JobTest's @After has a running
            // server to stop.
            server = BackendServer.start();
        }
    }

    @Test
    public void filterByRegionThenBySort() throws Exception {
        pickedCity(330100, "杭州市");
        openTab(null);
        AppHost.click(main, R.id.ll_region);
        assertTrue(tab.findViewById(R.id.region_layout).isShown());
        // Row 2 is the second district, because row 0 is "全部区域".
        pick(R.id.lv_region, 2);
        assertEquals("西湖区", text(tab, R.id.region_tv));
        assertFalse(tab.findViewById(R.id.top_layout).isShown());
        // Only two of the three lawyers are in that district.
        AppHost.waitUntil(10000, () -> names(R.id.rv).equals(Arrays.asList("陈明", "林芳")));

        AppHost.click(main, R.id.ll_sort);
        pick(R.id.lv_sort, 2);
        assertEquals("解答最多", text(tab, R.id.sort_tv));
        // Sorting by answers reverses the two filtered lawyers.
        AppHost.waitUntil(10000, () -> names(R.id.rv).equals(Arrays.asList("林芳", "陈明")));
        // The recommended list also changes after the sort, and now holds three entries.
        AppHost.waitUntil(10000, () -> names(R.id.rv2).equals(Arrays.asList("郑伟", "吴静", "周强")));
    }

    @Test
    public void aPickedDistrictFiltersTheTabAndKeepsTheCityForTheNextStart() throws Exception {
        pickedCity(330100, "杭州市");
        openTab(null);
        pick(R.id.lv_region, 2);
        AppHost.waitUntil(10000, () -> names(R.id.rv).equals(Arrays.asList("陈明", "林芳")));
        // Picking a district leaves the stored city code at 330100.
        assertEquals(330100, SharePreferenceUtil.get(AppHost.app(), Constants.CUR_CITY_CODE, 0));
        // A new start shows all districts again, so the district pick is not stored.
        openTab(null);
        assertEquals(Arrays.asList("全部区域", "上城区", "西湖区", "滨江区"), rows(R.id.lv_region));
    }

    @Test
    public void pickACityFromProvincesHotCitiesOrSearchAndTheTabListsIt() throws Exception {
        pickedCity(330100, "杭州市");
        openTab(AppHost.ZHANG_SAN);
        AppHost.click(main, R.id.clickLocation);
        SelectAreaActivity area = host.reach(SelectAreaActivity.class, 1000);
        // Four provinces, two cities for the preselected province and four hot cities must all
        // have loaded before the texts are checked.
        AppHost.waitUntil(10000, () -> count(area, R.id.lv_province) == 4 && count(area, R.id.lv_city) == 2
                && ((RecyclerView) area.findViewById(R.id.rv_hot)).getAdapter().getItemCount() == 4);
        assertTrue(AppHost.visibleTexts(area).containsAll(Arrays.asList("当前城市：杭州市", "杭州市", "宁波市", "上海市", "北京市", "深圳市")));
        // Row 3 is the province whose cities are the two names below.
        clickRow(area, R.id.lv_province, 3);
        AppHost.waitUntil(10000, () -> rows(area, R.id.lv_city).equals(Arrays.asList("广州市", "深圳市")));

        ((EditText) area.findViewById(R.id.search_et)).setText("海");
        AppHost.waitUntil(10000, () -> area.findViewById(R.id.lv_search).isShown());
        assertEquals(Arrays.asList("上海市"), rows(area, R.id.lv_search));
        clickRow(area, R.id.lv_search, 0);
        // Picking a result finishes the screen and stores both the city code 310100 and the
        // province code 310000.
        assertTrue(area.isFinishing());
        assertEquals(310100, SharePreferenceUtil.get(area, Constants.CUR_CITY_CODE, 0));
        assertEquals(310000, SharePreferenceUtil.get(area, Constants.CUR_PROVINCE_CODE, 0));

        // Pauses and resumes the existing MainActivity through its internal methods instead of
        // re-creating it; the tab then lists the newly stored city.
        ReflectionHelpers.callInstanceMethod(main, "performPause");
        ReflectionHelpers.callInstanceMethod(main, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        AppHost.waitUntil(10000, () -> names(R.id.rv).equals(Arrays.asList("吴静")));
        assertEquals("上海市", text(tab, R.id.fragment_top_city));
        // The region list is rebuilt for the new city, with its two districts.
        assertEquals(Arrays.asList("全部区域", "黄浦区", "徐汇区"), rows(R.id.lv_region));
    }

    @Test
    public void searchLawyersByKeywordInTheCity() throws Exception {
        pickedCity(330100, "杭州市");
        openTab(AppHost.ZHANG_SAN);
        AppHost.click(main, R.id.search_et);
        SearchLawyerActivity search = host.reach(SearchLawyerActivity.class, 1000);
        ((EditText) search.findViewById(R.id.search_et)).setText("合同");
        AppHost.click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.rv);
        // The keyword "合同" matches two of the three Hangzhou lawyers.
        AppHost.waitUntil(10000, () -> names(rv).equals(Arrays.asList("陈明", "周强")));
        ((EditText) search.findViewById(R.id.search_et)).setText("婚姻");
        AppHost.click(search, R.id.tv_search);
        // A keyword with no match shows the empty view and no cards.
        AppHost.waitUntil(10000, () -> search.findViewById(R.id.lv_none_message).isShown());
        assertTrue(names(rv).isEmpty());
    }

    @Test
    public void aLawyerCardNeedsALoginAndAVerifiedName() throws Exception {
        pickedCity(330100, "杭州市");
        openTab(null);
        ((RecyclerView) tab.findViewById(R.id.rv)).getChildAt(0).performClick();
        // Logged out, a card from either list leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        ((RecyclerView) tab.findViewById(R.id.rv2)).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());

        // The login is restored without restarting main, so the card tap reads the login state
        // when it is clicked.
        AppHost.restoreLogin(WANG_WU);
        ((RecyclerView) tab.findViewById(R.id.rv)).getChildAt(0).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("您尚未完成实名认证，请完成实名后再操作", text(hint.getWindow().getDecorView(), R.id.tv_content));
        // Confirming the hint opens the certification page in a WebviewActivity.
        hint.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.CERTIFICATION_URL, next.getStringExtra("EXTRA_STRING"));
    }

    @Test
    public void theProfileShowsTheLawyerReviewsAndAdviceOrThatThereAreNoReviews() throws Exception {
        LawyerDetailActivity detail = profile(AppHost.ZHANG_SAN, 1);
        assertTrue(AppHost.visibleTexts(detail).containsAll(Arrays.asList("林芳律师", "13301201210000002", "执业9年", "浙江省-杭州市",
                "擅长：劳动纠纷,公司法务", "解答512次", "杭州市西湖区天目山路88号")));
        assertEquals(Arrays.asList("图文咨询"), rows(detail, R.id.consult_listview));
        assertEquals(Arrays.asList("138****0001"), rows(detail, R.id.listview));
        // Builds the first review row through the adapter to read its score and tag.
        View review = ((ListView) detail.findViewById(R.id.listview)).getAdapter().getView(0, null, null);
        assertTrue(texts(review).containsAll(Arrays.asList("5.00", "专业")));
        assertFalse(detail.findViewById(R.id.ll_no_evaluate).isShown());

        ((RecyclerView) tab.findViewById(R.id.rv)).getChildAt(2).performClick();
        host.follow();
        Activity other = host.current;
        AppHost.waitUntil(10000, () -> text(other.getWindow().getDecorView(), R.id.tv_realname).equals("周强律师"));
        assertEquals(0, count(other, R.id.listview));
        // A lawyer with no reviews has an empty list and shows ll_no_evaluate.
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_no_evaluate).getVisibility());
    }

    @Test
    public void bookmarkAndUnbookmarkShowOnTheNextVisit() throws Exception {
        LawyerDetailActivity detail = profile(AppHost.ZHANG_SAN, 0);
        // icon compares the resource id that the bookmark image was created from. The white icon
        // is the one used before the page is scrolled.
        assertEquals(R.mipmap.icon_uncollection_white, icon(detail));
        AppHost.click(detail, R.id.webView_ll_collection);
        AppHost.waitUntil(10000, () -> AppHost.visibleTexts(detail).contains("收藏成功"));
        assertEquals(R.mipmap.icon_collection, icon(detail));

        // reopen builds a fresh activity from the same intent, so the bookmark state must come
        // from the server.
        LawyerDetailActivity again = reopen(detail);
        assertEquals(R.mipmap.icon_collection, icon(again));
        // Scrolling down 400 px shows ll_online; from then on the bookmark uses the icons without
        // the white variant.
        again.findViewById(R.id.scroll_view).scrollTo(0, 400);
        assertTrue(again.findViewById(R.id.ll_online).isShown());
        AppHost.click(again, R.id.webView_ll_collection);
        AppHost.waitUntil(10000, () -> AppHost.visibleTexts(again).contains("取消收藏成功"));
        assertEquals(R.mipmap.icon_uncollection, icon(again));
        // A fresh profile, not scrolled, shows the white icon again.
        assertEquals(R.mipmap.icon_uncollection_white, icon(reopen(again)));
    }

    @Test
    public void callTheLawyerAsksThenAsksForThePermissionThenDials() throws Exception {
        LawyerDetailActivity detail = profile(AppHost.ZHANG_SAN, 0);
        AppHost.click(detail, R.id.ll_call_phone);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Clears the queue so that only what the confirm button starts is read next.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        assertEquals("是否拨打律师电话？", text(prompt.getWindow().getDecorView(), R.id.content));
        prompt.findViewById(R.id.sure).performClick();
        // Runs the work posted by the click before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a runtime permission request as a started activity carrying
        // ACTION_REQUEST_PERMISSIONS.
        Intent ask = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));

        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The granted result is delivered with request code 1025 to every framework fragment of
        // the profile.
        for (android.app.Fragment f : detail.getFragmentManager().getFragments()) {
            f.onRequestPermissionsResult(1025, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Once granted, the call intent dials the lawyer's number.
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void resumeMapPictureAndAllReviews() throws Exception {
        LawyerDetailActivity detail = profile(AppHost.ZHANG_SAN, 0);
        AppHost.click(detail, R.id.rl_lawyer_resume);
        LawyerResumeActivity resume = host.reach(LawyerResumeActivity.class, 1000);
        assertTrue(AppHost.visibleTexts(resume).containsAll(Arrays.asList("陈明", "chenming@law.example", "男", "汉族", "展开")));
        assertEquals("浙江大学", text(resume.getWindow().getDecorView(), R.id.tv_university));
        TextView profileText = resume.findViewById(R.id.tv_details_desc);
        // The profile text starts folded to three lines, and each click on descClickListener
        // toggles it, along with the "展开"/"收起" label.
        assertEquals(3, profileText.getMaxLines());
        AppHost.click(resume, R.id.descClickListener);
        assertNotEquals(3, profileText.getMaxLines());
        assertEquals("收起", text(resume.getWindow().getDecorView(), R.id.details_desc_tv));
        AppHost.click(resume, R.id.descClickListener);
        assertEquals(3, profileText.getMaxLines());

        // The profile is still open, so its other buttons can be clicked after the resume screen
        // has started.
        AppHost.click(detail, R.id.rl_address);
        MapActivity map = host.reach(MapActivity.class, 1000);
        assertTrue(AppHost.visibleTexts(map).containsAll(Arrays.asList("杭州市西湖区文三路100号", "经度：120.1301", "纬度：30.2741")));

        AppHost.click(detail, R.id.rl_head);
        CustomerServiceShowActivity picture = host.reach(CustomerServiceShowActivity.class, 1000);
        assertEquals("https://cdn.contracts.example/lawyer/20001.png", picture.getIntent().getStringExtra("EXTRA_STRING"));

        AppHost.click(detail, R.id.ll_more);
        SericeEvaluationActivity reviews = host.reach(SericeEvaluationActivity.class, 1000);
        AppHost.waitUntil(10000, () -> count(reviews, R.id.listview) > 0);
        // The full review list holds the same rows as the profile's own list for this lawyer.
        assertEquals(rows(detail, R.id.listview), rows(reviews, R.id.listview));
        assertTrue(rows(reviews, R.id.listview).containsAll(Arrays.asList("138****0002", "138****0003")));
    }

    @Test
    public void rateTheLawyerFromTheOrderPageAndTheReviewShowsOnTheProfile() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        WebviewActivity page = (WebviewActivity) host.open(new Intent(AppHost.app(), WebviewActivity.class)
                .putExtra("EXTRA_STRING", Constants.H5_URL + "lawyer/#/order?lawyerOrderId=9001&"));
        // Calls the page's native bridge with the "evaluate" action; this closes the web view and
        // starts ResultActivity for lawyer 20001 and order 3002.
        page.webviewWv.callNative("evaluate", "{\"parameters\":{\"lawyer_id\":\"20001\",\"orderId\":\"3002\"}}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        ResultActivity result = host.reach(ResultActivity.class, 1000);

        // Submitting with no rating is refused with a prompt.
        AppHost.click(result, R.id.tv_submit);
        assertTrue(AppHost.visibleTexts(result).contains("请选择对该律师的印象"));

        ((RatingBar) result.findViewById(R.id.comment_describe)).setRating(3);
        ViewGroup tags = result.findViewById(R.id.tag_layout);
        // Picks the second and the sixth tag.
        tags.getChildAt(1).performClick();
        tags.getChildAt(5).performClick();
        AppHost.click(result, R.id.tv_submit);
        AppHost.waitUntil(10000, () -> AppHost.visibleTexts(result).contains("评价成功！"));
        // A successful review returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());

        AppHost.click(result, R.id.tv_submit);
        // The server refuses a second review of the same order.
        AppHost.waitUntil(10000, () -> AppHost.visibleTexts(result).contains("您已评价过该订单"));

        LawyerDetailActivity detail = (LawyerDetailActivity) host.open(new Intent(AppHost.app(), LawyerDetailActivity.class).putExtra("EXTRA_STRING", "20001"));
        // Three reviews are listed once the new one is saved.
        AppHost.waitUntil(10000, () -> count(detail, R.id.listview) == 3);
        View first = ((ListView) detail.findViewById(R.id.listview)).getAdapter().getView(0, null, null);
        // The new review is listed first, with the score 3.00 and the reviewer's masked phone.
        assertEquals("3.00", text(first, R.id.tv_star));
        assertEquals("138****0001", text(first, R.id.mobile));
    }

    @Test
    public void sendOneOfMyContractsToTheLawyer() throws Exception {
        LawyerDetailActivity detail = profile(AppHost.ZHANG_SAN, 0);
        AppHost.click(detail, R.id.ll_issue_order);
        // The sheet is a DialogFragment, and its contract list loads after the sheet appears, so
        // the wait checks the fragment, its view and four rows.
        AppHost.waitUntil(10000, () -> dialog(detail) != null && dialog(detail).getView() != null
                && count(dialog(detail).getView(), R.id.lv_lawsuit) == 4);
        View sheet = dialog(detail).getView();
        // Rows are found by their text, because the order of the list comes from the server.
        clickRow(sheet, R.id.lv_lawsuit, indexOf(sheet, "区域推广代理合同"));
        sheet.findViewById(R.id.tv_send).performClick();
        // A contract already sent to this lawyer gets a message inside the sheet, and the sheet
        // stays open.
        AppHost.waitUntil(10000, () -> texts(dialog(detail).getDialog().getWindow().getDecorView()).contains("该合同已发送给该律师"));

        clickRow(sheet, R.id.lv_lawsuit, indexOf(sheet, "张三借给王五的借款合同"));
        sheet.findViewById(R.id.tv_send).performClick();
        // A successful send closes the sheet and shows "发送成功" on the profile.
        AppHost.waitUntil(10000, () -> dialog(detail) == null && AppHost.visibleTexts(detail).contains("发送成功"));
    }

    @Test
    public void theContractSheetSurvivesARecreatedProfile() throws Exception {
        // Builds its own controller from the intent of a profile opened the usual way, so that
        // recreate can be called on it.
        ActivityController<LawyerDetailActivity> page = Robolectric.buildActivity(LawyerDetailActivity.class, profile(AppHost.ZHANG_SAN, 0).getIntent()).setup();
        AppHost.waitUntil(10000, () -> text(page.get().getWindow().getDecorView(), R.id.tv_realname).endsWith("律师"));
        AppHost.click(page.get(), R.id.ll_issue_order);
        AppHost.waitUntil(10000, () -> dialog(page.get()) != null);
        // page.get() returns the rebuilt activity afterwards, so every later lookup goes through
        // it.
        page.recreate();
        AppHost.waitUntil(10000, () -> dialog(page.get()) != null && dialog(page.get()).getView() != null
                && count(dialog(page.get()).getView(), R.id.lv_lawsuit) == 4);
        View sheet = dialog(page.get()).getView();
        clickRow(sheet, R.id.lv_lawsuit, indexOf(sheet, "张三借给王五的借款合同"));
        sheet.findViewById(R.id.tv_send).performClick();
        AppHost.waitUntil(10000, () -> dialog(page.get()) == null && AppHost.visibleTexts(page.get()).contains("发送成功"));
    }

    @Test
    public void withNoContractToSendTheProfileSaysSo() throws Exception {
        LawyerDetailActivity detail = profile(ZHAO_LIU, 0);
        AppHost.click(detail, R.id.ll_issue_order);
        // With no contract to send, a message shows and no sheet opens.
        AppHost.waitUntil(10000, () -> AppHost.visibleTexts(detail).contains("暂无可发送合同"));
        assertEquals(null, dialog(detail));
    }

    @Test
    public void chatWithTheLawyerOpensTheChatWithHisIdAndName() throws Exception {
        LawyerDetailActivity detail = profile(AppHost.ZHANG_SAN, 1);
        AppHost.click(detail, R.id.ll_online_consult);
        Intent chat = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the lawyer's id and name as its two extras.
        assertEquals("20002", chat.getStringExtra("EXTRA_STRING"));
        assertEquals("林芳", chat.getStringExtra("EXTRA_STRING2"));

        // Scrolling shows ll_online, which opens the same chat.
        detail.findViewById(R.id.scroll_view).scrollTo(0, 400);
        AppHost.click(detail, R.id.ll_online);
        assertEquals("20002", shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra("EXTRA_STRING"));
    }

    @Test
    public void aProfileThatFailedToLoadIgnoresTheButtonsThatNeedIt() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        // Opens the profile of an id with no lawyer, so the load fails with "律师不存在".
        LawyerDetailActivity detail = (LawyerDetailActivity) host.open(new Intent(AppHost.app(), LawyerDetailActivity.class).putExtra("EXTRA_STRING", "29999"));
        AppHost.waitUntil(10000, () -> AppHost.visibleTexts(detail).contains("律师不存在"));
        for (int id : new int[]{R.id.ll_call_phone, R.id.rl_lawyer_resume, R.id.rl_address, R.id.rl_head, R.id.ll_online_consult}) {
            AppHost.click(detail, id);
        }
        // None of the buttons that need the loaded profile started a screen.
        assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** A city the user picked on an earlier run. */
    private static void pickedCity(int code, String name) {
        // Both the code and the name are stored; the tab's header shows the name.
        SharePreferenceUtil.put(AppHost.app(), Constants.CUR_CITY_CODE, code);
        SharePreferenceUtil.put(AppHost.app(), Constants.CUR_CITY, name);
    }

    /** Starts the app (logged in with that login, or logged out) and opens the find-a-lawyer tab, waiting for its lists. */
    private void openTab(String login) throws Exception {
        // A null login leaves the user as it was before the call, which in each test is logged
        // out.
        if (login != null) {
            AppHost.restoreLogin(login);
        }
        main = host.startMain();
        main.mTabHost.setCurrentTab(3);
        // Idles the main looper so the tab's fragment is attached before the loop looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the FragmentNewFour among the attached fragments. If none is found, fragment and
        // tab keep their earlier values.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentNewFour) {
                fragment = (FragmentNewFour) f;
                tab = f.getView();
            }
        }
        // Ready means the bottom tip is shown and both filter lists have rows.
        AppHost.waitUntil(10000, () -> tab.findViewById(R.id.ll_bottom_tip).isShown() && rows(R.id.lv_sort).size() > 0 && rows(R.id.lv_region).size() > 0);
    }

    /** Opens the profile of the n-th lawyer card of Hangzhou. */
    private LawyerDetailActivity profile(String login, int card) throws Exception {
        // Profiles are always opened from the Hangzhou list.
        pickedCity(330100, "杭州市");
        openTab(login);
        ((RecyclerView) tab.findViewById(R.id.rv)).getChildAt(card).performClick();
        LawyerDetailActivity detail = host.reach(LawyerDetailActivity.class, 1000);
        // The name ends with "律师" once the profile has loaded.
        AppHost.waitUntil(10000, () -> text(detail.getWindow().getDecorView(), R.id.tv_realname).endsWith("律师"));
        return detail;
    }

    private LawyerDetailActivity reopen(LawyerDetailActivity detail) {
        // Robolectric's setup runs the new activity through create, start and resume, without
        // going through host.
        LawyerDetailActivity again = Robolectric.buildActivity(LawyerDetailActivity.class, detail.getIntent()).setup().get();
        AppHost.waitUntil(10000, () -> text(again.getWindow().getDecorView(), R.id.tv_realname).endsWith("律师"));
        return again;
    }

    private static int icon(Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.webView_ll_collection_iv)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the first DialogFragment of the profile, or null when none is attached; tests use
     * null to check that the sheet has closed.
     */
    private static DialogFragment dialog(LawyerDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private List<String> names(int rvId) {
        return names((RecyclerView) tab.findViewById(rvId));
    }

    /**
     * Reads only the attached children of rv, so cards that have not been laid out are left out.
     * Each card needs a tv_real_name.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(text(rv.getChildAt(i), R.id.tv_real_name));
        }
        return names;
    }

    private List<String> rows(int listId) {
        return rows(tab, listId);
    }

    private static List<String> rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /** The first text of each row of a list. */
    private static List<String> rows(View root, int listId) {
        ListView list = root.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            List<String> texts = texts(list.getAdapter().getView(i, null, list));
            rows.add(texts.isEmpty() ? "" : texts.get(0));
        }
        return rows;
    }

    private static int indexOf(View root, String text) {
        ListView list = root.findViewById(R.id.lv_lawsuit);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches a row if any of its visible texts equals text; the first match wins.
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        // Fails the test, naming the missing text.
        throw new AssertionError("no row " + text);
    }

    /** The texts of a view and its children (also those off the screen). */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Keeps only non-empty TextViews whose own visibility is VISIBLE; the visibility of their
        // parents is not checked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop runs only for ViewGroups, adding the texts of each child in order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static int count(Activity activity, int listId) {
        return count(activity.getWindow().getDecorView(), listId);
    }

    private static int count(View root, int listId) {
        ListView list = root.findViewById(listId);
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private void pick(int listId, int position) {
        clickRow(tab, listId, position);
    }

    private static void clickRow(Activity activity, int listId, int position) {
        clickRow(activity.getWindow().getDecorView(), listId, position);
    }

    private static void clickRow(View root, int listId, int position) {
        ListView list = root.findViewById(listId);
        // Clicks with a freshly built row view, passing the position as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Runs the work the click posted, so the next assertion sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if root has no TextView with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
