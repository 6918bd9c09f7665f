package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalterix.tenet.yuantenet.user.ui.DetailsActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.widget.SideBar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Issue 7: contacts, friends, chat and messages, run from the app's own screens against the stand-in server. */
public class ContactsTest extends JobTest {

    @Test
    public void personalContactsAreSortedByPinyinWithLetterHeadersSideBarAndSearch() throws Exception {
        MainActivity main = contactsTab();
        RecyclerView rv = list(main, 0);
        AppHost.waitUntil(5000, () -> rv.getAdapter() != null && rv.getChildCount() == 3);
        // 李四 (L), 王五 (W), 张三 (Z, me): each row starts its letter
        assertEquals(names(rv), java.util.Arrays.asList("L", "李四", "W", "王五", "Z", "张三", "我"));
        EditText search = page(main, 0).findViewById(R.id.search_et);
        search.setText("ww");
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 1);
        assertEquals(java.util.Arrays.asList("W", "王五"), names(rv));
        search.setText("李");
        AppHost.waitUntil(1000, () -> names(rv).contains("李四") && rv.getChildCount() == 1);
        search.setText("");
        AppHost.waitUntil(1000, () -> rv.getChildCount() == 3);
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

    /** The contacts page (0 personal, 1 company) of the contacts tab. */
    private static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.contacts_viewpager);
        if (pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
        }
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

    private static RecyclerView list(MainActivity main, int index) {
        return page(main, index).findViewById(R.id.main_rv);
    }

    /** The visible texts of the list's rows, in order. */
    private static List<String> names(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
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
