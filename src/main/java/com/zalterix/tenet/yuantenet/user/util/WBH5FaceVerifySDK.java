/*
 * Connects a face-verification H5 page to the device camera. When the page's file input asks for
 * the "video/webank" type, the WebChromeClient passes its upload callback here. A front-camera
 * video capture is then started, and the recorded video's Uri is handed back to the page. The
 * single shared instance holds the pending callback between recordVideo and
 * receiveH5FaceVerifyResult, so the host Activity must forward onActivityResult to it.
 */
package com.zalterix.tenet.yuantenet.user.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 微众银行 H5 刷脸：App 侧的 WebView 配合。
 * H5 页面用 accept="video/webank" 的文件选择框要求录制一段自拍视频，这里拉起前置摄像头录像，
 * 并把结果交回 WebView。微众的原生 SDK 没有可用的发布包，只实现这部分 WebView 文件选择的衔接。
 */
public class WBH5FaceVerifySDK {

    /**
     * Request code that receiveH5FaceVerifyResult uses to pick out its own capture result among
     * the Activity's other results.
     */
    private static final int VIDEO_REQUEST = 0x11;
    private static final String ACCEPT_TYPE = "video/webank";

    private static WBH5FaceVerifySDK instance;

    /**
     * Pending callbacks for the pre-21 and 21+ file chooser paths. deliver invokes and clears
     * whichever is set, so each callback is answered at most once.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private WBH5FaceVerifySDK() {
    }

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 刷脸 H5 需要的 WebView 设置：JS、DOM 存储、无需手势播放媒体，UA 中带上 webank 标识
     */
    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        String ua = settings.getUserAgentString();
        // The suffix is appended to the current string, so calling this twice on the same WebView
        // adds it twice.
        settings.setUserAgentString(ua + ";webank/h5face;webank/1.0;packageName:" + context.getPackageName());
    }

    /**
     * Android 5.0 以下的文件选择回调
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        // A false return tells the caller this chooser is not for face verification and that it
        // must handle the file selection itself.
        if (ACCEPT_TYPE.equals(acceptType)) {
            mUploadMessage = uploadMsg;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    /**
     * Android 5.0 及以上的文件选择回调
     */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        // Only the first accepted type is compared.
        if (acceptTypes != null && acceptTypes.length > 0 && ACCEPT_TYPE.equals(acceptTypes[0])) {
            mUploadCallbackAboveL = filePathCallback;
            recordVideo(activity);
            return true;
        }
        return false;
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the camera app for high-quality video.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // These front-camera keys are not part of the MediaStore API, so a camera app may ignore
        // them.
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // With no camera app, the pending callback gets null at once, so the page sees a
            // cancelled choice instead of waiting.
            deliver(null);
        }
    }

    /**
     * 录像结果，由 Activity.onActivityResult 转交；是刷脸录像的结果时返回 true
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // A cancelled recording or missing data gives a null Uri, which is still delivered so the
        // callback is released.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        deliver(result);
        return true;
    }

    private void deliver(Uri result) {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }
}
