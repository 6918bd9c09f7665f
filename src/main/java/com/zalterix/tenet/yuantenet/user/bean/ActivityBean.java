/*
 * Holds one carousel item, the image to show and the page a tap opens, and can be passed between
 * screens because BaseBean is Serializable.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 轮播活动
 */
public class ActivityBean extends BaseBean {

    private String image; //图片地址
    private String url; //点击打开的页面

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }
}
