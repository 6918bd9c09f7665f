package com.zalterix.tenet.yuantenet.user;

import static com.zalterix.tenet.yuantenet.user.StatisticsTest.clickText;
import static com.zalterix.tenet.yuantenet.user.StatisticsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.ContractTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.SearchContractActivity;
import com.zalterix.tenet.yuantenet.user.ui.SubTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;

import org.junit.Test;

import java.util.Arrays;

/** System templates, my templates and search templates (ContractTemplateActivity, from the My tab). */
public class TemplatesTest extends JobTest {

    /**
     * A user with no templates of their own and no recent ones.
     */
    private static final String LI_SI = "{\"token\":\"seed-token-10002\",\"userId\":\"10002\",\"phone\":\"13800000002\",\"nickname\":\"李四\",\"perfect_information\":\"1\"}";

    private ContractTemplateActivity templates;

    /** 系统模板 (the tab it opens on): the category grid and 常用; a customised category and the banner open pages, another opens its sub-templates. */
    @Test
    public void systemTemplatesGridCommonAndSubTemplates() throws Exception {
        // The grid is loaded once 定制合同 is shown.
        View tab = open(AppHost.ZHANG_SAN, 1, "定制合同");
        assertTrue(texts(tab).containsAll(Arrays.asList("借款类", "租赁类", "劳动类", "常用模板", "房屋租赁合同")));

        clickText(tab, "定制合同");
        assertEquals(Constants.H5_URL + "template/#/custom?", nextPage(WebviewActivity.class));
        clickText(tab, "房屋租赁合同");
        assertEquals(Constants.H5_URL + "template/#/detail?otherId=201", nextPage(WebviewActivity.class));
        // The banner opens a partner page rather than a template.
        tab.findViewById(R.id.iv_custom).performClick();
        assertEquals("https://prod.contracts.example/partner/#/?", nextPage(WebviewActivity.class));

        clickText(tab, "借款类");
        SubTemplateActivity sub = host.reach(SubTemplateActivity.class, 5000);
        // 借款类 is passed to the sub-template page as "1".
        assertEquals("1", sub.getIntent().getStringExtra("EXTRA_STRING"));
        View list = sub.findViewById(R.id.rv);
        AppHost.waitUntil(5000, () -> texts(list).containsAll(Arrays.asList("个人借款合同", "企业借款合同")));
        assertFalse(texts(list).contains("房屋租赁合同"));
        clickText(list, "企业借款合同");
        assertEquals(Constants.H5_URL + "template/#/detail?otherId=102", nextPage(WebviewActivity.class));
    }

    /** 我的模板 lists the user's own templates; a row opens its page. */
    @Test
    public void myTemplatesListAndOpen() throws Exception {
        View tab = open(AppHost.ZHANG_SAN, 0, "我的装修合同模板");
        // The empty view stays hidden when the user has templates.
        assertFalse(tab.findViewById(R.id.lv_none_message).isShown());
        clickText(tab, "我的装修合同模板");
        assertEquals(Constants.H5_URL + "template/#/mine?otherId=801", nextPage(WebviewActivity.class));
    }

    /** A user with no templates of their own and no recent ones: empty view on 我的模板, no 常用 block. */
    @Test
    public void noOwnOrCommonTemplates() throws Exception {
        View system = open(LI_SI, 1, "借款类");
        assertFalse(system.findViewById(R.id.ll_common).isShown());
        View mine = tab(0);
        AppHost.waitUntil(5000, () -> mine.findViewById(R.id.lv_none_message).isShown());
    }

    /** The search box opens the search page: matches among system and own templates open their pages; no match shows the empty view. */
    @Test
    public void searchTemplatesByName() throws Exception {
        open(AppHost.ZHANG_SAN, 1, "借款类");
        AppHost.click(templates, R.id.search_et);
        SearchContractActivity search = host.reach(SearchContractActivity.class, 5000);
        View list = search.findViewById(R.id.rv);

        // 租赁 matches both lease templates and nothing else in the list.
        find(search, "租赁");
        AppHost.waitUntil(5000, () -> texts(list).containsAll(Arrays.asList("房屋租赁合同", "车辆租赁合同")));
        assertFalse(texts(list).contains("劳动合同"));

        find(search, "装修");
        // Waits for the previous results to leave before asserting the exact list.
        AppHost.waitUntil(5000, () -> !texts(list).contains("房屋租赁合同"));
        // Only the user's own template matches; its row holds the name and the chevron.
        assertEquals(Arrays.asList("我的装修合同模板", "›"), texts(list));
        clickText(list, "我的装修合同模板");
        assertEquals(Constants.H5_URL + "template/#/mine?otherId=801", nextPage(WebviewActivity.class));

        find(search, "不存在的模板");
        AppHost.waitUntil(5000, () -> search.findViewById(R.id.lv_none_message).isShown());
        // No match shows the empty view with no rows left.
        assertTrue(texts(list).isEmpty());
    }

    /** Logs in, opens the My tab's 合同模板 and waits for the text on tab i. */
    private View open(String login, int i, String text) throws Exception {
        AppHost.restoreLogin(login);
        MainActivity main = host.startMain();
        // Tab 4 is the My tab; the wait holds until its template entry can be found.
        main.mTabHost.setCurrentTab(4);
        AppHost.waitUntil(1000, () -> main.findViewById(R.id.ll_contract_template) != null);
        AppHost.click(main, R.id.ll_contract_template);
        templates = host.reach(ContractTemplateActivity.class, 5000);
        // The screen always opens on 系统模板, index 1, whichever tab the test then reads.
        assertEquals(1, ((ViewPager) templates.findViewById(R.id.template_viewpager)).getCurrentItem());
        View tab = tab(i);
        AppHost.waitUntil(5000, () -> texts(tab).contains(text));
        return tab;
    }

    private View tab(int i) {
        // Titles in pager order: 0 我的模板, 1 系统模板.
        clickText(templates.findViewById(R.id.template_stl), new String[]{"我的模板", "系统模板"}[i]);
        ViewPager pager = templates.findViewById(R.id.template_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static void find(SearchContractActivity search, String name) {
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        // Setting the text alone is not enough; the search runs on the tv_search tap.
        AppHost.click(search, R.id.tv_search);
    }

    /** The page the app opened last (the URL it gives WebviewActivity). */
    private static String nextPage(Class<?> expected) {
        // Takes the most recent start; the class is checked first, so a different screen fails
        // clearly before its extra is read.
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next.getStringExtra("EXTRA_STRING");
    }
}
