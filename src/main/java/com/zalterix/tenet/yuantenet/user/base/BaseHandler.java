/*
 * Provides a main-thread Handler that holds its activity weakly and drops work while that activity
 * is finishing.
 */
package com.zalterix.tenet.yuantenet.user.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class BaseHandler {

    /**
     * 网络请求在子线程返回，消息交给主线程处理；页面关闭后不再处理
     */
    public static class MyHandler extends Handler {

        private final WeakReference<Activity> activity;

        public MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            Activity a = activity.get();
            // Checked in dispatchMessage, so posted Runnables and messages are both dropped; a
            // cleared reference does not stop dispatch.
            if (a != null && a.isFinishing()) {
                return;
            }
            super.dispatchMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
