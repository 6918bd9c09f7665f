/*
 * Starts other activities from a stored activity, putting optional string and Serializable extras
 * under the three EXTRA keys that receiving pages read back. Every goActivty overload builds an
 * explicit Intent and goes through startActivity; goActivtyFinish also finishes the current page
 * after starting the next.
 */
package com.zalterix.tenet.yuantenet.user.base;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * 页面跳转
 */
public class BaseEvent<T> {

    public static final String EXTRA_STRING = "EXTRA_STRING";
    public static final String EXTRA_STRING2 = "EXTRA_STRING2";
    public static final String EXTRA_SERIALIZABLE = "EXTRA_SERIALIZABLE";

    public Activity activity;

    public BaseEvent(Activity activity) {
        this.activity = activity;
    }

    public BaseEvent(Fragment fragment) {
        // getActivity() is read once here, so the fragment must already be attached; BaseFragment
        // creates this in onCreateView.
        this.activity = fragment.getActivity();
    }

    public void goActivty(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public void goActivty(Class<?> cls, String s) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_STRING, s);
        startActivity(intent);
    }

    public void goActivty(Class<?> cls, String s, String s2) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_STRING, s);
        intent.putExtra(EXTRA_STRING2, s2);
        startActivity(intent);
    }

    public void goActivty(Class<?> cls, Serializable serializable) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_SERIALIZABLE, serializable);
        startActivity(intent);
    }

    public void goActivty(Class<?> cls, String s, Serializable serializable) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_STRING, s);
        intent.putExtra(EXTRA_SERIALIZABLE, serializable);
        startActivity(intent);
    }

    public void goActivtyFinish(Class<?> cls) {
        // The next page is requested before finish() so the current page closes only after the
        // start call has been made.
        goActivty(cls);
        activity.finish();
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
