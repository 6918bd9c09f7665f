/*
 * Carries two independent lists, each holding a static nested bean type with private fields and
 * plain get and set pairs. Nearly every field, ids and flags included, is a String, so numeric
 * samples such as the one-digit ids arrive as text and need parsing before arithmetic or numeric
 * comparison. The single boolean, customized_contract, defaults to false. Neither list nor any
 * field is validated, so nulls pass straight through the setters and getters.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

public class SystemContractTemplateBean extends BaseBean {


    /**
     * Both list fields stay null until their setters run, and each getter hands back the stored
     * list object itself rather than a copy.
     */
    private List<SystemOtherContractionListBean> systemOtherContractionList;
    private List<CommonListBean> commonList;

    public List<SystemOtherContractionListBean> getSystemOtherContractionList() {
        return systemOtherContractionList;
    }

    public void setSystemOtherContractionList(List<SystemOtherContractionListBean> systemOtherContractionList) {
        this.systemOtherContractionList = systemOtherContractionList;
    }

    public List<CommonListBean> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<CommonListBean> commonList) {
        this.commonList = commonList;
    }

    /**
     * Unlike the similarly named entry beans in SearchTemplateBean and TemplateBean, this one
     * types other_id, other_type and is_still_using as String, so the text "1" and the int 1 are
     * not interchangeable without conversion.
     */
    public static class SystemOtherContractionListBean {
        /**
         * other_system_type : 111111111111111111111
         * other_submit_id : 1
         * other_id : 1
         * other_name : 啊啊啊
         * other_type : 1
         * other_submit_time : 11111111111111
         * is_still_using : 1
         */


        private String other_submit_id;
        private String other_id;
        private String other_name;
        private String other_url;
        private String other_type;
        /**
         * String rather than long: its 21-digit sample would overflow a long, whose largest value
         * has 19 digits.
         */
        private String other_system_type;
        private String other_submit_time;
        private String is_still_using;
        private String system_icon;
        private String skip_url;
        /**
         * A primitive boolean, so it reads false until set and can never hold null.
         */
        private boolean customized_contract;

        public String getSkip_url() {
            return skip_url;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }

        public String getSystem_icon() {
            return system_icon;
        }

        public void setSystem_icon(String system_icon) {
            this.system_icon = system_icon;
        }

        public String getOther_system_type() {
            return other_system_type;
        }
        /**
         * Uses the is prefix that the JavaBeans convention gives boolean getters, pairing with
         * setCustomized_contract below.
         */
        public boolean isCustomized_contract() {
            return customized_contract;
        }

        public void setCustomized_contract(boolean customized_contract) {
            this.customized_contract = customized_contract;
        }

        public void setOther_system_type(String other_system_type) {
            this.other_system_type = other_system_type;
        }

        public String getOther_submit_id() {
            return other_submit_id;
        }

        public void setOther_submit_id(String other_submit_id) {
            this.other_submit_id = other_submit_id;
        }

        public String getOther_url() {
            return other_url;
        }

        public void setOther_url(String other_url) {
            this.other_url = other_url;
        }

        public String getOther_type() {
            return other_type;
        }

        public void setOther_type(String other_type) {
            this.other_type = other_type;
        }

        public String getOther_name() {
            return other_name;
        }

        public void setOther_name(String other_name) {
            this.other_name = other_name;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public String getOther_submit_time() {
            return other_submit_time;
        }

        public void setOther_submit_time(String other_submit_time) {
            this.other_submit_time = other_submit_time;
        }

        public String getIs_still_using() {
            return is_still_using;
        }

        public void setIs_still_using(String is_still_using) {
            this.is_still_using = is_still_using;
        }
    }

    /**
     * Static entry type for the second list; it adds record_id and user_id and, unlike the other
     * entry type, has no other_type, other_url or is_still_using field.
     */
    public static class CommonListBean {
        /**
         * record_id : 8
         * other_id : 1
         * other_name : 啊啊啊
         * template_used_time : 1
         */

        private String record_id;
        private String user_id;
        private String other_id;
        private String other_name;
        /**
         * A String here, while TemplateBean keeps a similarly named other_used_time as an int; the
         * sample value 1 fits either.
         */
        private String template_used_time;
        private String skip_url;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTemplate_used_time() {
            return template_used_time;
        }

        public void setTemplate_used_time(String template_used_time) {
            this.template_used_time = template_used_time;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }

        public String getOther_name() {
            return other_name;
        }

        public void setOther_name(String other_name) {
            this.other_name = other_name;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }
    }
}
