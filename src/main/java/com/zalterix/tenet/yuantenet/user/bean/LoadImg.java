/*
 * Holds the splash-screen image address, taken from the config value field of the server response.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 启动页图片
 */
public class LoadImg extends BaseBean {

    private String config_value; //图片地址

    public String getConfig_value() {
        return config_value;
    }

    public void setConfig_value(String config_value) {
        this.config_value = config_value;
    }
}
