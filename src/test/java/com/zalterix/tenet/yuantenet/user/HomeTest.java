package com.zalterix.tenet.yuantenet.user;

import android.app.Activity;

import com.zalterix.tenet.yuantenet.user.ui.MainActivity;

import org.junit.Test;

public class HomeTest extends JobTest {

    @Test
    public void explore() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        MainActivity main = host.startMain();
        Thread.sleep(1500);
        AppHost.waitUntil(1000, () -> true);
        print(main);
        main.mTabHost.setCurrentTab(4);
        Thread.sleep(1500);
        AppHost.waitUntil(1000, () -> true);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
