/*
 * Holds one lawyer listing as plain data: a total count and two lists of lawyer records, one
 * general and one recommended. Values enter only through the setters, and the getters return
 * exactly what was stored, so the class does no checking, copying or conversion of its own. The
 * two nested record types have the same fields and accessors except that only LawyerListBean has a
 * phone number, so code reading either list can use the same getter names for everything else.
 * Fields never set keep Java defaults: null for strings and lists, 0 for ints and 0.0 for doubles.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds three fields to whatever BaseBean already holds, with no constructor of its own, so a fresh
 * instance starts with a zero count and both lists null.
 */
public class LawyerBean extends BaseBean {
    /**
     * Set separately from the lists. Nothing here keeps it equal to the size of either list, so a
     * count of 25 with a list of 10 entries is accepted as is.
     */
    private int totalCount;
    /**
     * Stays null until setLawyerList is called. Callers that iterate it should allow for null as
     * well as for an empty list.
     */
    private List<LawyerListBean> lawyerList;
    /**
     * Has its own setter and getter, declared after the LawyerListBean class, and works
     * independently of lawyerList. Setting one list leaves the other unchanged.
     */
    private List<RecommendLawyerListBean> recommendLawyerList;


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding to or removing from the
     * returned list changes what this bean holds.
     */
    public List<LawyerListBean> getLawyerList() {
        return lawyerList;
    }

    /**
     * Stores the given reference without copying or null checks. Passing null clears the list, and
     * later changes to the caller's list show through this bean.
     */
    public void setLawyerList(List<LawyerListBean> lawyerList) {
        this.lawyerList = lawyerList;
    }

    /**
     * A flat record of one lawyer's details, with one private field and one getter and setter per
     * value. Because it declares no serialVersionUID, Java derives one from the class structure.
     * Adding, removing or renaming a field changes that value, and instances serialized before
     * such a change then fail to deserialize.
     */
    public static class LawyerListBean implements Serializable {

        /**
         * Kept as a String, not a number. Any arithmetic or comparison on it needs parsing by the
         * caller.
         */
        private String star;
        private String real_name;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int active_month;
        private String user_id;
        private String phone;
        private String license_no;
        private String area;
        private String id_no;
        private String id_no_file_url;
        private int number_of_answers;
        private String userHead;
        private String province;
        private String lawyer_profile;
        private String email;
        /**
         * Primitive double, paired with latitude below. An unset pair reads as 0.0, 0.0, which is
         * a valid coordinate, so the bean alone cannot show whether a position was ever given.
         */
        private double longitude;
        private String address_info;
        private String lawyer_file_url_positive;
        private String lawyer_file_url_negative;
        private String submit_time;
        private String graduate_school;
        private String good_at_lawsuits;
        private String city;
        /**
         * Stored as a String, unlike the int counts around it. Sorting by it compares text, so for
         * example "9" orders after "10".
         */
        private String years_of_practice;
        private double latitude;
        private String account_name;
        private String account_number;
        private int province_code;
        private int area_code;
        private int auth_id;
        private String status;
        /**
         * Primitive int like the other counts and codes, defaulting to 0 when never set.
         */
        private  int praise_rate;

        public int getPraise_rate() {
            return praise_rate;
        }

        public void setPraise_rate(int praise_rate) {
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

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }



        public int getCity_code() {
            return city_code;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }

        /**
         * Defaults to 0 like province_code and area_code. This code keeps no check that the three
         * codes agree with the province, city and area names.
         */
        private int city_code;

