/*
 * Holds a flat set of values in private fields, each read and written only through a matching
 * get/set pair, plus a static nested type for the elements of one of its lists. Nothing is
 * computed, checked or converted: every setter stores its argument as given and every getter
 * returns the stored value. Setters may be called in any order and any number of times, and the
 * last call for a field wins. Fields that are never set stay null, or 0.0 for the two double
 * fields.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import java.util.List;

/**
 * Relies on the implicit no-argument constructor, so a new instance starts with every String and
 * List field null and both coordinates at 0.0; callers fill it through the setters.
 */
public class TestBean {

    /**
     * Kept as a String even though the name suggests a number; no parsing happens here, so a
     * caller that needs arithmetic must convert it and handle a null or non-numeric value itself.
     */
    private String praise_rate;
    private String id_no_file_url;
    private String lawyer_file_url_positive;
    private String city;
    /**
     * A primitive double, unlike the String fields, so it can never be null; an instance whose
     * latitude was never set reads 0.0, which cannot be told apart from a real value of 0.0.
     */
    private double latitude;
    private String lawyer_qualification_certificate_no;
    private String city_code;
    private String real_name;
    private String province_code;
    private String active_month;
    private String license_no;
    private String id_no;
    /**
     * Also a String, returned exactly as stored; comparing two of these as strings puts "9" after
     * "12", so numeric ordering needs a conversion first.
     */
    private String number_of_answers;
    private String userHead;
    private String province;
    private String lawyer_profile;
    private String email;
    private double longitude;
    private String area;
    private String address_info;
    private String auth_id;
    private String lawyer_file_url_negative;
    private String submit_time;
    private String area_code;
    private String good_at_lawsuits;
    /**
     * A String as well, with the same caveat as the other count-like fields: no range or format is
     * enforced.
     */
    private String years_of_practice;
    private String graduate_school;
    private String user_id;
    private String phone;
    private String example_of_case;
    private String name;
    private String status;
    /**
     * Holds the reference passed to setAdviceList, not a copy, so later changes to that list made
     * through any other reference show up here too.
     */
    private List<AdviceListBean> adviceList;
    /**
     * Declared with a wildcard, so elements read from it are typed only as Object and nothing but
     * null can be added through this reference; the setter accepts a list of any element type.
     */
    private List<?> serviceList;

    public String getPraise_rate() {
        return praise_rate;
    }

    public void setPraise_rate(String praise_rate) {
        this.praise_rate = praise_rate;
    }

    public String getId_no_file_url() {
        return id_no_file_url;
    }

    public void setId_no_file_url(String id_no_file_url) {
        this.id_no_file_url = id_no_file_url;
    }

    public String getLawyer_file_url_positive() {
        return lawyer_file_url_positive;
    }

    public void setLawyer_file_url_positive(String lawyer_file_url_positive) {
        this.lawyer_file_url_positive = lawyer_file_url_positive;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the primitive directly; see the latitude field for why 0.0 is ambiguous.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Accepts any double, including NaN or values outside the usual latitude range, since no
     * bounds check is made.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLawyer_qualification_certificate_no() {
        return lawyer_qualification_certificate_no;
    }

    public void setLawyer_qualification_certificate_no(String lawyer_qualification_certificate_no) {
        this.lawyer_qualification_certificate_no = lawyer_qualification_certificate_no;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getActive_month() {
        return active_month;
    }

    public void setActive_month(String active_month) {
        this.active_month = active_month;
    }

    public String getLicense_no() {
        return license_no;
    }

    public void setLicense_no(String license_no) {
        this.license_no = license_no;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getNumber_of_answers() {
        return number_of_answers;
    }

    public void setNumber_of_answers(String number_of_answers) {
        this.number_of_answers = number_of_answers;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLawyer_profile() {
        return lawyer_profile;
    }

    public void setLawyer_profile(String lawyer_profile) {
        this.lawyer_profile = lawyer_profile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Like setLatitude, stores any double without a range check.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getAuth_id() {
        return auth_id;
    }

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }

    public String getLawyer_file_url_negative() {
        return lawyer_file_url_negative;
    }

    public void setLawyer_file_url_negative(String lawyer_file_url_negative) {
        this.lawyer_file_url_negative = lawyer_file_url_negative;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getGood_at_lawsuits() {
        return good_at_lawsuits;
    }

    public void setGood_at_lawsuits(String good_at_lawsuits) {
        this.good_at_lawsuits = good_at_lawsuits;
    }

    public String getYears_of_practice() {
        return years_of_practice;
    }

    public void setYears_of_practice(String years_of_practice) {
        this.years_of_practice = years_of_practice;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExample_of_case() {
        return example_of_case;
    }

    public void setExample_of_case(String example_of_case) {
        this.example_of_case = example_of_case;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, or null if none was set; a caller that adds or removes
     * entries changes this bean's contents.
     */
    public List<AdviceListBean> getAdviceList() {
        return adviceList;
    }

    /**
     * Replaces the reference wholesale; passing null clears it, and nothing is merged with a
     * previous list.
     */
    public void setAdviceList(List<AdviceListBean> adviceList) {
        this.adviceList = adviceList;
    }

    /**
     * Because of the wildcard, callers must cast each element to use it; a wrong cast fails with
     * ClassCastException where the element is used, not here.
     */
    public List<?> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<?> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Static, so it holds no reference to an enclosing TestBean and can be created and filled on
     * its own before being placed into an adviceList.
     */
    public static class AdviceListBean {

        /**
         * All six fields are Strings whose only default is null, and nothing links them: a value
         * is not checked against its name, state or type field.
         */
        private String config_name;
        private String config_value;
        private String config_id;
        private String config_state;
        private String config_type;
        private String config_memo;

        public String getConfig_name() {
            return config_name;
        }

        public void setConfig_name(String config_name) {
            this.config_name = config_name;
        }

        public String getConfig_value() {
            return config_value;
        }

        public void setConfig_value(String config_value) {
            this.config_value = config_value;
        }

        public String getConfig_id() {
            return config_id;
        }

        public void setConfig_id(String config_id) {
            this.config_id = config_id;
        }

        public String getConfig_state() {
            return config_state;
        }

        public void setConfig_state(String config_state) {
            this.config_state = config_state;
        }

        public String getConfig_type() {
            return config_type;
        }

        public void setConfig_type(String config_type) {
            this.config_type = config_type;
        }

        public String getConfig_memo() {
            return config_memo;
        }

        public void setConfig_memo(String config_memo) {
            // As with every setter here, null or an empty string is stored unchanged and later
            // returned as is.
            this.config_memo = config_memo;
        }
    }
}
