package com.zalterix.tenet.yuantenet.user;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.zalterix.tenet.yuantenet.user.ui.GuidePageActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start command (README): starts the backend's stand-in, runs the app from its launcher activity,
 * lets the start flow run as a first-time user would (the guide's last page, "立即体验", the start page)
 * and prints the visible texts of each screen it reaches, ending on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            AppHost host = new AppHost();
            // Starts from the launcher activity, as a tap on the app icon would.
            host.launch();
            print(host.current);
            GuidePageActivity guide = host.reach(GuidePageActivity.class, 5000);
            ViewPager pager = guide.findViewById(R.id.guide_page_viewpager);
            // Jumps to the last guide page without animation; the button is looked up only after
            // this page is shown, so the wait below gives the pager time to create it.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            AppHost.waitUntil(1000, () -> guide.findViewById(R.id.experience_immediately) != null);
            print(guide);
            guide.findViewById(R.id.experience_immediately).performClick();
            host.follow();
            // The countdown's skip control turning visible marks the start page as ready to print.
            AppHost.waitUntil(5000, () -> host.current.findViewById(R.id.loading_time).isShown());
            print(host.current);
            MainActivity main = host.reach(MainActivity.class, 10000);
            // Gives the home screen time to load its data before its texts are printed.
            Thread.sleep(2000);
            AppHost.waitUntil(1000, () -> true);
            print(main);
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the screen's class name, then each visible text indented beneath it.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
