/*
 * Holds one config entry as a public integer id and string value.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class SortBean extends BaseBean {
    public int config_id;
    public String config_value;
}
