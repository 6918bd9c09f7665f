/*
 * Wraps one list of entry beans, the static nested class here, behind a get and set pair on a
 * BaseBean subclass. Entries mix int ids, type, used time and flag with String name, URLs and
 * submit time, all held as plain unchecked fields.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

public class TemplateBean extends BaseBean {


    /**
     * Null until set; the getter returns the stored list itself, so callers must handle null and
     * their edits affect the bean.
     */
    private List<MyOtherContractionListBean> myOtherContractionList;

    public List<MyOtherContractionListBean> getMyOtherContractionList() {
        return myOtherContractionList;
    }

    public void setMyOtherContractionList(List<MyOtherContractionListBean> myOtherContractionList) {
        this.myOtherContractionList = myOtherContractionList;
    }

    public static class MyOtherContractionListBean {
        /**
         * other_submit_id : 8
         * other_id : 1
         * other_name : 啊啊啊
         * other_type : 1
         * other_submit_time : 11111111111111
         * other_used_time : 99999999
         * is_still_using : 1
         */

        private int other_submit_id;
        private int other_id;
        private String other_name;
        private int other_type;
        private String skip_url;
        private String other_url;
        /**
         * A String, which can hold the 14-digit sample above; an int could not, as its maximum
         * 2147483647 has only 10 digits.
         */
        private String other_submit_time;
        /**
         * An int, unlike the String of the same name in SearchTemplateBean: the 8-digit sample
         * 99999999 fits, but any value above 2147483647 would not.
         */
        private int other_used_time;
        /**
         * Stored as an int flag that reads 0 when never set; the sample uses 1.
         */
        private int is_still_using;

        public int getOther_used_time() {
            return other_used_time;
        }

        public void setOther_used_time(int other_used_time) {
            this.other_used_time = other_used_time;
        }

        public int getOther_submit_id() {
            return other_submit_id;
        }

        public void setOther_submit_id(int other_submit_id) {
            this.other_submit_id = other_submit_id;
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
