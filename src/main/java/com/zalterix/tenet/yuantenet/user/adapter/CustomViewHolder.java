/*
 * Builds one banner page for an ActivityBean by inflating the banner_item layout and loading the
 * bean's image into its image view. The loading placeholder shows while the image loads, and the
 * position argument is not read.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.bean.ActivityBean;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.banner.holder.BannerViewHolder;

public class CustomViewHolder implements BannerViewHolder<ActivityBean> {
    @Override
    public View createView(Context context, int position, ActivityBean data) {
        // The null parent means the inflated layout is not attached here, and the banner widget is
        // left to place the returned view.
        View view= LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        ImageView imageView=view.findViewById(R.id.image);
        GlideUtil.loadImage(context,data.getImage(),imageView,R.mipmap.icon_image_loading);
        return view;
    }
}
