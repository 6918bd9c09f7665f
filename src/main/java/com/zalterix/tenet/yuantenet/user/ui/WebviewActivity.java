/*
 * Hosts an H5 page in a BridgeWebView and connects it to native features: picking and uploading
 * images, sharing, phone calls, payment results and face-verification results. initView reads the
 * URL from the intent and appends login, version and location query parameters. initWebView then
 * configures the view, installs the chrome and web clients, and loads the page. Native results go
 * back to the page through bridgeWebViewHandler, which is assigned only at the end of initWebView.
 * filePathCallback keeps a file-chooser request open until the image or cancel callbacks complete
 * it. isBack and loadError carry state from back navigation and load errors into the web client
 * callbacks.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.dialog.LoadingDialog;
import com.zalterix.tenet.yuantenet.user.dialog.PicSelectorDialog;
import com.zalterix.tenet.yuantenet.user.dialog.PromptBoxDialog;
import com.zalterix.tenet.yuantenet.user.dialog.ShareSelectorDialog;
import com.zalterix.tenet.yuantenet.user.dialog.TopDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.jsbridge.InitBridgeWebViewHandler;
import com.zalterix.tenet.yuantenet.user.jsbridge.InitBridgeWebViewInterfaceImpl;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.util.AppPayUtil;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yuantenet.user.util.WBH5FaceVerifySDK;
import com.zalterix.tenet.yuantenet.user.wxapi.WXShareUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.ui.BasePhotosActivity;
import com.zalterix.tenet.yxtlibrary.utils.AndroidBug5497Workaround;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebViewClient;
import com.zalterix.tenet.yxtlibrary.widget.zing.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  H5 页面
 */
public class WebviewActivity extends BasePhotosActivity implements PicSelectorDialog.PicSelectorDialogListener, ShareSelectorDialog.ShareSelectorDialogListener, PromptBoxDialog.PromptBoxDialogListener {


