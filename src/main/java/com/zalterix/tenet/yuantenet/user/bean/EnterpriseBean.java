/*
 * Holds six values on a BaseBean subclass, each behind a private field with a getter that returns
 * it as stored and a setter that replaces it without checks or conversion.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

public class EnterpriseBean extends BaseBean{

    private String skip_url;
    /**
     * Both int fields read as 0 until set, so an unset value cannot be told apart from an explicit
     * 0.
     */
    private int auth_type;
    private int user_id;
    /**
     * The String fields read as null until set.
     */
    private String auth_result;
    private String company_name;
    private String id_name;

    public String getSkip_url() {
        return skip_url;
    }

    public void setSkip_url(String skip_url) {
        this.skip_url = skip_url;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAuth_result() {
        return auth_result;
    }

    public void setAuth_result(String auth_result) {
        this.auth_result = auth_result;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getId_name() {
        return id_name;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }
}
