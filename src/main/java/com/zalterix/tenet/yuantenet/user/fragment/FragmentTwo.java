/*
 * Shows a bridged web page inside one tab of MainActivity, and sends users who are not logged in
 * to the login screen first. Each resume reapplies the WebView settings and builds the page
 * address from a constant, the stored login info and the app version, then loads it and attaches a
 * fresh JavaScript bridge handler. The WebView clients switch between the web container and the
 * empty layout using the shared loadError flag, and show a back button once the page navigates.
 * The share dialog callbacks pass the public share fields to the share utility.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.dialog.ShareSelectorDialog;
import com.zalterix.tenet.yuantenet.user.jsbridge.InitBridgeWebViewHandler;
import com.zalterix.tenet.yuantenet.user.jsbridge.InitBridgeWebViewInterfaceImpl;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.wxapi.WXShareUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页面，跳转H5
 */
public class FragmentTwo extends BaseFragment implements ShareSelectorDialog.ShareSelectorDialogListener {

    /**
     * Status bar spacer that ScreenUtil.setStatusView sizes in initView.
     */
    @BindView(R.id.fragment_four_action_bar)
    View fragmentFourActionBar;
    @BindView(R.id.webview_wv)
    public BridgeWebView webviewWv;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.web_empty_ll)
    LinearLayout webEmptyLl;
    @BindView(R.id.main_left_back)
    LinearLayout mainLeftBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    public BaseEvent baseEvent;

    private String url;
    /**
     * Only shareUrl is assigned in this class, in initWebView; when shareTitle is empty the share
     * methods fall back to shareUrl.
     */
    public String shareTitle, shareImage, shareUrl, shareContent;

    /**
     * Rebuilt on every initWebView call, so each resume gets a new handler bound to the same
     * WebView.
     */
    public InitBridgeWebViewHandler bridgeWebViewHandler;
    public ShareSelectorDialog shareSelectorDialog;
    /**
     * Cleared just before each load and set by main-frame errors; onPageFinished checks it so the
     * empty layout stays up after a failed load finishes.
     */
    private boolean loadError;
    /**
     * The cast in initView requires the host to be MainActivity, or it throws ClassCastException.
     */
    public MainActivity activity;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_two;
        super.initView(inflater, container);
        baseEvent = new BaseEvent<>(this);
        // Binding uses rootView, so it comes after super.initView.
        ButterKnife.bind(this, rootView);
        initShareView();
        activity = (MainActivity) getActivity();
        ScreenUtil.setStatusView(getContext(), fragmentFourActionBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a login this opens LoginActivity, moves the host back to tab 0 and returns
        // before anything is loaded; with a login every resume reloads the page from its start
        // address.
        if (!Constants.IS_LOGIN) {
            baseEvent.goActivty(LoginActivity.class);
            activity.mTabHost.setCurrentTab(0);
            return;
        }
        initWebView();
    }

    private void initShareView() {
        //实例化分享Dialog，并注册监听
        shareSelectorDialog = new ShareSelectorDialog(getContext());
        shareSelectorDialog.setListener(this);
    }


    private void initWebView() {

        // Settings are reapplied on every resume because initWebView runs from onResume.
        WebSettings setting = webviewWv.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(false);

        // The comparison is strict, so API 21 skips this and only 22 and later block mixed
        // content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 显示网络图像
        setting.setBlockNetworkImage(false);
        //不使用内置缩放
        setting.setBuiltInZoomControls(false);
        // A fixed 100 percent keeps the system font size from rescaling the page.
        setting.setTextZoom(100);
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("utf-8");
        setting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        setting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webviewWv.setWebViewClient(new BridgeWebViewClient(webviewWv) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any in-page navigation shows the back button; back() hides it again when no
                // history remains.
                mainLeftBack.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This callback also fires after a failed load, so the flag keeps the empty layout
                // visible.
                if (!loadError) {
                    llWebview.setVisibility(View.VISIBLE);
                    webEmptyLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //6.0以下执行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                loadError = true;
                llWebview.setVisibility(View.GONE);
                webEmptyLl.setVisibility(View.VISIBLE);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //主页面加载失败时显示空页面
                if (request.isForMainFrame()) {
                    loadError = true;
                    llWebview.setVisibility(View.GONE);
                    webEmptyLl.setVisibility(View.VISIBLE);
                }
            }
        });

        webviewWv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String url = webviewWv.getUrl();
                // A title that is only a piece of the current URL is not shown; the previous title
                // stays.
                if (!url.contains(title)) {
                    mainTitle.setText(title);
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        shareUrl = "http://share.example/professionaltwo/discover/list.html";
        // Parameters are appended with "&", so RECORDS_URL is expected to already contain a query
        // part.
        url = Constants.RECORDS_URL;

        if (Constants.IS_LOGIN) {
            // The login info is a JSON string. optString gives "" for missing keys, so absent
            // fields become empty parameters. Malformed JSON is only logged, and the URL keeps no
            // login parameters.
            String loginInfo = (String) SharePreferenceUtil.get(getContext(), "LOGIN_INFO", "");
            try {
                JSONObject jsonOb = new JSONObject(loginInfo);
                String userId = jsonOb.optString("userId");
                String phone = jsonOb.optString("phone");
                String deviceToken = Constants.DEVICE_TOKEN;
                String token = jsonOb.optString("token");
                // Example: "a?x=1" becomes "a?x=1&token=t&userId=5&phone=p&deviceToken=d".
                url = url + "&token=" + token + "&userId=" + userId+"&phone=" + phone + "&deviceToken=" + deviceToken;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Version and platform always come last and are also written back into the url field.
        String path = url = url + "&v1=" + AppInfoUtils.getAppVersion(getContext()) + "&platform=android";
        loadError = false;
        webviewWv.loadUrl(path);

        // The bridge implementation receives this fragment, which is what it can use to reach the
        // public fields.
        bridgeWebViewHandler = new InitBridgeWebViewHandler(webviewWv, new InitBridgeWebViewInterfaceImpl(this));

    }

    @OnClick({R.id.main_left_back, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_left_back:
                back();
                break;
            case R.id.tv_reload:
                // Shows the web container and reloads the current page; the error callbacks hide
                // it again if the reload fails.
                llWebview.setVisibility(View.VISIBLE);
                webEmptyLl.setVisibility(View.GONE);
                webviewWv.reload();
                break;

        }
    }

    public void back() {
        // Does nothing at the start of history. After stepping back it restores the web container
        // and hides the button once no earlier page remains.
        if (webviewWv.canGoBack()) {
            webviewWv.goBack();
            llWebview.setVisibility(View.VISIBLE);
            webEmptyLl.setVisibility(View.GONE);
            if (!webviewWv.canGoBack()) {
                mainLeftBack.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void wechat() {
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = shareUrl;
        }
        // The root view of the empty layout serves as the view passed to the share call.
        WXShareUtil.getInstance(getActivity()).weixinShare(webEmptyLl.getRootView(), shareUrl, shareTitle, shareContent, shareImage);
    }

    @Override
    public void wechatCircle() {
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = shareUrl;
        }
        WXShareUtil.getInstance(getActivity()).weixinCircleShare(webEmptyLl.getRootView(), shareUrl, shareTitle, shareContent,
                shareImage);
    }


}
