/*
 * Opens every activity the manifest declares and collects the crashes instead of stopping at the
 * first one. Each intent carries the three extras the screens' callers pass, and `extra` picks the
 * string per screen. It uses the `host` inherited from `JobTest`, and the login is restored first
 * so that screens see a signed-in user.
 */
package com.zalterix.tenet.yuantenet.user;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.zalterix.tenet.yuantenet.user.bean.ContactsBean;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Every screen of the manifest opens, with the extras its callers pass, without a crash. */
public class ScreensTest extends JobTest {

    @Test
    public void everyScreenOpensWithItsCallersExtras() throws Exception {
        AppHost.restoreLogin(AppHost.ZHANG_SAN);
        // `GET_ACTIVITIES` fills the `activities` array from the manifest.
        ActivityInfo[] activities = AppHost.app().getPackageManager()
                .getPackageInfo(AppHost.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> crashed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Every screen gets all three extras. Only names ending in ".DetailsActivity" get a
            // `ContactsBean`; every other screen gets a `LawyerDetailBean`.
            Intent intent = new Intent().setClassName(AppHost.app(), info.name)
                    .putExtra("EXTRA_STRING", extra(info.name))
                    .putExtra("EXTRA_STRING2", "1001")
                    .putExtra("EXTRA_SERIALIZABLE", info.name.endsWith(".DetailsActivity") ? new ContactsBean() : new LawyerDetailBean());
            // `Throwable` is caught so that a crash or failed assertion in one screen is recorded
            // and the loop continues.
            try {
                host.open(intent);
                // The pause gives background replies time to arrive while the screen is still the
                // one being checked.
                Thread.sleep(200);
                AppHost.waitUntil(1000, () -> true);
            } catch (Throwable e) {
                e.printStackTrace();
                crashed.add(info.name + ": " + e);
            }
        }
        assertTrue(crashed.toString(), crashed.isEmpty());
    }

    /**
     * For example, a name ending in `WebviewActivity` gets a page URL, one ending in
     * `DetailsActivity` gets "1", and one ending in `LawyerDetailActivity` gets "20001". The
     * suffixes never overlap, so the order of the checks does not matter.
     */
    private static String extra(String activity) {
        if (activity.endsWith("WebviewActivity")) {
            return "https://prod.contracts.example/contract/#/detail?orderId=1001";
        }
        return activity.endsWith("DetailsActivity") ? "1" : activity.endsWith("LawyerDetailActivity") ? "20001" : "1001";
    }
}
