// Stand-in for the app's backend (https://app-d|sms-d|pay-d.service.example/), which cannot be had here.
// An HTTPS server on port 443 of the address the hosts file gives the app's host names (127.0.0.1 in
// stubs/server/hosts), with a self-signed key (keystore.p12); its state lives in memory,
// loaded at start from stubs/server/seed.json; the JVM reaches it through -Djdk.net.hosts.file=stubs/server/hosts.
// It is a small HTTP/1.1 loop on an SSLServerSocket rather than com.sun.net.httpserver.HttpsServer, because that one
// refuses request URIs starting with "//", which the app sends for "/lawyer/lawyerCollect" and
// "/contraction/couldLawsuitEntrust". The paths and answers are in Api.java.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class BackendServer {

    private static final char[] STORE_PASS = "backend".toCharArray();
    private static SSLContext sslContext;

    private final SSLServerSocket socket;
    private final ExecutorService pool;
    private final Api api;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    private BackendServer(SSLServerSocket socket, ExecutorService pool, Api api) {
        this.socket = socket;
        this.pool = pool;
        this.api = api;
    }

    /** Fresh state from seed.json; listens on 127.0.0.1:443 and returns when ready. */
    public static BackendServer start() throws Exception {
        Api api = new Api(JsonParser.parseString(new String(Files.readAllBytes(new File(dir(), "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject());
        SSLServerSocket socket = (SSLServerSocket) ssl().getServerSocketFactory().createServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address(), 443), 64);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        BackendServer b = new BackendServer(socket, pool, api);
        pool.execute(b::accept);
        return b;
    }

    /** Frees the port at once. */
    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        pool.shutdownNow();
    }

    /** The latest code sent to that phone for that purpose (the SMS outbox), or null. */
    public String smsCode(String phone, String smsType) {
        return api.smsCode(phone, smsType);
    }

    /** A message the lawyer (or another user) sends from their own app: it joins the conversation as any other. */
    public void send(String from, String to, String content) {
        api.chat(from, to, content);
    }

    /** A lawyer who joins the platform (JSON shaped as the seed's "lawyers"). */
    public void addLawyer(String json) {
        api.addLawyer(JsonParser.parseString(json).getAsJsonObject());
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend: listening on https://127.0.0.1:443 (app-d / sms-d / pay-d.service.example)");
        Thread.currentThread().join();
    }

    /** Where the hosts file (-Djdk.net.hosts.file) sends the app's host names; 127.0.0.1 without one. */
    private static InetAddress address() throws IOException {
        try {
            return InetAddress.getByName("app-d.service.example");
        } catch (UnknownHostException e) {
            return InetAddress.getByName("127.0.0.1");
        }
    }

    /** Folder holding seed.json: -Dbackend.dir, else stubs/server under the working folder or above the classes. */
    static File dir() {
        String p = System.getProperty("backend.dir");
        if (p != null) return new File(p);
        File cwd = new File("stubs/server");
        if (new File(cwd, "seed.json").exists()) return cwd;
        if (new File("seed.json").exists()) return new File(".");
        try {
            File f = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) {
                if (new File(f, "stubs/server/seed.json").exists()) return new File(f, "stubs/server");
            }
        } catch (Exception ignored) {
        }
        return cwd;
    }

    /** The stand-in's self-signed key for the three host names (keystore.p12 beside seed.json; the test JVM trusts
     *  its certificate through -Djavax.net.ssl.trustStore=stubs/server/truststore.p12, as a device trusts a real one). */
    private static synchronized SSLContext ssl() throws Exception {
        if (sslContext == null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(dir(), "keystore.p12"))) {
                ks.load(in, STORE_PASS);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            sslContext = ctx;
        }
        return sslContext;
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                open.add(s);
                pool.execute(() -> serve(s));
            } catch (Exception e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    /** One request per connection, answered with "Connection: close" (the app's OkHttp does not retry on a stale pooled one). */
    private void serve(Socket s) {
        try {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 3) return;
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int i = h.indexOf(':');
                if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
            OutputStream out = s.getOutputStream();
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body;
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                ByteArrayOutputStream chunks = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) chunks.write(readN(in, n));
                while (!readLine(in).isEmpty()) ;
                body = chunks.toByteArray();
            } else {
                body = readN(in, headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0);
            }
            String target = line[1];
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/").replaceFirst("^/", "");
            byte[] answer;
            String type = "application/json; charset=utf-8";
            int status = 200;
            if (path.startsWith("files/")) {
                answer = api.file(decode(path.substring("files/".length())));
                type = "application/octet-stream";
                if (answer == null) {
                    answer = new byte[0];
                    status = 404;
                }
            } else {
                answer = handle(path, q < 0 ? null : target.substring(q + 1), headers.get("content-type"), body);
            }
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                    + "\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer);
            out.flush();
        } catch (Exception e) {
            if (!socket.isClosed() && !(e instanceof IOException)) e.printStackTrace();
        } finally {
            open.remove(s);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Params from the query, the JSON body (all values as strings) or the multipart form; the answer's envelope. */
    private byte[] handle(String path, String query, String type, byte[] body) {
        Map<String, String> params = new HashMap<>();
        Api.Upload upload = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        if (type != null && type.startsWith("multipart/")) {
            upload = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params);
        } else if (body.length > 0) {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON: only the query params count
            }
        }
        JsonObject envelope = api.call(path, params, upload);
        return Api.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.write(c);
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        for (int at = 0, r; at < n; at += r) {
            if ((r = in.read(b, at, n - at)) < 0) throw new IOException("connection closed");
        }
        return b;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Text parts go into params; the file part (the app sends one, "uploadfile") is returned. */
    private static Api.Upload multipart(byte[] body, String boundary, Map<String, String> params) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // 1 char per byte, so indexes are byte offsets
        String delimiter = "--" + boundary;
        Api.Upload upload = null;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = all.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(split, 0));
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (split >= 0 && head.contains("filename=")) {
                String fileName = decode(new String(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                upload = new Api.Upload(name, fileName, part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
            } else if (split >= 0) {
                params.put(name, new String(part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
        return upload;
    }
}
