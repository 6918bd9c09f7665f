/*
 * Gives every subclass activity a BaseEvent for page navigation.
 */
package com.zalterix.tenet.yuantenet.user.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    protected BaseEvent baseEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so code run during the superclass call already finds it.
        baseEvent = new BaseEvent(this);
        super.onCreate(savedInstanceState);
    }
}
