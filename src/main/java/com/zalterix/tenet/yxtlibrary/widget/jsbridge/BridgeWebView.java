/*
 * Carries calls both ways between native code and the page. Native calls become JSON messages run
 * through loadUrl, and the page answers through callNative and responseToNative, which are exposed
 * as a JavaScript interface. Registered handlers sit in messageHandlers, and callbacks for native
 * calls wait in responseCallbacks under generated ids. Handlers, callbacks and loadUrl all run on
 * the main thread, because interface methods are entered on another thread. A message sent before
 * the bridge script is injected into the current page finds no WebViewJavascriptBridge there.
 */
package com.zalterix.tenet.yxtlibrary.widget.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 能和页面互相调用的 WebView。
 * <p>
 * 页面加载完后 {@link BridgeWebViewClient} 注入 window.WebViewJavascriptBridge：
 * 页面用 WebViewJavascriptBridge.callHandler(name, data, callback) 调用这里 registerHandler 的原生方法
 * （经 JS 接口 {@link #callNative}），用 registerHandler(name, function(data, responseCallback)) 接收
 * 原生 {@link #callHandler} 的调用。原生发往页面的消息都通过 loadUrl("javascript:...") 执行。
 */
public class BridgeWebView extends WebView {

    /**
     * BRIDGE_JS looks up this same global name on window, so a rename here covers both sides.
     */
    static final String JS_INTERFACE_NAME = "BridgeWebViewNative";

    /** 注入页面的桥（单行、不含 %，可以直接放进 javascript: 地址） */
    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var nativeBridge=window." + JS_INTERFACE_NAME + ";"
            + "var messageHandlers={};var responseCallbacks={};var uniqueId=1;"
            + "function toText(d){if(d===undefined||d===null){return null;}return typeof d==='string'?d:JSON.stringify(d);}"
            + "function callHandler(handlerName,data,responseCallback){"
            + "if(typeof data==='function'){responseCallback=data;data=null;}"
            + "var callbackId='';"
            + "if(responseCallback){callbackId='cb_'+(uniqueId++)+'_'+new Date().getTime();responseCallbacks[callbackId]=responseCallback;}"
            + "nativeBridge.callNative(handlerName,toText(data),callbackId);}"
            + "function registerHandler(handlerName,handler){messageHandlers[handlerName]=handler;}"
            + "function init(messageHandler){WebViewJavascriptBridge._messageHandler=messageHandler;}"
            + "function _handleMessageFromNative(message){"
            + "if(typeof message==='string'){message=JSON.parse(message);}"
            + "if(message.responseId){var cb=responseCallbacks[message.responseId];"
            + "if(cb){delete responseCallbacks[message.responseId];cb(message.responseData);}return;}"
            + "var responseCallback=function(){};"
            + "if(message.callbackId){var callbackResponseId=message.callbackId;"
            + "responseCallback=function(responseData){nativeBridge.responseToNative(callbackResponseId,toText(responseData));};}"
            + "var handler=message.handlerName?messageHandlers[message.handlerName]:WebViewJavascriptBridge._messageHandler;"
            + "if(handler){handler(message.data,responseCallback);}}"
            + "window.WebViewJavascriptBridge={init:init,callHandler:callHandler,registerHandler:registerHandler,"
            + "_handleMessageFromNative:_handleMessageFromNative};"
            + "var readyEvent=document.createEvent('Events');readyEvent.initEvent('WebViewJavascriptBridgeReady',false,false);"
            + "readyEvent.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(readyEvent);"
            + "})();";

    /**
     * Filled by registerHandler and read by callNative; registering a name again replaces the
     * earlier handler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Keyed by the callbackId sent with callHandler; responseToNative removes an entry on the
     * first answer, so each callback runs at most once.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * Keeps ids made in the same millisecond apart, e.g. JAVA_CB_1_ followed by the time.
     */
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_INTERFACE_NAME);
        // A client set later that skips BridgeWebViewClient.onPageFinished leaves new pages
        // without the bridge.
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * 注册一个页面可以按名字调用的原生方法
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, and any earlier handler for the name stays.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * 调用页面用 WebViewJavascriptBridge.registerHandler 注册的方法
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        // Builds e.g. {"handlerName":"n","data":"d","callbackId":"JAVA_CB_3_…"}. Data always
        // travels as a JSON string, so the page handler gets text. Without callBack no id is sent
        // and the page's reply is dropped.
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchToPage(message);
    }

    /**
     * 页面调用原生方法（页面端 WebViewJavascriptBridge.callHandler 走到这里）。
     * handler 回传的数据按 callbackId 送回页面的回调。
     */
    @JavascriptInterface
    public void callNative(final String handlerName, final String data, final String callbackId) {
        // A name with no registered handler is dropped, and the page's callback is never answered.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = messageHandlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String responseData) {
                        // The page sends an empty callbackId when its callHandler had no callback,
                        // so there is nobody to answer.
                        if (TextUtils.isEmpty(callbackId)) {
                            return;
                        }
                        JSONObject message = new JSONObject();
                        try {
                            // With responseId set, the page's _handleMessageFromNative calls and
                            // deletes the matching page callback instead of looking for a handler.
                            message.put("responseId", callbackId);
                            if (responseData != null) {
                                message.put("responseData", responseData);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dispatchToPage(message);
                    }
                });
            }
        });
    }

    /**
     * 页面对原生 callHandler 的回应
     */
    @JavascriptInterface
    public void responseToNative(final String responseId, final String responseData) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // An unknown or repeated responseId finds nothing and is ignored.
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(responseData);
                }
            }
        });
    }

    /**
     * Hands the JSON to the page as an object literal inside a one-line javascript: URL. U+2028
     * and U+2029 are escaped because older JavaScript treats them as line breaks inside string
     * literals.
     */
    private void dispatchToPage(JSONObject message) {
        // % 会被当成 javascript: 地址里的转义，换成 JSON 字符串里的 \u0025（只可能出现在字符串里）
        String json = message.toString()
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        final String url = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + json + ");";
        // loadUrl must run on the main thread, while a handler may answer from any thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }

    /**
     * Runs at once on the main thread, keeping order with the caller; from other threads it is
     * queued with post.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
