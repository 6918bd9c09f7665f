/*
 * Holds four public mutable fields; isPop starts false, and the strings stay null until assigned.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 新用户礼包对象
 */

public class NewGiftBagBean extends BaseBean {

    public String pop_value;
    public String type;
    public String userHead;
    public boolean isPop;
}
