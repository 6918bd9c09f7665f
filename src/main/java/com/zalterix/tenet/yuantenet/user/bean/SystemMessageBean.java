/*
 * Data holder for the system message list: msgList holds one MsgListBean per message with id,
 * title, text, read state and registration time.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageBean extends BaseBean {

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
     * 系统消息
     */
    public static class MsgListBean {

        private String msg_id;
        private String title;
        private String text;
        private String msg_state; //y = 已读
        /**
         * Kept as text; nothing here parses it as a date.
         */
        private String msg_register_time;

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getMsg_state() {
            return msg_state;
        }

        public void setMsg_state(String msg_state) {
            this.msg_state = msg_state;
        }

        public String getMsg_register_time() {
            return msg_register_time;
        }

        public void setMsg_register_time(String msg_register_time) {
            this.msg_register_time = msg_register_time;
        }
    }
}
