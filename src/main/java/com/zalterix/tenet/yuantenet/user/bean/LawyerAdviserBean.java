/*
 * Holds a list of lawyer records together with a separate lawyer count, as plain mutable fields
 * with matching getters and setters. The outer bean extends BaseBean and owns a list of nested
 * LawyersBean entries, each carrying order, pricing, rating and profile values for one lawyer. No
 * method validates, converts or derives anything, so callers decide what every value means and
 * must keep related fields consistent themselves.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

public class LawyerAdviserBean extends BaseBean{

    /**
     * The count is stored independently of the list and is never recomputed from it, so it can
     * disagree with lawyers.size(); it reads 0 until set.
     */
    private int lawyersCount;
    /**
     * Stays null until setLawyers is called, so callers should check for null before iterating.
     */
    private List<LawyersBean> lawyers;

    public int getLawyersCount() {
        return lawyersCount;
    }

    public void setLawyersCount(int lawyersCount) {
        this.lawyersCount = lawyersCount;
    }

    public List<LawyersBean> getLawyers() {
        return lawyers;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getLawyers.
     */
    public void setLawyers(List<LawyersBean> lawyers) {
        this.lawyers = lawyers;
    }

    /**
     * Static nested class, so instances need no enclosing LawyerAdviserBean and can be built on
     * their own.
     */
    public static class LawyersBean {
        private int order_id;
        private String phone;
        /**
         * The pay, star rating and years of practice are kept as text, while order_amount is an
         * int, so any arithmetic or comparison requires callers to parse these strings first.
         */
        private String lawyer_pay;
        private String star;
        private String years_of_practice;
        private int lawyer_order_id;
        /**
         * Unset int fields such as this one read as 0, which cannot be told apart from an explicit
         * zero value.
         */
        private int order_amount;
        private String update_time;
        private int order_status;
        private int submit_user_id;
        private int submit_user_is_agree;
        private int order_type;
        private String name;
        /**
         * The lawyer id is a String even though the order ids beside it are ints, so comparing
         * them needs a conversion.
         */
        private String lawyer_id;
        private String skipUrl;
        private String userHead;
        private int number_of_answers;
        private String good_at_lawsuits;
        /**
         * The wildcard element type means readers only get Object elements, and the setter accepts
         * a list of any element type.
         */
        private List<?> serviceList;

        public String getLawyer_id() {
            return lawyer_id;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public void setLawyer_id(String lawyer_id) {
            this.lawyer_id = lawyer_id;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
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

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public int getNumber_of_answers() {
            return number_of_answers;
        }

        public void setNumber_of_answers(int number_of_answers) {
            this.number_of_answers = number_of_answers;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(int order_amount) {
            this.order_amount = order_amount;
        }

        public int getLawyer_order_id() {
            return lawyer_order_id;
        }

        public void setLawyer_order_id(int lawyer_order_id) {
            this.lawyer_order_id = lawyer_order_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLawyer_pay() {
            return lawyer_pay;
        }

        public void setLawyer_pay(String lawyer_pay) {
            this.lawyer_pay = lawyer_pay;
        }

        public int getSubmit_user_id() {
            return submit_user_id;
        }

        public void setSubmit_user_id(int submit_user_id) {
            this.submit_user_id = submit_user_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getSubmit_user_is_agree() {
            return submit_user_is_agree;
        }

        public void setSubmit_user_is_agree(int submit_user_is_agree) {
            this.submit_user_is_agree = submit_user_is_agree;
        }

        /**
         * Returns the stored reference itself, or null if it was never set.
         */
        public List<?> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<?> serviceList) {
            this.serviceList = serviceList;
        }
    }
}
