/*
 * Adds two public string fields, is_bind and wechat_id, to BaseBean.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class AuthLoginBean extends BaseBean {

    public String is_bind;
    public String wechat_id;

}
