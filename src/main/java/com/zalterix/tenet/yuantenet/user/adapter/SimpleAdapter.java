/*
 * Fixes the view holder type of the package's generic BaseAdapter to BaseViewHolder, so item
 * adapters only have to name their data type. Every constructor forwards its arguments unchanged
 * to the matching superclass constructor.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Context;
import android.os.Handler;

import java.util.List;

public abstract class SimpleAdapter<T>  extends BaseAdapter<T, BaseViewHolder> {
    public SimpleAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public SimpleAdapter(Context context) {
        super(context);
    }

    public SimpleAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public SimpleAdapter(Context context,int layoutResId, List<T> data, Handler handler) {
        super(context, layoutResId, data, handler);
    }
}
