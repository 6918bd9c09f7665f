/*
 * Loads an image from a URL into an ImageView with Glide, in one of two ways: cropped to fill the
 * view, or untransformed. Both use the given placeholder while loading and on failure, and both
 * cache on disk.
 */
package com.zalterix.tenet.yuantenet.user.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    /**
     * 加载图片（按控件大小缩放、居中裁剪），placeholder 同时作为加载中和失败时的图
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        // centerCrop fills the view and trims the overflow. DiskCacheStrategy.ALL caches both the
        // downloaded data and the cropped result, and crossFade blends the image in over the
        // placeholder.
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载原图（不裁剪、不变换）
     */
    public static void loadOriginalImage(Context context, String url, ImageView imageView, int placeholder) {
        // dontTransform keeps the image as decoded, and SOURCE caches only the downloaded data,
        // since there is no transformed result to store.
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
