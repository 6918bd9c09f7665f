package com.zalterix.tenet.yuantenet.user;

import android.app.Activity;

import com.zalterix.tenet.yuantenet.user.ui.ClassifiedStatisticActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;

import org.junit.Test;

public class StatisticsTest extends JobTest {

    @Test
    public void explore() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        MainActivity main = host.startMain();
        Thread.sleep(1500);
        AppHost.waitUntil(1000, () -> true);
        AppHost.click(main, R.id.ll_money);
        ClassifiedStatisticActivity stats = host.reach(ClassifiedStatisticActivity.class, 5000);
        Thread.sleep(1500);
        AppHost.waitUntil(1000, () -> true);
        print(stats);
        dump(stats.getWindow().getDecorView(), "");
    }

    private static void dump(android.view.View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
