package com.zalterix.tenet.yuantenet.user;

import com.zalterix.tenet.yuantenet.user.util.AppPayUtil;
import com.zalterix.tenet.yuantenet.user.util.WBH5FaceVerifySDK;
import com.zalterix.tenet.yuantenet.user.wxapi.WXLoginUtil;
import com.zalterix.tenet.yuantenet.user.wxapi.WXShareUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.widget.zing.MipcaActivityCapture;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendServer;

/** A job test: the app in Robolectric against the backend's stand-in, fresh from its seed for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static BackendServer server;
    protected final AppHost host = new AppHost();

    @After
    public void stopServer() {
        server.stop();
    }

    /** Each test is a new process of the app (the statics an earlier test left behind start over) and a fresh server. */
    @Before
    public void newProcess() throws Exception {
        // The last test's server may still hold the port. There are up to 21 attempts, 250 ms
        // apart (about 5 s in all), before the BindException is rethrown.
        for (int tries = 0; ; tries++) {
            try {
                server = BackendServer.start();
                break;
            } catch (java.net.BindException e) {
                if (tries == 20) {
                    throw e;
                }
                Thread.sleep(250);
            }
        }
        // These statics outlive a test in the same class loader. Clearing them makes each test see
        // a first start.
        SnackbarUtil.easySnackBar = null;
        SnackbarUtil.listener = null;
        MipcaActivityCapture.SCAN_RESULT = null;
        MipcaActivityCapture.FILE_PATH = null;
        AppPayUtil.WEIXIN_PAY_STATE = 0;
        // With the default instance null, EventBus.getDefault() builds a new bus, so earlier
        // subscribers are gone.
        reset(EventBus.class, "defaultInstance");
        // ButterKnife re-enables clicks through a message the last test's looper never ran
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static. Left false, every ButterKnife click in this test would be ignored.
        enabled.set(null, true);
        for (Class<?> singleton : new Class<?>[]{AppPayUtil.class, WBH5FaceVerifySDK.class, WXShareUtil.class, WXLoginUtil.class}) {
            // Each class must declare a static field named "instance", or setup throws for every
            // test.
            reset(singleton, "instance");
        }
    }

    /**
     * Only static fields work here. The null receiver fails for an instance field.
     */
    private static void reset(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
