/*
 * Holds three public string fields with no accessors, each null until assigned.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class ExtractEvidenceBean extends BaseBean {
    public String skipUrl; //摘证URL
    public String amount; //证言服务金额
    public String tips; //证言服务信息提示
}
