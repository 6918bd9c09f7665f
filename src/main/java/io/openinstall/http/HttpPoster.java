/*
 * Sends an HTTP POST whose query string is built from the parameters plus a timestamp, with an
 * optional UTF-8 text body, and turns the outcome into an HttpResponse. The static factory fixes
 * at construction whether a premature end of stream may be retried. The three-argument post
 * delegates with headers enabled, while postForm encodes a map as the body and sends it without
 * the explicit headers. Every failure path is reported as a FAIL response with result code -1
 * rather than thrown.
 */
package io.openinstall.http;

import android.text.TextUtils;

import io.openinstall.util.Logger;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求类，用于HTTP的POST请求
 */
public class HttpPoster {
    /**
     * When true, an EOFException leads to another attempt, up to three attempts in total.
     */
    private boolean retry;
    private Logger logger;

    private HttpPoster(boolean retry) {
        logger = Logger.getLogger("HttpPoster");
        this.retry = retry;
    }

    public static HttpPoster create(boolean retry) {
        return new HttpPoster(retry);
    }

    /**
     * Both timeouts are 5000 ms, so one attempt can wait about five seconds to connect and again
     * for each read.
     */
    private void configure(HttpURLConnection connection) throws Exception {
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
    }

    /**
     * 发送数据
     * <br>
     * 使用content-type和content-length header指示发送数据的类型和长度
     *
     * @param url  请求的地址
     * @param args 参数
     * @param data 数据
     * @return 请求的响应结果
     */
    public HttpResponse post(String url, Map args, String data) {
        return post(url, args, data, true);
    }

    /**
     * 发送数据
     * <br>
     * 读流异常时，若创建时允许重试，则最多尝试三次
     *
     * @param url         请求的地址
     * @param args        参数
     * @param data        数据
     * @param withHeaders 是否设置content-type和content-length header
     * @return 请求的响应结果
     */
    public HttpResponse post(String url, Map args, String data, boolean withHeaders) {
        HttpResponse response = new HttpResponse();

        if (null == args) {
            args = new HashMap();
        }
        // This writes into the caller's map when one is given. It is set once before the loop, so
        // every retry sends the same timestamp.
        args.put("timestamp", String.valueOf(System.currentTimeMillis()));

        int count = 0;
        boolean done = false;
        do {
            InputStream in = null;
            OutputStream out = null;
            BufferedOutputStream os = null;
            HttpURLConnection connection = null;
            try {
                // connection
                String requestUrl = url + "?" + HttpUtils.encodeParams(args);

                connection = (HttpURLConnection) new URL(requestUrl).openConnection();
                configure(connection);

                if (!TextUtils.isEmpty(data)) { // add body
                    // The fixed length must be a byte count, not a character count: a body of "é"
                    // is one char but two UTF-8 bytes, so length is 2.
                    int length = data.getBytes("UTF-8").length;
                    connection.setFixedLengthStreamingMode(length);
                    if (withHeaders) {
                        connection.setRequestProperty("content-type", "text/plain;charset=utf-8");
                        connection.setRequestProperty("content-length", String.valueOf(length));
                    }
                }

                connection.connect();

                if (!TextUtils.isEmpty(data)) { // send body
                    out = connection.getOutputStream();
                    os = new BufferedOutputStream(out);
                    os.write(data.getBytes("UTF-8"));
                    os.flush();
                }

                // get response
                if (connection.getResponseCode() == 200) {
                    in = connection.getInputStream();
                    response = HttpResponse.parse(HttpUtils.readString(in));
                } else {
                    // The message joins the status and the error body, so status 404 with body
                    // "not found" gives "404 : not found".
                    int code = connection.getResponseCode();
                    in = connection.getErrorStream();
                    String body = HttpUtils.readString(in);
                    response.setStatus(HttpResponse.ResultStatus.FAIL);
                    response.setResultCode(-1);
                    response.setMessage(code + " : " + body);
                }
                // This is set only after a response has been read, and it ends the loop.
                done = true;
            } catch (EOFException e) { // 读流异常，计数后可重试；不再重试时以失败返回
                // The count decides the loop. With retry on, the third EOFException makes count 3,
                // the loop exits, and this FAIL response is returned.
                count++;
                response.setStatus(HttpResponse.ResultStatus.FAIL);
                response.setResultCode(-1);
                response.setMessage(e.toString());
            } catch (Exception e) {
                response.setStatus(HttpResponse.ResultStatus.FAIL);
                response.setResultCode(-1);
                response.setMessage(e.toString());
                // Any other exception ends the call at once with no retry, but the finally block
                // still closes the streams and disconnects.
                return response;
            } finally {
                // a failed close skips closing the remaining streams
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } while (retry && (count < 3) && !done);

        return response;
    }

    public HttpResponse postForm(String url, Map args, Map data) {
        HttpResponse response = new HttpResponse();
        try {
            // Passing false leaves content-type and content-length unset for the encoded form
            // body. The catch covers encoding the data map here, since post reports its own errors
            // as responses.
            response = post(url, args, HttpUtils.encodeParams(data), false);
        } catch (UnsupportedEncodingException e) {
            response.setStatus(HttpResponse.ResultStatus.FAIL);
            response.setResultCode(-1);
            response.setMessage(e.toString());
        }
        return response;
    }
}
