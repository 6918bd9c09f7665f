// Stand-in for Umeng push's com.umeng.message.UmengNotifyClickActivity, which no package
// registry serves (the served push SDK 6.0.1 lacks it). A plain stand-in: an Activity that
// hands its launching intent to onMessage(Intent) when it carries the push "body" extra
// (the Umeng message JSON), in onCreate and in onNewIntent.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        if (intent != null && intent.getStringExtra("body") != null) {
            onMessage(intent);
        }
    }

    /** Called with the intent that carries the push message in its "body" extra. */
    public void onMessage(Intent intent) {
    }
}
