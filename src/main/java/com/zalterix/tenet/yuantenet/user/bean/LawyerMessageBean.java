/*
 * Data holder for a lawyer conversation list: msgList holds one MsgListBean per conversation, with
 * the other party's id and name, unread count, last message text, time and avatar, all kept as
 * strings.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

/**
 * 律师消息会话列表
 */
public class LawyerMessageBean extends BaseBean {

    /**
     * Null until set; the class creates no empty list.
     */
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    /**
     * 会话
     */
    public static class MsgListBean {

        private String to_id; //对方id
        private String user_name;
        /**
         * Kept as a string, so callers must parse it before comparing or adding counts.
         */
        private String unReadCount; //未读数
        private String text; //最后一条消息
        /**
         * A plain string; no date parsing happens in this class.
         */
        private String submit_time;
        private String avatar_url; //头像

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(String unReadCount) {
            this.unReadCount = unReadCount;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }
    }
}
