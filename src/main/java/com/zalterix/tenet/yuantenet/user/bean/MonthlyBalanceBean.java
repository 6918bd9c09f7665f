/*
 * Plain data holders with no logic of their own: a BaseBean subclass carries a list of per-order
 * ResListBean entries plus one UpAMountBean. Each ResListBean holds one order's values and its own
 * list of StatusListBean entries. Every value is stored exactly as handed to a setter and returned
 * as is, with no parsing, defaulting, copying or validation. Whatever fills these objects and
 * whatever reads them owns all interpretation of the text values.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

/**
 * Adds only two members to whatever BaseBean supplies: the resList entries and the upAmount
 * wrapper. Both stay null until their setters run.
 */
public class MonthlyBalanceBean extends BaseBean {
    /**
     * Null until setResList is called. The setter keeps the caller's list reference, so later
     * changes made through that list are seen by anyone reading getResList.
     */
    private List<ResListBean> resList;

    /**
     * Accessors spell the property upAMount, with a capital M, while the field is upAmount. Tools
     * that derive names from accessors and tools that read fields directly will therefore see two
     * different spellings.
     */
    public UpAMountBean getUpAMount() {
        return upAmount;
    }

    public void setUpAMount(UpAMountBean upAmount) {
        this.upAmount = upAmount;
    }

    /**
     * Java does not care that a field is declared below the methods that use it, so its place here
     * has no effect on behaviour.
     */
    private UpAMountBean upAmount;

    /**
     * Returns the stored reference itself, or null when nothing was set. Callers that loop over it
     * without a null check will fail on an unset bean.
     */
    public List<ResListBean> getResList() {
        return resList;
    }

    public void setResList(List<ResListBean> resList) {
        this.resList = resList;
    }

    /**
     * Static nested, so it can be created without a MonthlyBalanceBean instance. One object holds
     * one entry's values, all filled only through its setters.
     */
    public static class ResListBean {
        /**
         * Amounts, dates, counts and percentages are all held as String. Nothing here checks their
         * format, so each reader must parse them and handle null or malformed text itself.
         */
        private String lawyer_pay_status;
        private String monthly_overdue_status;
        private String last_repayment_date;
        private String repayment_date;
        private String percent;
        private String order_number;
        private String reject_order_status;
        /**
         * A primitive boolean, so it reads false when never set, never null. That makes "unset"
         * and "explicitly false" look the same to readers.
         */
        private boolean is_show_red_text;
        private String order_last_update_user_id;
        private String order_submit_user_id;
        private String order_submit_time;
        private String order_id;
        private String send_lawyer_letter_count;
        private String apply_for_money_count;
        /**
         * Kept as text rather than a number, so rounding or arithmetic happens only where a caller
         * converts it. An unset entry yields null here, not "0".
         */
        private String borrower_amount;
        private String order_name;
        private String overdue_amount;
        private String lender_head_pic;
        private String lender_phone;
        /**
         * startDate and endDate are camelCase while the neighbouring fields use underscores. Any
         * name-based binding must use these exact spellings.
         */
        private String startDate;
        private String endDate;
        private String borrower_id;
        private String borrower_id_name;
        private String borrower_is_company;
        private String borrower_head_pic;
        /**
         * Like is_show_red_text, a primitive that defaults to false when absent.
         */
        private boolean in_case;
        private String mid_text;
        private String order_last_update_time;
        private String order_status;
        private String skipUrl;
        private String contract_file_url;
        private String lender_id;
        private String lender_is_company;
        private String overdue_interest;
        private String mid_text_interest;

        /**
         * Null unless setStatusList is called. An empty list and an unset list are different
         * states to any caller that checks for null.
         */
        private List<StatusListBean> statusList;

        public String getLender_phone() {
            return lender_phone;
        }

