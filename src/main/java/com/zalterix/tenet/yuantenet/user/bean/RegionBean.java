/*
 * Holds one region as a public integer id and name.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class RegionBean extends BaseBean {
    public int region_id;
    public String region_name;
}
