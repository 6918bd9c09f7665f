/*
 * Public fields only; isLock reads false and spanSize 0 until assigned.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class FeedbackBean extends BaseBean {
    public String url;
    public boolean isLock;
    public int spanSize;
}
