// Stand-in for cc.fussen.cache.Cache (a small disk-cache library no package registry serves).
// Only the calls this app makes: with(Context).path(dir) then getImageCache(url), saveImage(url),
// saveCache(key, list), getCacheList(key, Class). Each entry is a file under the given folder,
// named by the MD5 of its url or key: an image is kept as the downloaded bytes, a list as Gson JSON.
package cc.fussen.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class Cache {

    private File dir;

    private Cache(Context context) {
        this.dir = context.getCacheDir();
    }

    public static Cache with(Context context) {
        return new Cache(context);
    }

    /** The folder the entries are kept in. */
    public Cache path(String path) {
        dir = new File(path);
        return this;
    }

    /** The image saved for this url, or null. */
    public Bitmap getImageCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = fileFor(url);
        if (!file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Downloads the image at url on a worker thread and keeps it for getImageCache(url). */
    public void saveImage(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final File file = fileFor(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                File tmp = new File(file.getPath() + ".tmp");
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    dir.mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    if (!tmp.renameTo(file)) {
                        tmp.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    tmp.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "Cache-saveImage").start();
    }

    /** Keeps the list (as JSON) under key. */
    public void saveCache(String key, List list) {
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileFor(key)), StandardCharsets.UTF_8)) {
            writer.write(new Gson().toJson(list));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The list saved under key, or null. */
    public <T> List<T> getCacheList(String key, Class<T> clazz) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File fileFor(String key) {
        return new File(dir, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