    @BindView(R.id.webview_action_bar)
    View webviewActionBar;
    /**
     * Read by back(): when true, the back action finishes the activity even if the web view has
     * history to return to.
     */
    public boolean cannotGoBack;
    @BindView(R.id.webView_ll)
    LinearLayout webViewLl;
    @BindView(R.id.webview_wv)
    public BridgeWebView webviewWv;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.tv_reload)
    TextView tvReload;


    @BindView(R.id.iv_left_back)
    public ImageView ivLeftBack;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    //是否保存为合同标题
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.webView_rl_tv)
    public LinearLayout webViewRlTv;
    @BindView(R.id.webView_rl_points)
    public LinearLayout webViewRlPoints;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    /**
     * Set to true by either onReceivedError variant; while it is true, onPageFinished leaves the
     * error panel showing.
     */
    private boolean loadError;

    @BindView(R.id.web_empty_ll)
    LinearLayout webEmptyLl;
    /**
     * url链接
     */
    private String url;

    @BindView(R.id.right_more)
    public ImageView rightMore;

    @BindView(R.id.view_toobar)
    public View viewToolbar;

    //分享标题
    public String shareTitle;
    public String shareContent;
    public String shareImage;
    public String shareUrl;


    private PromptBoxDialog promptBoxDialog;

    /**
     * Set by back() whenever the web view has history; the next onPageFinished calls
     * closeWindows("") on the bridge and clears it.
     */
    private boolean isBack; // 是否点击了返回按钮
    /**
     * Holds the last URL passed to shouldOverrideUrlLoading, not only tel: links; sure() dials
     * whatever it holds.
     */
    private String mobile;//拨打电话
    private LoadingDialog dialog;
    public PicSelectorDialog picSelectorDialog;

    public InitBridgeWebViewHandler bridgeWebViewHandler; // 所有需要与JS交互的接口
    public ShareSelectorDialog shareSelectorDialog;
    //咨询
    public ShareSelectorDialog shareSelectorNewsDialog;
    //标记用来上传的路径
    public String uploadUrl;
    //上传图片的参数
    public String uploadTime;
    public String uploadLoginId;
    public String  uploadToken;
    //用于识别是哪个选择框
    public int type;
    //标记分享标题
    private boolean shareflag;
    //分享用的用户信息
    JSONObject jsonObject2;

    // 点击图片选择或者拍照后掉不同的图片处理方法
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * When true, the next onResume asks the page to check the face result and then clears the
     * flag; queryCertifyResult clears it too.
     */
    public boolean waitForResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place for the base class's creation
        // work.
        isDark = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout must be inflated before ButterKnife.bind, which looks up every @BindView id
        // in it.
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        shareSelectorDialog = new ShareSelectorDialog(this);
        shareSelectorDialog.setListener(this);
        // A second share dialog for the points menu; its listener shares the current page
        // (shareUrl plus "&type=mobile") with the page's share fields, while this activity's own
        // wechat()/wechatCircle() share an app-scheme link instead.
        this.shareSelectorNewsDialog = new ShareSelectorDialog(this);
        this.shareSelectorNewsDialog.setListener(new ShareSelectorDialog.ShareSelectorDialogListener() {
            @Override
            public void wechat() {

                WXShareUtil.getInstance(WebviewActivity.this).weixinShare(WebviewActivity.this.webViewRlPoints, WebviewActivity.this.shareUrl + "&type=mobile", WebviewActivity.this.shareTitle, WebviewActivity.this.shareContent, WebviewActivity.this.shareImage);
            }

            @Override
            public void wechatCircle() {
                //分享参数
                WXShareUtil.getInstance(WebviewActivity.this).weixinCircleShare(WebviewActivity.this.webViewRlPoints, WebviewActivity.this.shareUrl + "&type=mobile", WebviewActivity.this.shareTitle, WebviewActivity.this.shareContent, WebviewActivity.this.shareImage);
            }
        });
        ScreenUtil.setStatusView(this, webviewActionBar);

        picSelectorDialog = new PicSelectorDialog(this);
        picSelectorDialog.setListener(this);

        // Without "EXTRA_STRING" the method returns before the loading dialog and web view are set
        // up, so dialog and bridgeWebViewHandler stay null and nothing is loaded.
        url = getIntent().getStringExtra("EXTRA_STRING");
        if (url == null) {
            return;
        }
        shareUrl = url;
        // A "news" substring marks the page as news; shareflag is later passed to TopDialog.
        if (shareUrl != null && shareUrl.contains("news")) {
            this.shareflag = true;
        }
        dialog = new LoadingDialog.Builder(this)
                .setMessage("上传中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

        // Login parameters are added only for non-news URLs while logged in. jsonObject2 is built
        // only here, so in other cases it stays null and wechat()/wechatCircle() end in their
        // catch blocks.
        if (!url.contains("news")) {
            if (Constants.IS_LOGIN) {

                // LOGIN_INFO defaults to "", and new JSONObject("") throws JSONException, so the
                // catch below leaves the URL without login parameters.
                String userInfo = (String) SharePreferenceUtil.get(this, "LOGIN_INFO", "");
                try {
                    JSONObject jsonObject = new JSONObject(userInfo);
                    String userId = jsonObject.optString("userId");
                    String phone = jsonObject.optString("phone");
                    String name = jsonObject.optString("nickname");
                    jsonObject2 = new JSONObject();
                    jsonObject2.putOpt("type", "user_info");
                    jsonObject2.putOpt("userId", userId);
                    jsonObject2.putOpt("name", name);
                    String deviceToken =Constants.DEVICE_TOKEN;
                    // Example: H5_URL + "?id=1" becomes
                    // "...?id=1&token=T&userId=U&phone=P&deviceToken=D". URLs from any other host
                    // get none of these values.
                    if (url.startsWith(Constants.H5_URL)) {//登录信息只带给本应用的页面
                        url = url + "&token=" + jsonObject.optString("token") + "&userId=" + userId + "&phone="+phone+"&deviceToken="+deviceToken;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        url += "&v1="+ AppInfoUtils.getAppVersion(this)+"&platform=android" +"&lng="+Constants.CUR_LNG+"&lat="+Constants.CUR_LAT;

        initWebView();
    }


    /**
     * 初始化WebView
     */
    private void initWebView() {
        webViewRlPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TopDialog(WebviewActivity.this,shareflag,shareSelectorNewsDialog).show(getSupportFragmentManager(),"");
            }
        });
        // Reload shows the web container again and hides the error panel before reloading.
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llWebview.setVisibility(View.VISIBLE);
                webEmptyLl.setVisibility(View.GONE);
                webviewWv.reload();
            }
        });

        // Tapping this area does the same as the hardware back key.
        webViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        AndroidBug5497Workaround.assistActivity(this);
        WebSettings settings = webviewWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A fixed text zoom of 100 keeps the system font size from scaling page text.
        settings.setTextZoom(100);

        webviewWv.setWebChromeClient(new WebChromeClient() {

            // Not marked @Override: older WebView versions look up these signatures even though
            // WebChromeClient does not declare them. Both hand the request to
            // recordVideoForApiBelow21 and ignore its result.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, acceptType, WebviewActivity.this)) {

                }
            }


            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, acceptType, WebviewActivity.this)) {

                }
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // If no <title> is set, WebView reports the URL as the title; skipping titles
                // contained in the URL keeps such addresses out of the bar.
                if (!view.getUrl().contains(title)) {
                    tv_title.setText(title);
                }

            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {


                // WBH5FaceVerifySDK gets the request first; if it takes it, the picker is not
                // shown.
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webviewWv, filePathCallback, WebviewActivity.this, fileChooserParams)) {

                    return true;
                }


                // Returning true means this callback must later receive exactly one value.
                // dealCancelResult sends it an empty array, and the catch path in dealImageResult
                // sends it the saved image.
                WebviewActivity.this.filePathCallback = filePathCallback;
                picSelectorDialog.show();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });

        webviewWv.setWebViewClient(new BridgeWebViewClient(webviewWv) {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling on any SSL error stops the load instead of continuing over an invalid
                // certificate.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mobile = url;
                if (mobile.startsWith("tel:")) {
                    // Example: "tel:12345" shows the prompt "是否拨打12345？". Returning true keeps the
                    // WebView from trying to load the tel: URL itself.
                    promptBoxDialog = new PromptBoxDialog(WebviewActivity.this, mobile.replace("tel:", "是否拨打") + "？");
                    promptBoxDialog.setListener(WebviewActivity.this);
                    promptBoxDialog.show();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // url and shareUrl follow each finished page, so later shares use the page now
                // shown rather than the URL from the intent.
                WebviewActivity.this.url = url;
                WebviewActivity.this.shareUrl = WebviewActivity.this.url;
                if (!loadError) {
                    llWebview.setVisibility(View.VISIBLE);
                    webEmptyLl.setVisibility(View.GONE);
                }
                // After a back navigation finishes, the page is told through closeWindows("") and
                // the flag is reset so this happens once per back.
                if (isBack) {
                    bridgeWebViewHandler.closeWindows("");
                    isBack = false;
                }
            }


            /**
             * android 6.0以下的接受错误消息.
             * @param view
             * @param errorCode
             * @param description
             * @param failingUrl
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // On M and above the WebResourceRequest overload below handles errors, so this one
                // returns early to avoid handling the same error twice.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return ;
                }
                loadError = true;
                llWebview.setVisibility(View.GONE);
                webEmptyLl.setVisibility(View.VISIBLE);
            }

            /**
             * 避免android6.0级以上重复提
             * @param view
             * @param request
             * @param error
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures swap in the error panel; failed images or scripts leave
                // the page visible.
                if (request.isForMainFrame()) {
                    loadError = true;
                    llWebview.setVisibility(View.GONE);
                    webEmptyLl.setVisibility(View.VISIBLE);
                }
            }


        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP resources inside HTTPS pages; the call is guarded because
            // setMixedContentMode exists only from API 21.
            webviewWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Runs after the settings above, so the SDK's values win wherever the two overlap.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webviewWv, this.getApplicationContext());


        webviewWv.loadUrl(url);
        // The only place bridgeWebViewHandler is assigned.
        bridgeWebViewHandler = new InitBridgeWebViewHandler(webviewWv, new InitBridgeWebViewInterfaceImpl(this));
        webViewRlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button's action depends on its current label; any other text does
                // nothing.
                if ("保存为合同".equals(tvRight.getText())) {
                    bridgeWebViewHandler.saveAsContract();
                }else if ("保存".equals(tvRight.getText())) {
                    bridgeWebViewHandler.sendContract();
                } else if ("使用".equals(tvRight.getText())) {
                    bridgeWebViewHandler.useTemplate();
                }
            }
        });
    }


    /**
     * 相机拍照
     */
    @Override
    public void takePicture() {
        // The dialog's take-picture choice maps to the base class's takePhoto.
        super.takePhoto();
    }

    /**
     * 手机相册
     */
    @Override
    public void phoneAlbum() {
        super.phoneAlbum();
    }

    /**
     * Uploads the image at MipcaActivityCapture.FILE_PATH using type as the upload type. On
     * msg.what 0 it passes msg.obj to the page through imgBack; on any other value it shows
     * msg.obj in a snackbar. Either way, any pending file chooser is completed empty, because the
     * image reaches the page through the bridge instead.
     */
    @Override
    public void dealImageResult() {
        super.dealImageResult();
        List<String> listPickerContent = new ArrayList<>();
        try {
            listPickerContent.add(MipcaActivityCapture.FILE_PATH);
            dialog.show();
            APIManagerUtils.getInstance().uploadFile(listPickerContent.get(0), String.valueOf(type), new BaseHandler.MyHandler(this){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    dialog.dismiss();
                    dealCancelResult();
                    if (msg.what == 0) {//上传成功
                        try {
                            bridgeWebViewHandler.imgBack((String) msg.obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        SnackbarUtil.showShorCenter(((ViewGroup)WebviewActivity.this.findViewById(android.R.id.content)).getChildAt(0), (String) msg.obj);
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if starting the upload throws. The base class's bitmap is saved to
            // MediaStore, and its content URI completes the pending file chooser.
            dialog.dismiss();
            if (filePathCallback != null) {
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                filePathCallback.onReceiveValue(new Uri[]{uri});
                filePathCallback = null;
            }
        }
    }

    @Override
    public void dealCancelResult() {
        super.dealCancelResult();
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system never closes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back in web history when possible, unless cannotGoBack forces finish. isBack is set in
     * both of those cases, so onPageFinished can notify the page.
     */
    private void back() {
        if (webviewWv.canGoBack()) {
            if (cannotGoBack) {
                finish();
            } else {
                llWebview.setVisibility(View.VISIBLE);
                webEmptyLl.setVisibility(View.GONE);
                WebSettings webSettings = webviewWv.getSettings();
                // LOAD_NO_CACHE makes the previous page load fresh. The setting stays on the
                // WebSettings for every later load.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webviewWv.goBack();
            }
            isBack = true;
        } else {
            finish();
        }
    }


    @Override
    public void wechat() {
        try {
            WXShareUtil.getInstance(WebviewActivity.this)
                    .weixinShare(tv_title, Constants.APP_SCHEME + EncryptionUtil.setEncryption(jsonObject2.toString()), AppInfoUtils.getAppName(WebviewActivity.this),
                            getString(R.string.have_rules_and_never_lose_friends), null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void wechatCircle() {
        try {
            WXShareUtil.getInstance(WebviewActivity.this)
                    .weixinCircleShare(tv_title, Constants.APP_SCHEME + EncryptionUtil.setEncryption(jsonObject2.toString()), AppInfoUtils.getAppName(WebviewActivity.this),
                            getString(R.string.have_rules_and_never_lose_friends), null);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void cancel() {
        dealCancelResult();
    }

    @Override
    public void sure() {
        XXPermissions.with(this).permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Uri uri = Uri.parse(mobile);
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 人脸H5结果返回处理
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results from an external verification flow arrive as a new intent to this activity.
        queryCertifyResult(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Handles a pending face check here and clears the flag, so the page is asked only once.
        if (waitForResult) {
            bridgeWebViewHandler.checkFace();
            waitForResult = false;
        }

        // Pay state 2 sends paySuccess, 3 sends payCancel, and any other nonzero value is only
        // cleared. Resetting to 0 delivers each result once.
        if (AppPayUtil.WEIXIN_PAY_STATE != 0) {
            if (AppPayUtil.WEIXIN_PAY_STATE == 2) {
                if (bridgeWebViewHandler != null) {
                    // 支付成功
                    bridgeWebViewHandler.paySuccess("");
                }
            } else if (AppPayUtil.WEIXIN_PAY_STATE == 3) {
                // 取消支付
                bridgeWebViewHandler.payCancel("");
            }
            AppPayUtil.WEIXIN_PAY_STATE = 0;
        }
    }

    protected void queryCertifyResult(Intent intent) {

        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        String result = uri.getQueryParameter("queryResult");
        if ("true".equals(result)) {
            bridgeWebViewHandler.checkFace();
            waitForResult = false;
        }

    }

    /**
     * Receives payment results: what 0 sends paySuccess and -1 sends payCancel; other values are
     * ignored. Each call is skipped while bridgeWebViewHandler is null, as it is when no URL was
     * given.
     */
    public Handler aliPayHandler = new BaseHandler.MyHandler(this) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // 支付成功
                if (bridgeWebViewHandler != null) {
                    // 支付成功
                    bridgeWebViewHandler.paySuccess("");
                }
            } else if (msg.what == -1) {
                // 取消支付
                if (bridgeWebViewHandler != null) {
                    // 取消支付
                    bridgeWebViewHandler.payCancel("");
                }
            }
        }

    };

}