        public void setLender_phone(String lender_phone) {
            this.lender_phone = lender_phone;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_submit_user_id() {
            return order_submit_user_id;
        }

        public void setOrder_submit_user_id(String order_submit_user_id) {
            this.order_submit_user_id = order_submit_user_id;
        }

        public String getLast_repayment_date() {
            return last_repayment_date;
        }

        public void setLast_repayment_date(String last_repayment_date) {
            this.last_repayment_date = last_repayment_date;
        }

        public String getOrder_last_update_user_id() {
            return order_last_update_user_id;
        }

        public void setOrder_last_update_user_id(String order_last_update_user_id) {
            this.order_last_update_user_id = order_last_update_user_id;
        }

        public String getLender_is_company() {
            return lender_is_company;
        }

        public void setLender_is_company(String lender_is_company) {
            this.lender_is_company = lender_is_company;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getBorrower_amount() {
            return borrower_amount;
        }

        public void setBorrower_amount(String borrower_amount) {
            this.borrower_amount = borrower_amount;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getContract_file_url() {
            return contract_file_url;
        }

        public void setContract_file_url(String contract_file_url) {
            this.contract_file_url = contract_file_url;
        }

        public String getLender_id() {
            return lender_id;
        }

        public void setLender_id(String lender_id) {
            this.lender_id = lender_id;
        }

        public String getBorrower_head_pic() {
            return borrower_head_pic;
        }

        public void setBorrower_head_pic(String borrower_head_pic) {
            this.borrower_head_pic = borrower_head_pic;
        }

        public String getBorrower_id() {
            return borrower_id;
        }

        public void setBorrower_id(String borrower_id) {
            this.borrower_id = borrower_id;
        }

        /**
         * The is-prefix boolean getter convention means the derived property name is
         * is_show_red_text, which matches the field. Renaming either the field or this accessor
         * breaks that match.
         */
        public boolean isIs_show_red_text() {
            return is_show_red_text;
        }

        public void setIs_show_red_text(boolean is_show_red_text) {
            this.is_show_red_text = is_show_red_text;
        }

        public String getOrder_last_update_time() {
            return order_last_update_time;
        }

        public void setOrder_last_update_time(String order_last_update_time) {
            this.order_last_update_time = order_last_update_time;
        }

        public String getMid_text() {
            return mid_text;
        }

        public void setMid_text(String mid_text) {
            this.mid_text = mid_text;
        }

        public String getBorrower_id_name() {
            return borrower_id_name;
        }

        public void setBorrower_id_name(String borrower_id_name) {
            this.borrower_id_name = borrower_id_name;
        }

        /**
         * Follows the same is-prefix pattern, so the derived property name stays in_case, equal to
         * the field.
         */
        public boolean isIn_case() {
            return in_case;
        }

        public void setIn_case(boolean in_case) {
            this.in_case = in_case;
        }

        public String getOverdue_amount() {
            return overdue_amount;
        }

        public void setOverdue_amount(String overdue_amount) {
            this.overdue_amount = overdue_amount;
        }

        public String getApply_for_money_count() {
            return apply_for_money_count;
        }

        public void setApply_for_money_count(String apply_for_money_count) {
            this.apply_for_money_count = apply_for_money_count;
        }

        public String getBorrower_is_company() {
            return borrower_is_company;
        }

        public void setBorrower_is_company(String borrower_is_company) {
            this.borrower_is_company = borrower_is_company;
        }

        public String getOrder_submit_time() {
            return order_submit_time;
        }

        public void setOrder_submit_time(String order_submit_time) {
            this.order_submit_time = order_submit_time;
        }

        /**
         * Backed by a field declared just below these accessors. Its position among the methods
         * does not change how it behaves.
         */
        public String getSpecial_agreement() {
            return special_agreement;
        }

        public void setSpecial_agreement(String special_agreement) {
            this.special_agreement = special_agreement;
        }

        /**
         * Like contract_type, borrower_phone and lender_id_name, this field sits below its
         * accessors rather than in the field block above. All four still behave like the others
         * and default to null.
         */
        private String special_agreement;

        public String getLawyer_pay_status() {
            return lawyer_pay_status;
        }

        public void setLawyer_pay_status(String lawyer_pay_status) {
            this.lawyer_pay_status = lawyer_pay_status;
        }

        public String getContract_type() {
            return contract_type;
        }

        public void setContract_type(String contract_type) {
            this.contract_type = contract_type;
        }

        private String contract_type;

        public String getLender_head_pic() {
            return lender_head_pic;
        }

        public void setLender_head_pic(String lender_head_pic) {
            this.lender_head_pic = lender_head_pic;
        }

        public String getRepayment_date() {
            return repayment_date;
        }

        public void setRepayment_date(String repayment_date) {
            this.repayment_date = repayment_date;
        }

        public String getMonthly_overdue_status() {
            return monthly_overdue_status;
        }

        public void setMonthly_overdue_status(String monthly_overdue_status) {
            this.monthly_overdue_status = monthly_overdue_status;
        }

        /**
         * Returns the borrower_phone field declared further down. It is null when the setter was
         * never called.
         */
        public String getBorrower_phone() {
            return borrower_phone;
        }

        public void setBorrower_phone(String borrower_phone) {
            this.borrower_phone = borrower_phone;
        }

        public String getReject_order_status() {
            return reject_order_status;
        }

        public void setReject_order_status(String reject_order_status) {
            this.reject_order_status = reject_order_status;
        }

        private String borrower_phone;

        public String getOverdue_interest() {
            return overdue_interest;
        }

        public void setOverdue_interest(String overdue_interest) {
            this.overdue_interest = overdue_interest;
        }

        public String getMid_text_interest() {
            return mid_text_interest;
        }

        public void setMid_text_interest(String mid_text_interest) {
            this.mid_text_interest = mid_text_interest;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getLender_id_name() {
            return lender_id_name;
        }

        public void setLender_id_name(String lender_id_name) {
            this.lender_id_name = lender_id_name;
        }

        public String getSend_lawyer_letter_count() {
            return send_lawyer_letter_count;
        }

        public void setSend_lawyer_letter_count(String send_lawyer_letter_count) {
            this.send_lawyer_letter_count = send_lawyer_letter_count;
        }

        private String lender_id_name;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * Hands out the stored list reference, so entries added or removed through it change this
         * bean's contents directly.
         */
        public List<StatusListBean> getStatusList() {
            return statusList;
        }

        public void setStatusList(List<StatusListBean> statusList) {
            this.statusList = statusList;
        }

        /**
         * Nested inside ResListBean and static, so it can be built without a ResListBean instance.
         * Every field is a String, including flag-like ones such as is_lender and is_still_using,
         * so readers compare them as text rather than as booleans.
         */
        public static class StatusListBean {

            private String show_position;
            /**
             * order_status, order_id and lawyer_pay_status repeat names that also appear on the
             * enclosing ResListBean. They are separate fields with no link between them, so
             * setting one never changes the other.
             */
            private String order_status;
            private String submit_time;
            private String is_lender;
            private String bid;
            private String lawyer_pay_status;
            private String order_id;
            private String value;
            private String redirect_type;
            private String is_still_using;
            /**
             * The getBUrl and setBUrl accessors capitalise both leading letters. A name derived
             * from these accessors may therefore differ from the field name bUrl.
             */
            private String bUrl;

            public String getBUrl() {
                return bUrl;
            }

            public void setBUrl(String bUrl) {
                this.bUrl = bUrl;
            }

            public String getShow_position() {
                return show_position;
            }

            public void setShow_position(String show_position) {
                this.show_position = show_position;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getSubmit_time() {
                return submit_time;
            }

            public void setSubmit_time(String submit_time) {
                this.submit_time = submit_time;
            }

            public String getIs_lender() {
                return is_lender;
            }

            public void setIs_lender(String is_lender) {
                this.is_lender = is_lender;
            }

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getLawyer_pay_status() {
                return lawyer_pay_status;
            }

            public void setLawyer_pay_status(String lawyer_pay_status) {
                this.lawyer_pay_status = lawyer_pay_status;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getRedirect_type() {
                return redirect_type;
            }

            public void setRedirect_type(String redirect_type) {
                this.redirect_type = redirect_type;
            }

            public String getIs_still_using() {
                return is_still_using;
            }

            public void setIs_still_using(String is_still_using) {
                this.is_still_using = is_still_using;
            }
        }
    }
    /**
     * Wraps a single text value with no other state. It is static, so it can be created on its own
     * outside a MonthlyBalanceBean.
     */
    public static class UpAMountBean {

        /**
         * Shares the name upAmount with the outer class's field, but here it is a String, while
         * the outer one holds this wrapper object.
         */
        private String upAmount;

        /**
         * Returns the raw text or null. No conversion to a number happens in this class.
         */
        public String getUpAmount() {
            return upAmount;
        }

        public void setUpAmount(String upAmount) {
            this.upAmount = upAmount;
        }
    }
}
