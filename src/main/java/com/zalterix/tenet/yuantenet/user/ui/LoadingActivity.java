/*
 * Shows the launch screen and then hands off to the next one. When the NOT_IS_FIRST flag is
 * stored, it fetches a start-page image URL from the server, shows that image from the disk cache
 * or downloads it, and runs a three-second skip countdown before opening MainActivity. When the
 * flag is not stored, it goes straight to GuidePageActivity. If no image can be shown, it falls
 * back to the last image that loaded and was cached, or moves on at once. A tapped push
 * notification reaches onMessage, which stores its payload; goNextPage then uses it to open a web
 * page over MainActivity for a logged-in user.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.fussen.cache.Cache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.base.PushHelper;
import com.zalterix.tenet.yuantenet.user.bean.LoadImg;
import com.zalterix.tenet.yuantenet.user.bean.PushBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.util.FileUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the Umeng notification-click activity so that onMessage receives the payload of a tapped
 * push notification before the next page is chosen.
 */
public class LoadingActivity extends UmengNotifyClickActivity {

    @BindView(R.id.loading_image)
    ImageView loadingImage;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.loading_time)
    LinearLayout loadingTime;
    @BindView(R.id.loading_top)
    View loadingTop;

    /**
     * Seconds left on the skip countdown. It starts at 3, is shown by setImageView and counted
     * down by the timer task, and is never reset, so the countdown runs once per activity.
     */
    private int time = 3;

    private BaseEvent baseEvent;

    private TimerTask timerTask;
    private Timer timer;
    /**
     * Preferences key that holds the URL of the last start-page image that downloaded
     * successfully; loadLocalImage reads it back to find that image in the disk cache.
     */
    private String LOADING_IMAGE = "LOATING_IMAGE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen();
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(LoadingActivity.this, loadingTop);
        baseEvent = new BaseEvent(this);

        // The flag defaults to false, so a fresh install goes to the guide pages and this activity
        // closes; only once the flag is stored as true does the start-page image load.
        boolean isNotFirst = (boolean) SharePreferenceUtil.get(getApplicationContext(), "NOT_IS_FIRST", false);
        if (isNotFirst) {
            loadingImageView();
        } else {
            baseEvent.goActivtyFinish(GuidePageActivity.class);
        }
    }
    
    private void handleAgreement() {
        if (!hasAgreedAgreement()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("隐私侦测授权");
            builder.setMessage("隐私政策说明");
            builder.setPositiveButton("同意", (dialog, which) -> {
                dialog.dismiss();
                SharePreferenceUtil.put(getApplicationContext(), "privacy_agreement", true);
                PushHelper.init(this);
                loadingImageView();
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            PushHelper.init(this);
        }
    }

    private boolean hasAgreedAgreement() {
        return (boolean) SharePreferenceUtil.get(getApplicationContext(), "privacy_agreement", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void loadingImageView() {

        // The handler gets what == 0 with the response JSON in obj on success; otherwise obj holds
        // an error text, which is handed to loadLocalImage.
        APIManagerUtils.getInstance().getStartPage(new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    LoadImg loadImg = new Gson().fromJson(msg.obj.toString(), LoadImg.class);
                    String config_value = loadImg.getConfig_value();

                    // A hit in the disk cache, keyed by the image URL, is shown at once without a
                    // network load; this lookup runs before the URL is checked for being empty.
                    Bitmap imageCache = Cache.with(getApplicationContext()).path(FileUtil.getCacheDir(getApplicationContext())).getImageCache(config_value);
                    if (imageCache != null) {
                        setImageView(new BitmapDrawable(getResources(), imageCache));
                        return;
                    } else {
                        // No image is configured, so skip the countdown and leave straight away.
                        if (TextUtils.isEmpty(config_value)) {
                            goNextPage();
                            return;
                        }

                        try {
                            Glide.with(getApplicationContext())
                                    .load(config_value)
                                    .crossFade()
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            // A failed download falls back to the last cached
                                            // image, passing an empty message for the case where
                                            // none is cached.
                                            loadLocalImage("");
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            // Only an image that actually arrived is cached and
                                            // has its URL remembered, so the fallback in
                                            // loadLocalImage points at an image that loaded at
                                            // least once.
                                            setImageView(resource);

                                            Cache.with(getApplicationContext()).path(FileUtil.getCacheDir(getApplicationContext())).saveImage(config_value);
                                            SharePreferenceUtil.put(getApplicationContext(), LOADING_IMAGE, config_value);
                                        }
                                    });
                        } catch (Exception e) {
                            // Any exception while building the Glide request moves on to the next
                            // page without an image.
                            goNextPage();
                        }
                    }
                } else {
                    // The request failed: try the previously cached image, and pass the server's
                    // error text to show if there is none.
                    loadLocalImage((String) msg.obj);
                }
            }
        });
    }

    /**
     * Shows the cached copy of the last successfully loaded image and starts the countdown; with
     * no stored URL or no cached bitmap, it shows msgString and goes straight on.
     */
    private void loadLocalImage(String msgString) {
        String imageUrl = (String) SharePreferenceUtil.get(this, LOADING_IMAGE, "");

        Bitmap imageCache = Cache.with(this).path(FileUtil.getCacheDir(this)).getImageCache(imageUrl);
        if (imageCache != null) {
            setImageView(new BitmapDrawable(getResources(), imageCache));
        } else {
            SnackbarUtil.showShorCenter(loadingImage.getRootView(), msgString);
            goNextPage();
        }
    }

    /**
     * Every path that displays an image goes through here: it reveals the skip button with the
     * full count, for example 跳过3S, and starts the countdown.
     */
    private void setImageView(Drawable drawable) {
        loadingImage.setImageDrawable(drawable);
        loadingTime.setVisibility(View.VISIBLE);
        loadingText.setText("跳过" + time + "S");
        startTimer();
    }

    private void fullScreen() {
        // API 21 and up lay out behind a transparent status bar, API 19 and 20 get a translucent
        // status bar, and older versions keep the default window.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no queued tick posts UI work or navigation after the activity is
        // gone.
        stopTimer();
        super.onDestroy();
    }

    private void startTimer() {
        // Cancels any earlier timer first, so a second call cannot run two countdowns against the
        // same time field.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // With time at 3, the ticks at 1 s and 2 s lower it to 2 and then 1, and the tick
                // at 3 s finds 1 and moves on. The label reads time later on the UI thread, after
                // the timer thread may already have decremented it.
                if (time == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {//已跳过或已返回
                                goNextPage();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingText.setText("跳过" + time + "S");
                        }
                    });
                    time--;
                }

            }
        };
        // First tick after one second, then one each second.
        timer.schedule(timerTask, 1000, 1000);//启动计时器
    }

    private void goNextPage() {
        // Stops the countdown first, because this method is reached from the skip button, the
        // timer and the load failures alike.
        stopTimer();
        // MainActivity is started before any notification target, so a web page from a
        // notification opens on top of it.
        baseEvent.goActivty(MainActivity.class);

        // mPushBean is only set when onMessage received a payload. Login state is recomputed from
        // the stored LOGIN_INFO string, and only types 2 and 4 with a non-empty url open the web
        // page.
        if (mPushBean != null) {
            String loginInfo = (String) SharePreferenceUtil.get(LoadingActivity.this, "LOGIN_INFO", "");
            Constants.IS_LOGIN = !TextUtils.isEmpty(loginInfo);
            if (Constants.IS_LOGIN) {
                if (type == 2 || type == 4) {
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(LoadingActivity.this, WebviewActivity.class);
                        intent.putExtra("EXTRA_STRING", url);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        }

        finish();
    }

    @OnClick(R.id.loading_time)
    public void onViewClicked() {
        goNextPage();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking, keyed by the class name and paired with onPageEnd in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the app without opening MainActivity; returning true consumes the key, and
        // the timer is stopped later in onDestroy.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Values taken from the tapped notification in onMessage and read by goNextPage; type stays 0
     * when the custom JSON has no type entry.
     */
    public String url;
    public int type;
    private PushBean mPushBean;
    JSONObject jsonObject;
    @Override
    public void onMessage(Intent intent) {
        // The notification payload arrives as JSON in the body extra; without it nothing is stored
        // and goNextPage skips the notification handling.
        String message = intent.getStringExtra("body");
        if (message != null) {
            mPushBean = new Gson().fromJson(message, PushBean.class);
            String custom = mPushBean.getBody().getCustom();
            url = mPushBean.getBody().getUrl();
            try {
                // A missing custom field is parsed as an empty object, so optInt returns 0 and no
                // web page opens. Malformed JSON only logs the exception and leaves type
                // unchanged, while url is already set.
                jsonObject = new JSONObject(custom == null ? "{}" : custom);
                type = jsonObject.optInt("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
