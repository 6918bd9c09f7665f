/*
 * Shows a web page full screen under a translucent title bar whose look follows how far the page
 * is scrolled, and bridges the page to native code for payments and sharing. onCreate reads the
 * start URL from the intent, appends login details (only for the app's own pages) plus version,
 * platform and location query parameters, then initWebView configures the WebView and loads it.
 * The scroll callback fades the top background in and switches the bar between white and gray
 * styles. Payment results come back either through the static WeChat pay state checked in onResume
 * or through aliPayHandler, and both are forwarded to the page via bridgeWebViewHandler.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.dialog.ShareSelectorDialog;
import com.zalterix.tenet.yuantenet.user.dialog.TopDialog;
import com.zalterix.tenet.yuantenet.user.jsbridge.InitBridgeWebViewHandler;
import com.zalterix.tenet.yuantenet.user.jsbridge.InitBridgeWebViewInterfaceImpl;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.util.AppPayUtil;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yuantenet.user.widget.ObservableWebView;
import com.zalterix.tenet.yuantenet.user.wxapi.WXShareUtil;
import com.zalterix.tenet.yxtlibrary.utils.AndroidBug5497Workaround;
import com.zalterix.tenet.yxtlibrary.utils.DensityUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.utils.StatusBarUtil;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenWebviewActivity extends BaseActivity implements ShareSelectorDialog.ShareSelectorDialogListener {
    @BindView(R.id.iv_left_icon)
    public ImageView ivLeftIcon;
    @BindView(R.id.iv_right_icon)
    public ImageView ivRightIcon;
    @BindView(R.id.webview_wv)
    public ObservableWebView webviewWv;


    /**
     * Created only at the end of initWebView, so it stays null until the page has started loading;
     * the pay callbacks below check it before use.
     */
    public InitBridgeWebViewHandler bridgeWebViewHandler;
    @BindView(R.id.fragment_one_new_action_bar)
    View fragmentOneNewActionBar;
    private String url;
    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.fragment_one_new_top_bg)
    public LinearLayout fragmentOneNewTopBg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Scroll distance in dp at which the top background becomes fully opaque; status bar height
     * plus 50dp, or 74dp when that height cannot be read.
     */
    private float actionBarHeight;
    public float alpha;//透明度
    /**
     * 0 before the first scroll, 1 for the white style, 2 for the gray style; compared before
     * restyling so repeated scroll events do not reapply icons and status bar colours.
     */
    public int actionBarState;
    public ShareSelectorDialog shareSelectorDialog;
    JSONObject userInfo;
    /**
     * When true, scrolling no longer changes the bar's opacity or style.
     */
    public boolean actionBarFixed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_webview);
        ButterKnife.bind(this);

        shareSelectorDialog = new ShareSelectorDialog(this);
        shareSelectorDialog.setListener(this);

        ScreenUtil.setStatusView(this, fragmentOneNewActionBar, actionBar);
        StatusBarUtil.setTranslucentStatus(FullScreenWebviewActivity.this);
        // Starts in the gray style with dark status bar text; actionBarState is still 0 here, so
        // the first scroll event always applies one of the two styles.
        setActionBarGray();
        StatusBarUtil.setTranslucentStatus(this);
        // If dark status bar text cannot be set, a near-black status bar colour is used so light
        // text stays readable.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0XFF030303);
        }


        url = getIntent().getStringExtra("EXTRA_STRING");
        int statusHeight = ScreenUtil.getStatusHeight(this);
        if (statusHeight > 0) {
            // Example: a 24dp status bar gives 50 + 24 = 74dp, the same as the fallback value.
            actionBarHeight = 50 + DensityUtil.px2dp(this, statusHeight);
        } else {
            actionBarHeight = 74;
        }

        webviewWv.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                if (!actionBarFixed) {
                    // Opacity is scroll offset in dp over actionBarHeight. Example with a height
                    // of 74dp: at 37dp, alpha is exactly 0.5, which is not above 0.5, so the white
                    // style is kept; at 60dp, alpha is about 0.81 and the bar turns gray.
                    alpha = (float) DensityUtil.px2dp(FullScreenWebviewActivity.this, t) / actionBarHeight;
                    fragmentOneNewTopBg.setAlpha(alpha);
                    if (alpha > 0.5) {
                        if (actionBarState != 2) {
                            setActionBarGray();
                            StatusBarUtil.setTranslucentStatus(FullScreenWebviewActivity.this);
                            if (!StatusBarUtil.setStatusBarDarkTheme(FullScreenWebviewActivity.this, true)) {
                                StatusBarUtil.setStatusBarColor(FullScreenWebviewActivity.this, 0XFF030303);
                            }
                            actionBarState = 2;
                        }
                    } else {
                        if (actionBarState != 1) {
                            setActionBarWhite();
                            StatusBarUtil.setTranslucentStatus(FullScreenWebviewActivity.this);
                            if (!StatusBarUtil.setStatusBarDarkTheme(FullScreenWebviewActivity.this, false)) {
                                StatusBarUtil.setStatusBarColor(FullScreenWebviewActivity.this, 0XFFFFFFFF);
                            }
                            actionBarState = 1;
                        }
                    }
                }
            }
        });
        // User details are read from the stored LOGIN_INFO JSON only when logged in; if that JSON
        // cannot be parsed, the exception is printed, and userInfo and the URL stay as they were.
        if (Constants.IS_LOGIN) {
            String loginInfo = (String) SharePreferenceUtil.get(this, "LOGIN_INFO", "");
            try {
                JSONObject jsonObject = new JSONObject(loginInfo);
                String userId = jsonObject.optString("userId");
                String phone = jsonObject.optString("phone");
                String mDeviceToken = Constants.DEVICE_TOKEN;
                String nickname = jsonObject.optString("nickname");

                // This object is what the share methods encrypt and put in the shared link.
                userInfo = new JSONObject();
                userInfo.putOpt("type", "user_info");
                userInfo.putOpt("userId", userId);
                userInfo.putOpt("name", nickname);

                if (url != null && url.startsWith(Constants.H5_URL)) {//登录信息只带给本应用的页面
                    url += "&token=" + jsonObject.optString("token") + "&userId=" + userId + "&phone=" + phone + "&deviceToken=" + mDeviceToken;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Version, platform and coordinates are appended to every URL, whether or not the user is
        // logged in.
        url = url + "&v1=" + AppInfoUtils.getAppVersion(this) + "&platform=android&lng=" + Constants.CUR_LNG + "&lat=" + Constants.CUR_LAT;
        initWebView();
    }

    private void setActionBarWhite() {
        tvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
        ivLeftIcon.setImageResource(R.mipmap.icon_left_white_arrow);
        ivRightIcon.setImageResource(R.mipmap.iv_right_white_point);
    }

    private void setActionBarGray() {
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        ivLeftIcon.setImageResource(R.mipmap.icon_left_arrow);
        ivRightIcon.setImageResource(R.mipmap.iv_right_point);
    }

    private void initWebView() {

        // Applied before the WebView settings are made.
        AndroidBug5497Workaround.assistActivity(this);
        WebSettings settings = webviewWv.getSettings();
        settings.setJavaScriptEnabled(true);//允许加载js，否则有些功能无法使用
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹出警告窗口

        settings.setAllowFileAccess(false);//禁用文件访问
        settings.setBuiltInZoomControls(false);//设置是否支持缩放
        settings.setDomStorageEnabled(true);//开启DOM缓存，关闭的话H5自身的一些操作是无效的
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);

        settings.setUseWideViewPort(true);//扩大比例的缩放
        settings.setTextZoom(100);//防止字体变大
        // BridgeWebViewClient is subclassed so the bridge keeps its URL handling and page-finished
        // handling through the super calls, while this activity adds its own behaviour.
        webviewWv.setWebViewClient(new BridgeWebViewClient(webviewWv) {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops the load instead of continuing past the certificate
                // error.
                sslErrorHandler.cancel();//证书不被信任时不加载页面
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The parameter shadows the field, so the qualified name is needed to store the
                // URL of the page that just finished.
                FullScreenWebviewActivity.this.url = url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (request.isForMainFrame()) {
                }
            }
        });

        webviewWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
//                网页TITLE
                if (!view.getUrl().contains(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
//                进度条
            }
        });

        // The URL loaded here already carries every query parameter added in onCreate.
        webviewWv.loadUrl(url);//加载URL
        bridgeWebViewHandler = new InitBridgeWebViewHandler(webviewWv, new InitBridgeWebViewInterfaceImpl(this));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // WEIXIN_PAY_STATE is static state shared with AppPayUtil. Here 2 reports success and 3
        // reports cancel to the page, and any other nonzero value is only cleared. It is reset to
        // 0 so each result is reported once.
        if (AppPayUtil.WEIXIN_PAY_STATE != 0) {
            if (AppPayUtil.WEIXIN_PAY_STATE == 2) {
                if (bridgeWebViewHandler != null) {
                    bridgeWebViewHandler.paySuccess("");
                }
            } else if (AppPayUtil.WEIXIN_PAY_STATE == 3) {
                bridgeWebViewHandler.payCancel("");
            }
            AppPayUtil.WEIXIN_PAY_STATE = 0;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so it goes back in page history before it closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.webView_ll_back, R.id.webView_rl_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webView_ll_back:
                back();
                break;
            case R.id.webView_rl_points:
                TopDialog topDialog = new TopDialog(this, false, null);
                topDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    private void back() {
        if (webviewWv.canGoBack()) {
            // Switching off the cache before going back means the previous page, and every later
            // load in this activity, is fetched from the network.
            webviewWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webviewWv.goBack();//返回上一页面
        } else {
            finish();
        }
    }

    @Override
    public void wechat() {
        try {
            // The shared link is APP_SCHEME followed by the encrypted userInfo JSON. When no login
            // info was read, userInfo is null and the call fails inside the try, so nothing is
            // shared and the exception is only printed.
            WXShareUtil.getInstance(this).weixinShare(tvTitle, Constants.APP_SCHEME + EncryptionUtil.setEncryption(userInfo.toString()), AppInfoUtils.getAppName(this), getString(R.string.have_rules_and_never_lose_friends), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void wechatCircle() {
        try {
            WXShareUtil.getInstance(this).weixinCircleShare(tvTitle, Constants.APP_SCHEME + EncryptionUtil.setEncryption(userInfo.toString()), AppInfoUtils.getAppName(this), getString(R.string.have_rules_and_never_lose_friends), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Messages with what 0 are reported to the page as a successful payment and messages with what
     * -1 as cancelled; any other value is ignored.
     */
    public Handler aliPayHandler = new BaseHandler.MyHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (bridgeWebViewHandler != null) {
                    bridgeWebViewHandler.paySuccess("");
                }
            } else if (msg.what == -1) {
                if (bridgeWebViewHandler != null) {
                    bridgeWebViewHandler.payCancel("");
                }
            }


        }
    };
}
