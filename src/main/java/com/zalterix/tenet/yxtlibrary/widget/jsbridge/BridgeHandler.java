/*
 * A native method the page calls by name, answering through function.
 */
package com.zalterix.tenet.yxtlibrary.widget.jsbridge;

/**
 * 页面可以按名字调用的原生方法
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
