/*
 * Callback for a click on a child view, given its group and child positions.
 */
package com.zalterix.tenet.yuantenet.user.listener;

import android.view.View;

/**
 * 说明：recycleview item子view监听
 */
public interface OnChildClickListener {
    void onChildClick(View v, int groupPosition, int childPosition);
}
