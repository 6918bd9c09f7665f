/*
 * Data holder for a push payload whose body carries a URL to open and a custom string, nested in
 * BodyBean.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * 友盟推送消息
 */
public class PushBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * 消息体
     */
    public static class BodyBean {

        private String url; //打开的链接
        /**
         * Kept as raw text; a reader must parse it again to reach the fields inside.
         */
        private String custom; //自定义内容，JSON，含 type

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }
    }
}
