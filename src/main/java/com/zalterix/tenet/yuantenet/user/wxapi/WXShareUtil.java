/*
 * Builds a WeChat web-page message with link, title, description and an optional thumbnail, and
 * sends it to a chat or to Moments through one shared SDK handle. The handle is created and
 * registered once, in the lazily built singleton, using the application context. When a thumbnail
 * URL is given, sending waits for Glide to load the image, and it goes ahead without one if
 * loading fails.
 */
package com.zalterix.tenet.yuantenet.user.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

/**
 * 微信分享网页：好友 / 朋友圈
 */
public class WXShareUtil {

    private static final int THUMB_SIZE = 120;

    private static WXShareUtil instance;

    private Context context;
    private IWXAPI api;

    private WXShareUtil(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, WXLoginUtil.APP_ID, true);
        api.registerApp(WXLoginUtil.APP_ID);
    }

    /**
     * Synchronized so that two first calls on different threads cannot build two instances; the
     * context passed in later calls is ignored.
     */
    public static synchronized WXShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareUtil(context);
        }
        return instance;
    }

    /**
     * 分享给微信好友
     */
    public void weixinShare(View view, String url, String title, String description, String thumbUrl) {
        share(view, url, title, description, thumbUrl, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享到朋友圈
     */
    public void weixinCircleShare(View view, String url, String title, String description, String thumbUrl) {
        share(view, url, title, description, thumbUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(View view, String url, String title, String description, String thumbUrl, final int scene) {
        // Nothing is sent when WeChat is missing, and the view serves only as the anchor for the
        // notice.
        if (!api.isWXAppInstalled()) {
            SnackbarUtil.showShorCenter(view, "未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // A null or empty thumbUrl sends the message at once, with no image.
        if (TextUtils.isEmpty(thumbUrl)) {
            send(msg, scene);
            return;
        }
        // Glide decodes the image at 120×120 and calls back on the main thread, so the send
        // happens after share has returned.
        Glide.with(context).load(thumbUrl).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                msg.setThumbImage(resource);
                send(msg, scene);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                send(msg, scene);
            }
        });
    }

    private void send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp-based id, "webpage" plus the current milliseconds, lets this request be told
        // apart from others when the SDK echoes it back.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
