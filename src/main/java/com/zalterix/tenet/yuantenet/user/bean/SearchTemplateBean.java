/*
 * Wraps a single list of entries, each a static nested bean of private fields with plain get and
 * set pairs. The outer class extends BaseBean but the entry type does not. Neither does any
 * checking, so every value is stored and returned exactly as given.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

public class SearchTemplateBean extends BaseBean {


    /**
     * Null until setOtherListInfo is called; the getter then returns this same list object, not a
     * copy, so a caller's edits to it change the bean's contents.
     */
    private List<OtherListInfoBean> otherListInfo;

    public List<OtherListInfoBean> getOtherListInfo() {
        return otherListInfo;
    }

    public void setOtherListInfo(List<OtherListInfoBean> otherListInfo) {
        this.otherListInfo = otherListInfo;
    }

    /**
     * Declared static so entries can be built without an outer SearchTemplateBean instance; int
     * fields read as 0 and String fields as null until set.
     */
    public static class OtherListInfoBean {
        /**
         * other_id : 1
         * other_name : 啊啊啊
         * other_type : 1
         * other_submit_time : 11111111111111
         * other_used_time : 999999999999999
         * other_system_type : 111111111111111111111
         * is_still_using : 1
         * belong_to : 2
         * other_submit_id : 1
         */

        private int other_id;
        private String other_name;
        private int other_type;
        private String skip_url;
        private String other_url;
        /**
         * Kept as a String: the sample times in the comment above have 14 and 15 digits, too many
         * for an int, whose maximum of 2147483647 has 10.
         */
        private String other_submit_time;
        private String other_used_time;
        /**
         * A String too, since the 21-digit sample is longer than even a long can hold, as a long
         * tops out at 19 digits.
         */
        private String other_system_type;
        /**
         * An int rather than a boolean, so any int value can be stored here; the sample uses 1.
         */
        private int is_still_using;
        private int belong_to;
        private int other_submit_id;

        public String getOther_system_type() {
            return other_system_type;
        }

        public void setOther_system_type(String other_system_type) {
            this.other_system_type = other_system_type;
        }

        public String getOther_used_time() {
            return other_used_time;
        }

        public void setOther_used_time(String other_used_time) {
            this.other_used_time = other_used_time;
        }

        public int getOther_submit_id() {
            return other_submit_id;
        }

        public void setOther_submit_id(int other_submit_id) {
            this.other_submit_id = other_submit_id;
        }

        public int getBelong_to() {
            return belong_to;
        }

        public void setBelong_to(int belong_to) {
            this.belong_to = belong_to;
        }

        public String getOther_url() {
            return other_url;
        }

        public void setOther_url(String other_url) {
            this.other_url = other_url;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }

        public int getOther_type() {
            return other_type;
        }

        public void setOther_type(int other_type) {
            this.other_type = other_type;
        }

        public String getOther_name() {
            return other_name;
        }

        public void setOther_name(String other_name) {
            this.other_name = other_name;
        }

        public int getOther_id() {
            return other_id;
        }

        public void setOther_id(int other_id) {
            this.other_id = other_id;
        }

        public String getOther_submit_time() {
            return other_submit_time;
        }

        public void setOther_submit_time(String other_submit_time) {
            this.other_submit_time = other_submit_time;
        }

        public int getIs_still_using() {
            return is_still_using;
        }

        public void setIs_still_using(int is_still_using) {
            this.is_still_using = is_still_using;
        }
    }
}
