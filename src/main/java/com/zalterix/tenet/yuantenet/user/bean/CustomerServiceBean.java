/*
 * Holds one chat message parsed from the server's JSON list; the field names match the JSON keys
 * Gson reads, so renaming a field stops it from being filled.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 聊天消息
 */
public class CustomerServiceBean extends BaseBean {

    private String hismsg_id; //消息id
    private String recipient_id; //接收人id
    private String content;
    private String avatar_url; //发送人头像

    /**
     * Filled only by parsing; CustomerServiceActivity sends the newest message's id back as the
     * cursor when it polls for newer messages.
     */
    public String getHismsg_id() {
        return hismsg_id;
    }

    public String getRecipient_id() {
        return recipient_id;
    }

    public void setRecipient_id(String recipient_id) {
        this.recipient_id = recipient_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
