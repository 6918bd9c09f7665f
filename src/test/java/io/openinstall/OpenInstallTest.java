/*
 * Tests HttpPoster against a local JDK HttpServer and raw sockets, and tests ExternalStorageStore
 * under Robolectric. A JSON answer with code 0 must come back as SUCCESS with its body, and the
 * request body and query must reach the server. A 500 reply must give FAIL with a "status : body"
 * message, and a refused connection must give FAIL with result code -1. A server that accepts but
 * never answers, and a connection that throws EOFException, must also end in FAIL rather than hang
 * or throw. Last, a key written to external storage must read back unchanged.
 */
package io.openinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import io.openinstall.http.HttpPoster;
import io.openinstall.http.HttpResponse;
import io.openinstall.storage.ExternalStorageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OpenInstallTest {

    @Test
    public void posterSendsTheBodyAndReadsTheAnswerOrTheFailure() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server address to
        // build the base url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handlers run on the server's own threads, so these two slots carry the received body
        // and query back to the test, which reads them only after post has returned.
        final String[] seen = new String[2];
        server.createContext("/ok", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                seen[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            seen[1] = exchange.getRequestURI().getQuery();
            // With code 0 in this JSON the poster must report SUCCESS and expose the "body" field
            // as its body.
            byte[] body = "{\"code\":0,\"msg\":\"ok\",\"body\":\"abc\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/broken", exchange -> {
            byte[] body = "down".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Map<String, String> args = new HashMap<>();
            args.put("appKey", "k1");
            // The appKey argument must arrive in the query string next to a timestamp parameter
            // that the poster adds itself.
            HttpResponse ok = HttpPoster.create(true).post(base + "/ok", args, "payload=1");
            assertEquals(HttpResponse.ResultStatus.SUCCESS, ok.getStatus());
            assertEquals("abc", ok.getBody());
            assertEquals("payload=1", seen[0]);
            // contains is used because the order of the query parameters is not fixed, and the
            // query itself is the failure message, so a failed run shows what arrived.
            assertTrue(seen[1], seen[1].contains("appKey=k1") && seen[1].contains("timestamp="));

            // The args map may be null, and a 500 status must be reported as FAIL with a message
            // built from the status code and the reply body.
            HttpResponse broken = HttpPoster.create(false).post(base + "/broken", null, "x");
            assertEquals(HttpResponse.ResultStatus.FAIL, broken.getStatus());
            assertEquals("500 : down", broken.getMessage());
        } finally {
            server.stop(0);
        }
        // This runs after the server has stopped, and port 1 on loopback normally has no listener,
        // so the connection is refused and the result code is -1.
        HttpResponse refused = HttpPoster.create(false).post("http://127.0.0.1:1/none", null, "x");
        assertEquals(HttpResponse.ResultStatus.FAIL, refused.getStatus());
        assertEquals(-1, refused.getResultCode());
    }

    @Test
    public void posterFailsWhenTheServerNeverAnswersOrTheAnswerEndsEarly() throws Exception {
        // The socket never calls accept, but the system still completes connections up to the
        // backlog, so the client connects and then waits for a reply that never comes.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            // Posting on a separate thread lets the test bound the wait: get throws
            // TimeoutException after 20 seconds if the poster never gives up, and that fails the
            // test.
            FutureTask<HttpResponse> waiting = new FutureTask<>(() -> HttpPoster.create(false).post("http://127.0.0.1:" + silent.getLocalPort() + "/a", null, "x"));
            new Thread(waiting).start();
            assertEquals(HttpResponse.ResultStatus.FAIL, waiting.get(20, TimeUnit.SECONDS).getStatus());
        }
        // Android's HttpURLConnection raises EOFException when the connection ends before the answer
        URL.setURLStreamHandlerFactory(protocol -> !"eof".equals(protocol) ? null : new URLStreamHandler() {
            protected URLConnection openConnection(URL u) {
                return new HttpURLConnection(u) {
                    public void connect() {}
                    public void disconnect() {}
                    public boolean usingProxy() { return false; }
                    public OutputStream getOutputStream() { return new ByteArrayOutputStream(); }
                    // The failure comes straight from getResponseCode, with no network involved,
                    // so only the poster's handling of EOFException is tested.
                    public int getResponseCode() throws IOException { throw new EOFException("\\n not found: limit=0"); }
                };
            }
        });
        HttpResponse cut = HttpPoster.create(true).post("eof://127.0.0.1/a", null, "x");
        assertEquals(HttpResponse.ResultStatus.FAIL, cut.getStatus());
        assertEquals(-1, cut.getResultCode());
    }

    @Test
    public void externalStoreWritesAKeyAndReadsItBack() {
        // The store is expected to write only while external storage reports as mounted, so the
        // state is set before the store is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ExternalStorageStore store = new ExternalStorageStore(RuntimeEnvironment.getApplication());
        assertTrue(store.write("uuid", "0f3c-77"));
        assertEquals("0f3c-77", store.read("uuid"));
    }
}