        public String getReal_name() {
            return real_name;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        /**
         * The setter for real_name sits apart from its getter. As with every setter here, it
         * overwrites the field without validation.
         */
        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getProvince_code() {
            return province_code;
        }

        public void setProvince_code(int province_code) {
            this.province_code = province_code;
        }

        public int getActive_month() {
            return active_month;
        }

        public void setActive_month(int active_month) {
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

        public int getNumber_of_answers() {
            return number_of_answers;
        }

        public void setNumber_of_answers(int number_of_answers) {
            this.number_of_answers = number_of_answers;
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


        public int getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(int auth_id) {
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

        public int getArea_code() {
            return area_code;
        }

        public void setArea_code(int area_code) {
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

        /**
         * The user_id getter and setter, followed by the phone pair. Phone appears only in this
         * class and not in RecommendLawyerListBean, so code that copies a record from one list to
         * the other loses or cannot fill this value.
         */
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

        /**
         * The status is a free String with no fixed set of values enforced here. Any text,
         * including null, is stored as given.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The account fields are plain Strings. The number is stored as text, so leading zeros are
         * kept.
         */
        public String getAccount_number() {
            return account_number;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }
    }

    /**
     * Returns the stored recommended list reference, or null if it was never set. This is the same
     * behaviour as getLawyerList.
     */
    public List<RecommendLawyerListBean> getRecommendLawyerList() {
        return recommendLawyerList;
    }

    /**
     * Stores the reference as given, with no copy or null check, replacing any earlier list.
     */
    public void setRecommendLawyerList(List<RecommendLawyerListBean> recommendLawyerList) {
        this.recommendLawyerList = recommendLawyerList;
    }

    /**
     * Mirrors LawyerListBean field for field except that it has no phone. Like that class, it
     * declares no serialVersionUID, so changing its fields changes its serialized form.
     */
    public static class RecommendLawyerListBean implements Serializable {

        /**
         * The fields match LawyerListBean in type as well as in name, so the same getter calls
         * work on entries of either list.
         */
        private String real_name;
        private int active_month;
        private String user_id;
        private String license_no;
        private String area;
        private String id_no;
        private String id_no_file_url;
        private int number_of_answers;
        private String userHead;
        private String province;
        private String lawyer_profile;
        private String email;
        private double longitude;
        private String address_info;
        private String lawyer_file_url_positive;
        private String lawyer_file_url_negative;
        private String submit_time;
        private String graduate_school;
        private String good_at_lawsuits;
        private String city;
        private String years_of_practice;
        private double latitude;
        private String account_name;
        private String account_number;
        private int province_code;
        private int area_code;
        private int auth_id;
        private String status;
        /**
         * Primitive int, reading 0 when unset, the same as in LawyerListBean.
         */
        private   int praise_rate;

        public int getPraise_rate() {
            return praise_rate;
        }

        public void setPraise_rate(int praise_rate) {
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

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getCity_code() {
            return city_code;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }

        /**
         * Declared after its accessors, as in LawyerListBean. Field order in the source has no
         * effect on its default of 0.
         */
        private int city_code;

        public String getReal_name() {
            return real_name;
        }

        /**
         * Declared partway through the methods rather than with the other fields. It is still a
         * String defaulting to null, the same as star in LawyerListBean.
         */
        private String star;

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        /**
         * Overwrites real_name with whatever is passed, including null.
         */
        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getProvince_code() {
            return province_code;
        }

        public void setProvince_code(int province_code) {
            this.province_code = province_code;
        }

        public int getActive_month() {
            return active_month;
        }

        public void setActive_month(int active_month) {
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

        public int getNumber_of_answers() {
            return number_of_answers;
        }

        public void setNumber_of_answers(int number_of_answers) {
            this.number_of_answers = number_of_answers;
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

        /**
         * Primitive double. An unset longitude and latitude read as 0.0, the same as in
         * LawyerListBean.
         */
        public double getLongitude() {
            return longitude;
        }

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

        public int getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(int auth_id) {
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

        public int getArea_code() {
            return area_code;
        }

        public void setArea_code(int area_code) {
            this.area_code = area_code;
        }

        public String getGood_at_lawsuits() {
            return good_at_lawsuits;
        }

        public void setGood_at_lawsuits(String good_at_lawsuits) {
            this.good_at_lawsuits = good_at_lawsuits;
        }

        /**
         * A String here as well, so the text-ordering caveat on years_of_practice applies to
         * recommended entries too.
         */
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
        /**
         * The last accessor pairs here cover user_id, status and the account fields. There is no
         * phone pair, so this is the one place where the two record types' methods differ.
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAccount_number() {
            return account_number;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        /**
         * A plain getter and setter pair, like the rest of this class, with no derived or computed
         * values anywhere.
         */
        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }
    }
}
