/*
 * Exposes name, addres, lat and lng as public mutable strings, so coordinates need parsing.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class NearbyLawyerBean extends BaseBean {

    public String name;
    public String addres;
    public String lat;
    public String lng;
}
