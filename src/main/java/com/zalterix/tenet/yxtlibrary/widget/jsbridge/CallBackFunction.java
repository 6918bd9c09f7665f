/*
 * A callback that receives, as one string, the data the other side of the bridge returns.
 */
package com.zalterix.tenet.yxtlibrary.widget.jsbridge;

/**
 * 调用另一端后的回调，参数是对方回传的数据
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
