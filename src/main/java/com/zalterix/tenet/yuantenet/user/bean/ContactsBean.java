/*
 * Data holder for one personal contact as shown by ContactsAdapter, which reads name, me,
 * user_head and letters.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 个人通讯录联系人
 */
public class ContactsBean extends BaseBean {

    /**
     * ContactsAdapter serializes the whole bean with Gson, so these field names become the JSON
     * keys the receiver reads.
     */
    private String friend_id;
    private String name;
    /**
     * ContactsAdapter treats only the value 1 as marking the current user.
     */
    private String me; //是否是自己
    private String phone;
    private String perfect_information; //是否完善信息
    private String user_head; //头像
    /**
     * ContactsAdapter reads the first character for grouping and headers, so this must be
     * non-empty.
     */
    private String letters; //拼音首字母，非字母为#

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPerfect_information() {
        return perfect_information;
    }

    public void setPerfect_information(String perfect_information) {
        this.perfect_information = perfect_information;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
