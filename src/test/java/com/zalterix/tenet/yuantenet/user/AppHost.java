package com.zalterix.tenet.yuantenet.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric as Android would: activities that the app starts are created in turn,
 * the main looper runs while the HTTP threads answer. Used by the start command and the job tests.
 */
public class AppHost {

    /**
     * The activity built most recently by open(). reach() compares against it, and tests can set
     * it directly.
     */
    public Activity current;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What LoginActivity saves as LOGIN_INFO for the seed user 张三 (13800000001 / abc12345) of the stand-in server. */
    public static final String ZHANG_SAN = "{\"token\":\"seed-token-10001\",\"userId\":\"10001\",\"phone\":\"13800000001\",\"nickname\":\"张三\",\"perfect_information\":\"1\"}";

    /** A login saved by an earlier run, restored as the Application restores it at start. */
    public static void restoreLogin(String loginInfo) {
        // Both the saved JSON and the in-memory flag are set. Tests read each one.
        SharePreferenceUtil.put(app(), "LOGIN_INFO", loginInfo);
        Constants.IS_LOGIN = true;
    }

    /** A later launch (the guide already seen): launcher, start page, skip, MainActivity. */
    public MainActivity startMain() throws Exception {
        // Marks the guide as seen, so the launch goes through the start page.
        SharePreferenceUtil.put(app(), "NOT_IS_FIRST", true);
        Activity loading = launch();
        // The start page either shows its skip control or finishes by itself. Either one ends the
        // wait.
        waitUntil(10000, () -> loading.findViewById(R.id.loading_time).isShown() || loading.isFinishing());
        if (!loading.isFinishing()) {
            click(loading, R.id.loading_time);
        }
        return reach(MainActivity.class, 10000);
    }

    /** Taps the view with that id on the screen and lets the main looper run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + activity);
        }
        view.performClick();
        // Runs the work the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, intent).setup().get();
        return current;
    }

    /** Follows the next activity the app started, if any. */
    public boolean follow() throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        open(next);
        return true;
    }

    /** Runs the main looper until the condition holds, or fails after the timeout. */
    public static void waitUntil(long millis, BooleanSupplier condition) {
        // Uses wall-clock time because HTTP threads answer in real time. Each round idles the
        // looper so their posted replies are delivered.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline test, so a final round that succeeds
            // still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Follows started activities until one of the class is current. */
    public <T extends Activity> T reach(Class<T> cls, long millis) {
        waitUntil(millis, () -> {
            try {
                // Opens started activities one after another until one of the class is current or
                // none are left. BooleanSupplier cannot throw checked exceptions, so they are
                // wrapped.
                while (!cls.isInstance(current) && follow()) {
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return cls.isInstance(current);
        });
        return cls.cast(current);
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views clipped off screen or scrolled away are skipped along with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // Empty texts are dropped.
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
