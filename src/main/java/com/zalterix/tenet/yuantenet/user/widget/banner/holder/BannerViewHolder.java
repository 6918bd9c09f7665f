package com.zalterix.tenet.yuantenet.user.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图每一页的视图创建者
 */
public interface BannerViewHolder<T> {

    /**
     * 创建第position页的视图
     */
    View createView(Context context, int position, T data);
}
