/*
 * Wires a BridgeWebView to a native handler object so the web page and the app can call each other
 * by string name. In the incoming direction, initWebView registers one named handler per page
 * action, and each one passes the page's raw data string and reply callback to the matching method
 * of the interface object. In the outgoing direction, the public methods ask the page to run its
 * own named handlers, sending an optional string payload and dropping any reply. Both directions
 * use the view given to the constructor, and the outgoing methods use it without a null check.
 */
package com.zalterix.tenet.yuantenet.user.jsbridge;

import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeHandler;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.CallBackFunction;

/**
 * Holds the view and the target object from construction onward. No field is reassigned after the
 * constructor, so one instance stays bound to one view.
 */
public class InitBridgeWebViewHandler {

    private BridgeWebView bridgeWebView;

    /**
     * Declared as the interface type, although the constructor accepts only the Impl class, so any
     * implementation passed in is stored through its interface.
     */
    private InitBridgeWebViewInterface initBridgeWebViewInterface;

    /**
     * Registration happens only when the view is non-null. With a null view, the interface field
     * is never set and no handler is added, but calling any outgoing method afterwards would still
     * dereference the null view.
     */
    public InitBridgeWebViewHandler(BridgeWebView bridgeWebView,InitBridgeWebViewInterfaceImpl initBridgeWebViewInterface) {
        this.bridgeWebView = bridgeWebView;
        if(bridgeWebView!=null){
            // The target is stored before initWebView runs. Each handler reads this field only
            // when the page invokes it, so a null target fails at that moment and not at
            // registration.
            this.initBridgeWebViewInterface = initBridgeWebViewInterface;
            initWebView();
        }
    }
    /**
     * Each registration pairs a name string with an anonymous handler that forwards the two
     * arguments unchanged. The name is the key the page uses, so renaming a string here without
     * changing the page breaks that action silently. The Java method names only mirror the
     * strings.
     */
    private void initWebView(){
        // The data string is forwarded as is, with no parsing or validation here. Any decoding and
        // any call to function to answer the page is left to the interface implementation.
        bridgeWebView.registerHandler("shareToWechatCircle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.shareToWechatCircle(data,function);
            }
        });
        bridgeWebView.registerHandler("shareToWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.shareToWechat(data,function);
            }
        });
        bridgeWebView.registerHandler("shareContent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.shareContent(data,function);
            }
        });
        bridgeWebView.registerHandler("goToNewProjects", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.goToNewProjects(data,function);
            }
        });
        // This and goBack at the end of the list are separate names, and each one reaches its own
        // interface method, so the page can pick either one.
        bridgeWebView.registerHandler("cannotGoBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.cannotGoBack(data,function);
            }
        });
        bridgeWebView.registerHandler("showRightText", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.showRightText(data,function);
            }
        });
        bridgeWebView.registerHandler("imgBig", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.imgBig(data,function);
            }
        });
        bridgeWebView.registerHandler("authentication", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.authentication(data,function);
            }
        });
        bridgeWebView.registerHandler("invitation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.invitation(data,function);
            }
        });
        bridgeWebView.registerHandler("lawyerDetails", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.lawyerDetails(data,function);
            }
        });
        bridgeWebView.registerHandler("setBgColor", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.setBgColor(data,function);
            }
        });
        bridgeWebView.registerHandler("lawsuit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.lawsuit(data,function);
            }
        });
        bridgeWebView.registerHandler("witnessExtract", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.witnessExtract(data,function);
            }
        });
        bridgeWebView.registerHandler("showOrHiddenTab", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.showOrHiddenTab(data,function);
            }
        });
        bridgeWebView.registerHandler("rechargeVip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.rechargeVip(data,function);
            }
        });
        // Payment requests from the page arrive here. The outcome can later be reported back
        // through payCancel or paySuccess, which send the page a data string.
        bridgeWebView.registerHandler("h5Pay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.h5Pay(data,function);
            }
        });
        bridgeWebView.registerHandler("evaluate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.evaluate(data,function);
            }
        });
        bridgeWebView.registerHandler("setFullScreenTopColor", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.setFullScreenTopColor(data,function);
            }
        });
        bridgeWebView.registerHandler("modificationPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.modificationPop(data,function);
            }
        });
        bridgeWebView.registerHandler("illegalLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.illegalLogin(data,function);
            }
        });
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.goBack(data,function);
            }
        });
        bridgeWebView.registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.goHome(data,function);
            }
        });
        bridgeWebView.registerHandler("launchProject", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.launchProject(data,function);
            }
        });
        // Only forwards the request. The contact list goes back to the page separately through
        // sendContacts, not through this handler's function argument.
        bridgeWebView.registerHandler("openContacts", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.openContacts(data,function);
            }
        });
        bridgeWebView.registerHandler("authSucceed", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.authSucceed(data,function);
            }
        });
        bridgeWebView.registerHandler("aliCertify", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.aliCertify(data,function);
            }
        });
        // Keeps the capitalised name exactly as written, since the page must call this same
        // spelling.
        bridgeWebView.registerHandler("UploaderImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.UploaderImg(data,function);
            }
        });
        // The function argument lets the implementation answer this call directly. sendEncrypt
        // offers a second path that pushes a result to the page's own sendEncrypt handler instead.
        bridgeWebView.registerHandler("encrypt", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initBridgeWebViewInterface.encrypt(data,function);
            }
        });
    }


    /**
     * 回传图片给h5
     * @param base64
     */
    public void imgBack(String base64){
        // The base64 string goes to the page unchanged as the payload. The callback body is empty,
        // so whatever the page replies is ignored.
        bridgeWebView.callHandler("imgBack", base64, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 通知h5使用另存为合同功能
     */
    public void saveAsContract(){
        // Sends null as the payload because the page-side saveAsContract needs only the signal.
        // The same null-payload pattern is used by sendContract, useTemplate and checkFace.
        bridgeWebView.callHandler("saveAsContract", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    /**
     * 通知h5使用发送合同功能
     */
    public void sendContract(){
        bridgeWebView.callHandler("sendContract", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }
    /**
     * 通知h5使用模板
     */
    public void useTemplate(){
        bridgeWebView.callHandler("useTemplate", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }
    /**
     * 人脸核验完成后，回调H5的方法
     */
    public void checkFace(){
        // Fires the page's checkFace handler with no data, so the page learns only that the step
        // on the native side has finished.
        bridgeWebView.callHandler("checkFace", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }
    /**
     * 回传加密结果给H5
     */
    public void sendEncrypt(String result){
        // The result string goes to the page exactly as the caller passes it, with no encoding
        // added here.
        bridgeWebView.callHandler("sendEncrypt", result, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }
    /**
     * 调用H5，抛出已完成的数目
     */
    public void sendDoneAmount(String result){
        // The count arrives already formatted as a string, and the caller must convert any number
        // before calling.
        bridgeWebView.callHandler("sendDoneAmount", result, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 返回联系人给H5
     * @param contacts
     */
    public void sendContacts(String contacts){
        // The contacts string is passed straight through, so its format is whatever the caller
        // builds and the page expects.
        bridgeWebView.callHandler("sendContacts", contacts, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Inside the callback, the parameter named data shadows the method's data argument. The empty
     * body never reads either one.
     */
    public void payCancel(String data){
        bridgeWebView.callHandler("payCancel", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    /**
     * Mirrors payCancel with the page handler named paySuccess. The caller picks which one to
     * fire, and this class does nothing to stop both from being sent.
     */
    public void paySuccess(String data){
        bridgeWebView.callHandler("paySuccess", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 关闭窗口
     */
    public void closeWindows(String endReportid){
        // The endReportid value becomes the payload of the page's closeWindows handler, and null
        // is passed through if the caller gives null.
        bridgeWebView.callHandler("closeWindows", endReportid, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

}
