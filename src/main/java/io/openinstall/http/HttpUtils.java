/*
 * Helpers that build form-encoded parameters and read a response body as text, both in UTF-8.
 */
package io.openinstall.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpUtils {

    private HttpUtils() {
    }

    /**
     * 把参数拼成 k1=v1&k2=v2，键和值都按 UTF-8 做 URL 编码
     */
    public static String encodeParams(Map params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The separator goes before every entry but the first, in the map's iteration order,
            // so {a=1, b=x y} gives a=1&b=x+y.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
            sb.append('=');
            Object value = entry.getValue();
            // A null value is sent empty, so {k=null} gives k=; a null key becomes the text null.
            sb.append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * 按 UTF-8 读出流里的全部文本；流为 null 时返回空串
     */
    public static String readString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        // Bytes are collected first and decoded once, so a UTF-8 character split across two
        // 4096-byte reads stays whole. The stream is left open.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }
}
