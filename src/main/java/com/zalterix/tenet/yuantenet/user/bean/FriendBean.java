/*
 * Holds a user found by phone-number search: id, display name and avatar image, with field names
 * kept equal to the JSON keys because Gson maps by name.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 按手机号搜索到的用户
 */
public class FriendBean extends BaseBean {

    private String user_id;
    private String name;
    private String user_head; //头像

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }
}
