package com.zalterix.tenet.yuantenet.user;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** A job test: the app in Robolectric against the backend's stand-in, fresh from its seed for each test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static BackendServer server;
    protected final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
