/*
 * Sends the app's HTTP calls and reports each reply to a caller's Handler. The post and get
 * helpers add shared fields (app version, platform, device token, and the login token from the
 * LOGIN_INFO preference) and pick a base URL. post and get then build an OkHttp Request,
 * requestHttp runs it on a new thread, and setMessage turns the JSON reply into a Message.
 * Logged-in JSON posts also carry a sign field, an HMAC-SHA256 over the sorted shared fields. The
 * code reads the static HttpRequestManager.context, which the 9999 path casts to Application, and
 * Constants.IS_LOGIN.
 */
package com.zalterix.tenet.yuantenet.user.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.util.SSLSocketClient;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.utils.UnicodeUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestUtil {

    /**
     * FORMAL_RUN_ENVIRONMENT selects the first host of each pair when true. Each base ends in a
     * slash and the path is appended directly, so a path should not begin with one.
     */
    public static final String URL_C = Constants.FORMAL_RUN_ENVIRONMENT ? "https://app-d.service.example/":"https://app-c.service.example/" ;
    public static final String URL_SMS = Constants.FORMAL_RUN_ENVIRONMENT ? "https://sms-d.service.example/":"https://sms-c.service.example/";
    public static final String URL_PAY = Constants.FORMAL_RUN_ENVIRONMENT ? "https://pay-d.service.example/":"https://pay-c.service.example/" ;

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    protected static void postUnlogin(String path, Map<String, String> map, String baseUrl, Handler handler){
        postJava(path, map,handler,false,baseUrl);
    }

    /**
     * When Constants.IS_LOGIN is false nothing is sent, so the handler never gets a message.
     */
    protected static void postlogin(String path, Map<String, String> map, final String baseUrl, final Handler handler) {

        if (Constants.IS_LOGIN){
            postJava(path, map, handler, true, baseUrl);
        }
    }

    protected static void postImage(String path, Map<String, String> map, String filePath, String type, final Handler handler) {

        if (Constants.IS_LOGIN){
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(filePath);
            try {
                // The file name is URL-encoded, so "a b.jpg" is sent as "a+b.jpg"; the encoding
                // exception is caught, and the file part is then left out.
                multipartBuilder.addFormDataPart("uploadfile", URLEncoder.encode(file.getName(),"UTF-8")
                        ,RequestBody.create(MediaType.parse("application/octet-stream"),file));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            multipartBuilder.addFormDataPart("type",type);

            String loginInfo = (String) SharePreferenceUtil.get(HttpRequestManager.context, "LOGIN_INFO", "");
            // An empty or non-JSON LOGIN_INFO throws JSONException, which is caught, so the upload
            // goes out without token, userId and phone.
            try {
                JSONObject obj = new JSONObject(loginInfo);
                multipartBuilder.addFormDataPart("token",obj.optString("token"));
                multipartBuilder.addFormDataPart("userId",obj.optString("userId"));
                multipartBuilder.addFormDataPart("phone",obj.optString("phone"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(Constants.DEVICE_TOKEN)){
                multipartBuilder.addFormDataPart("deviceToken",Constants.DEVICE_TOKEN);
            }
            multipartBuilder.addFormDataPart("v1", AppInfoUtils.getAppVersion(HttpRequestManager.context));
            multipartBuilder.addFormDataPart("platform", "android");

            MultipartBody multipartBody = multipartBuilder.build();
            // Uploads always go to URL_C and, unlike postJava, carry no sign field.
            post(URL_C, path, multipartBody, handler);
        }
    }



    private static void postJava(String path, Map<String, String> map, Handler handler, boolean isLogin, String baseUrl) {
        Map<String,String> paramMap = new HashMap<>() ;

        //提交Android标识，版本号
        paramMap.put("v1",AppInfoUtils.getAppVersion(HttpRequestManager.context));
        paramMap.put("platform","android");
        // Zero or negative coordinates are left out: a longitude of 116.4 is sent, one of -73.9 is
        // not.
        if (Constants.CUR_LNG > 0){
            paramMap.put("lng",String.valueOf(Constants.CUR_LNG));
        }
        if (Constants.CUR_LAT > 0){
            paramMap.put("lat",String.valueOf(Constants.CUR_LAT));
        }

        //提交登录用户参数
        if (isLogin){
            String loginInfo = (String) SharePreferenceUtil.get(HttpRequestManager.context, "LOGIN_INFO", "");
            if (!TextUtils.isEmpty(loginInfo)){
                try {
                    JSONObject obj = new JSONObject(loginInfo);
                    paramMap.put("token",obj.optString("token"));
                    paramMap.put("userId",obj.optString("userId"));
                    paramMap.put("phone",obj.optString("phone"));
                    paramMap.put("deviceToken",Constants.DEVICE_TOKEN);
                    //签名验证
                    Map<String,String> signMap = new TreeMap<>(new Comparator<String>() {
                        @Override
                        public int compare(String s, String t1) {
                            return s.compareTo(t1) ;
                        }
                    });
                    signMap.putAll(paramMap);
                    // The sign is taken before the caller's map is merged below, so caller keys
                    // are not signed, and a caller key equal to a shared one, such as token,
                    // replaces it after signing.
                    paramMap.put("sign",getSign(signMap));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //提交自己的参数
        if (map != null){
            paramMap.putAll(map);
        }

        // The body is one flat JSON object whose values are all strings.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON , new Gson().toJson(paramMap));
        if (baseUrl != null){
            // Only "sms" and "pay" choose a host here; a null baseUrl means URL_C.
            switch (baseUrl){
                case "sms":
                    post(URL_SMS,path,requestBody,handler);
                    break;
                case "pay":
                    post(URL_PAY,path,requestBody,handler);
                    break;
            }
        }else {
            post(URL_C,path,requestBody,handler);
        }
    }

    /**
     * The key is the lowercase MD5 hex of phone + "_" + userId, e.g. phone 13800000000 and userId
     * 42 give MD5("13800000000_42"). Entries are joined in map order as key=value&, the last & is
     * cut, and the result is HMAC-SHA256 hashed with that key. postJava's map always holds v1 and
     * platform, so the substring never sees an empty string.
     */
    private static String getSign(Map<String, String> map) {
        String s = "", s1 = stringToMD5(map.get("phone") + "_" + map.get("userId")).toLowerCase();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            s = s + entry.getKey() + "=" + entry.getValue() + "&";
        }
        s = s.substring(0, s.length() - 1);
        s = sha256_HMAC(s, s1);
        return s;
    }

    private static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // Both getBytes calls use the platform default charset, which is UTF-8 on Android.
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            hash = byteArrayToHexString(sha256_HMAC.doFinal(message.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure yields "", which postJava then sends as the sign.
        return hash;
    }

    /**
     * Produces 32 lowercase hex characters; returns null when MD5 or UTF-8 is unavailable.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
        for (byte b : secretBytes) {
            int i = b & 0xff;
            // Pads values below 16: byte 0x0a gives "0a", not "a", keeping two characters per
            // byte.
            if (i < 0x10) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(i));
        }
        return md5code.toString();
    }

    /**
     * A null array yields "", since the loop condition checks it before indexing.
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuilder hs = new StringBuilder();
        for (int n = 0; b != null && n < b.length; n++) {
            String stmp = Integer.toHexString(b[n] & 0XFF);
            if (stmp.length() == 1)
                hs.append('0');
            hs.append(stmp);
        }
        return hs.toString().toLowerCase();
    }




    /**
     * Adds only the token, with no sign, and writes into the caller's map. When not logged in, no
     * request is made and the handler gets nothing.
     */
    protected static void getLogin(String url, Map<String, String> paramMap,final Handler handler){
        if (Constants.IS_LOGIN){
            if (paramMap == null){
                paramMap = new HashMap<>() ;
            }

            String loginInfo = (String) SharePreferenceUtil.get(HttpRequestManager.context, "LOGIN_INFO", "");
            if (!TextUtils.isEmpty(loginInfo)){
                try {
                    JSONObject obj = new JSONObject(loginInfo);
                    paramMap.put("token",obj.optString("token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            get(URL_C,url,paramMap,handler) ;
        }
    }

    /**
     * Always sends, unlike getLogin; the token is added only while logged in.
     */
    protected static void getUnlogin(String url, Map<String, String> paramMap,final Handler handler) {
        if (paramMap == null){
            paramMap = new HashMap<>() ;
        }

        //判断当前token是否存在，已登录状态才需要
        if (Constants.IS_LOGIN){
            String loginInfo = (String) SharePreferenceUtil.get(HttpRequestManager.context, "LOGIN_INFO", "");
            if (!TextUtils.isEmpty(loginInfo)){
                try {
                    JSONObject obj = new JSONObject(loginInfo);
                    paramMap.put("token",obj.optString("token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        get(URL_C,url,paramMap,handler) ;

    }

    private static void post(String baseUrl, String path,RequestBody requestBody,Handler handler){
        Request request = new Request.Builder()
                .url(baseUrl+path)
                .post(requestBody)
                .build();
        requestHttp(request,handler);
    }

    /**
     * Writes into the passed map, which must be mutable. Values pass through Uri.encode but keys
     * do not, so "a b" is sent as a%20b.
     */
    private static void get(String baseUrl, String path,Map<String, String> paramMap,Handler handler){
        paramMap.put("v1",AppInfoUtils.getAppVersion(HttpRequestManager.context));
        paramMap.put("platform","android");
        if (!TextUtils.isEmpty(Constants.DEVICE_TOKEN)){
            paramMap.put("deviceToken",Constants.DEVICE_TOKEN);
        }

        String getParam = baseUrl + path + "?";

        for (Map.Entry<String, String> entry : paramMap.entrySet()){
            getParam += (entry.getKey() + "=" + Uri.encode(entry.getValue()) + "&");
        }
        // Removes the trailing &; v1 and platform are always present, so the "?" itself is never
        // cut. Pair order follows HashMap iteration.
        getParam = getParam.substring(0 , getParam.length()-1);

        Request request = new Request.Builder()
                .url(getParam)
                .get()
                .build();
        requestHttp(request,handler);
    }


    /**
     * Each request starts its own thread and builds a fresh OkHttpClient with 15-second connect,
     * write and read timeouts and no retry. The Message is delivered on the Handler's own thread.
     */
    private static void requestHttp(final Request request, final Handler handler){
        new Thread(){
            @Override
            public void run() {
                super.run();
                OkHttpClient.Builder builder = new OkHttpClient.Builder() ;
                builder.retryOnConnectionFailure(false) ;
                builder.connectTimeout(15, TimeUnit.SECONDS);
                builder.writeTimeout(15,TimeUnit.SECONDS) ;
                builder.readTimeout(15,TimeUnit.SECONDS) ;

                builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
                builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
                OkHttpClient client = builder.build() ;
                Call call = client.newCall(request);
                try {
                    Response response = call.execute();
                    HttpRequestUtil.setMessage(handler,response);
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = new Message() ;
                    // The what codes are 0 for success, -1 for an unreadable reply, -2 for an
                    // IOException, and otherwise the server's errorCode.
                    message.what = -2 ;
                    message.obj = "网络连接异常！" ;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    private static void setMessage(Handler handler, Response response) throws IOException {
        Message message = new Message() ;
        String s = UnicodeUtil.decodeUnicode(response.body().string().replace("\\\\u", "\\u")).replace("\\u", "");
        try {
            JSONObject obj = new JSONObject(s);
            String errorCode = obj.optString("errorCode");
            if ("200".equals(errorCode)) {
                message.what = 0 ;
                message.obj = obj.optString("data");
            }else {
                // An errorCode that is not numeric, including a missing one read as "", throws
                // NumberFormatException, which the catch below maps to -1.
                message.what = Integer.valueOf(errorCode) ;
                // For 9999 the snackbar stays up on the first activity in the list, and
                // message.obj stays null while what is 9999.
                if ("9999".equals(errorCode)){

                    final List<Activity> list = AppInfoUtils.getActivitiesByApplication((Application)HttpRequestManager.context);
                    SnackbarUtil.showForeverCenter(list.get(0), HttpRequestManager.context.getString(R.string.abnormal_login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click clears the stored login, finishes every activity but the
                            // first, and opens LoginActivity with EXTRA_BOOLEAN true before
                            // finishing the first one.
                            SharePreferenceUtil.put(list.get(0), "LOGIN_INFO", "");
                            Constants.IS_LOGIN = false ;
                            //杀掉除第一个页面外的其他页面
                            for (int i = 1; i < list.size(); i++) {
                                list.get(i).finish() ;
                            }
                            Intent intent0 = new Intent(list.get(0), LoginActivity.class);
                            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
                            intent0.putExtra("EXTRA_BOOLEAN",true);
                            list.get(0).startActivity(intent0);
                            list.get(0).finish() ;
                        }
                    });
                }else {
                    message.obj = obj.optString("errorMsg") ;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This overwrites what with -1 for both JSON failures and the NumberFormatException
            // above.
            message.obj ="服务器返回数据异常！";
            message.what = -1 ;
        }
        // Every path that got a response, 9999 included, sends exactly one message; IOExceptions
        // are reported by requestHttp instead.
        handler.sendMessage(message);
    }
}
