/*
 * A LinearLayoutManager for the contacts list that only passes its constructor arguments on and
 * adds no behaviour of its own.
 */
package com.zalterix.tenet.yuantenet.user.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 通讯录列表使用的LinearLayoutManager
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
