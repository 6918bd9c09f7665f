/*
 * Holds one order record between a borrower, a lender and an optional bondsman as a mutable bean.
 * Every field is private and reached only through its own getter and setter, and no method checks,
 * parses or calculates anything. Amounts, dates, counts, status codes and the 0/1 party-type flags
 * are all kept as String, so callers must parse them themselves; the five boolean fields are
 * primitives. A new instance holds null in every String field and false in every boolean field
 * until setters fill them in.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

/**
 * None of the methods here call into BaseBean; whatever it adds is inherited unchanged.
 */
public class NewProjectBean extends BaseBean {
    /**
     * Any text is accepted, since no date format is enforced.
     */
    private String order_submit_time;
    private String order_name;
    /**
     * Kept as a String, so any leading zeros are preserved and no numeric range applies.
     */
    private String order_number;//订单编号、协议编号数字
    private String borrower_id_name;//借款人姓名
    /**
     * The value is not checked against 0 or 1: any other string, or null when never set, is stored
     * and returned unchanged.
     */
    private String borrower_is_company;//0 -个人，1-机构
    private String lender_id_name;//出借人姓名
    private String lender_is_company;//0 -个人，1-机构
    /**
     * Money stays as text, so compare or add amounts only after parsing; as strings, "100" sorts
     * before "20".
     */
    private String borrower_amount;//借款金额
    private String repayment_date;//还款日期
    /**
     * This field and agency_mission_amount are two separate totals, and the bean derives nothing
     * from them. For "300" done of "1000", the caller must parse both to get 30 percent.
     */
    private String agency_mission_done_amount;//执行成功金额
    private String agency_mission_amount;//案件金额
    private String down_text_msg;//文字消息

    /**
     * Status codes are free text here, with no set of allowed values enforced.
     */
    private String order_status;
    private String special_agreement;//是否属于特殊案件
    private String lawyer_pay_status;
    private String overdue_interest; //加收循环利息
    private String contract_file_url;//债权协议pdf文件
    private String lender_id;
    private String lender_head_pic;
    private String borrower_head_pic;
    /**
     * Each party's id, name, head picture and type flag are separate fields that setters update
     * independently, so they can disagree if only some are set.
     */
    private String borrower_id;

    private String overdue_amount;//逾期金额
    private String skipUrl;//静态web链接

    /**
     * Like every getter here, this returns null until its setter has been called.
     */
    public String getBorrower_id_name() {
        return borrower_id_name;
    }

    public void setBorrower_id_name(String borrower_id_name) {
        this.borrower_id_name = borrower_id_name;
    }

    public String getLender_id_name() {
        return lender_id_name;
    }

    public void setLender_id_name(String lender_id_name) {
        this.lender_id_name = lender_id_name;
    }

    /**
     * The start_date field is declared below this accessor pair. Java resolves fields anywhere in
     * the class body, so the order has no effect.
     */
    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    private String start_date;

    public String getDown_text_msg() {
        return down_text_msg;
    }

    public void setDown_text_msg(String down_text_msg) {
        this.down_text_msg = down_text_msg;
    }



    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    /**
     * The backing field is declared after this pair, which works the same as if it were declared
     * at the top.
     */
    public String getOrder_submit_user_id() {
        return order_submit_user_id;
    }

    public void setOrder_submit_user_id(String order_submit_user_id) {
        this.order_submit_user_id = order_submit_user_id;
    }

    private String order_submit_user_id;
    public String getAgency_mission_done_amount() {
        return agency_mission_done_amount;
    }

    public void setAgency_mission_done_amount(String agency_mission_done_amount) {
        this.agency_mission_done_amount = agency_mission_done_amount;
    }

    public String getAgency_mission_amount() {
        return agency_mission_amount;
    }

    public void setAgency_mission_amount(String agency_mission_amount) {
        this.agency_mission_amount = agency_mission_amount;
    }

    public String getLender_is_company() {
        return lender_is_company;
    }

    public void setLender_is_company(String lender_is_company) {
        this.lender_is_company = lender_is_company;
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

    /**
     * The getter is named isIs_ because the field itself starts with is_. Tools that derive
     * property names from accessors therefore see the property as is_show_red_text_msg.
     */
    public boolean isIs_show_red_text_msg() {
        return is_show_red_text_msg;
    }

    public void setIs_show_red_text_msg(boolean is_show_red_text_msg) {
        this.is_show_red_text_msg = is_show_red_text_msg;
    }

    /**
     * A primitive, so it reads false until set, even if red_text_msg has been filled.
     */
    private boolean is_show_red_text_msg;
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
     * Defaults to false, and nothing in this class ties it to any other field.
     */
    private boolean show_x;
    public boolean isShow_x() {
        return show_x;
    }

    public void setShow_x(boolean show_x) {
        this.show_x = show_x;
    }

    public String getMid_text() {
        return mid_text;
    }

    public void setMid_text(String mid_text) {
        this.mid_text = mid_text;
    }

    private String mid_text;

    public String getOverdue_amount() {
        return overdue_amount;
    }

    public void setOverdue_amount(String overdue_amount) {
        this.overdue_amount = overdue_amount;
    }

    /**
     * The count is text, so incrementing it means parse, add and set back; a null or non-numeric
     * value fails at that parse, not here.
     */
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

    public String getSpecial_agreement() {
        return special_agreement;
    }

    public void setSpecial_agreement(String special_agreement) {
        this.special_agreement = special_agreement;
    }

    public String getLawyer_pay_status() {
        return lawyer_pay_status;
    }

    public void setLawyer_pay_status(String lawyer_pay_status) {
        this.lawyer_pay_status = lawyer_pay_status;
    }


    public String getOverdue_interest() {
        return overdue_interest;
    }

    public void setOverdue_interest(String overdue_interest) {
        this.overdue_interest = overdue_interest;
    }

    public boolean isShow_shelve() {
        return show_shelve;
    }

    public void setShow_shelve(boolean show_shelve) {
        this.show_shelve = show_shelve;
    }

    //是否显示搁浅
    private boolean show_shelve;
    /**
     * The matching setter sits much further down in the class.
     */
    public String getContract_type() {
        return contract_type;
    }

    //已发律师函次数
    private String send_lawyer_letter_count;
    //申请放款次数
    private String apply_for_money_count;

    public String getBondsman_id() {
        return bondsman_id;
    }

    public void setBondsman_id(String bondsman_id) {
        this.bondsman_id = bondsman_id;
    }

    public String getBondsman_id_name() {
        return bondsman_id_name;
    }

    public void setBondsman_id_name(String bondsman_id_name) {
        this.bondsman_id_name = bondsman_id_name;
    }

    public String getBondsman_is_company() {
        return bondsman_is_company;
    }

    public void setBondsman_is_company(String bondsman_is_company) {
        this.bondsman_is_company = bondsman_is_company;
    }

    public String getBondsman_head_pic() {
        return bondsman_head_pic;
    }

    public void setBondsman_head_pic(String bondsman_head_pic) {
        this.bondsman_head_pic = bondsman_head_pic;
    }

    private String bondsman_head_pic;
    private String bondsman_id;
    private String bondsman_id_name;
    private String bondsman_is_company; //0不是，1是


    /**
     * Although it reads as a yes/no question, this is a String, unlike the boolean flags nearby,
     * so callers compare text values.
     */
    private String reject_order_status;//是否未提交

    private boolean is_three_side_contract;//是否是 三方的，为true是三方的
    private String contract_type;//合同类型（诚意还款协议（zyjd_ydht）、赊账协议（sz）、信用卡协议（xykxy）、其他〈other_tp〉）
    /**
     * Read through isIs_show_down_text_msg and defaults to false, independent of whether
     * down_text_msg holds text.
     */
    private boolean is_show_down_text_msg;

    public String getOrder_for_new() {
        return order_for_new;
    }

    public void setOrder_for_new(String order_for_new) {
        this.order_for_new = order_for_new;
    }

    /**
     * Plain text with no default, so it is null until set.
     */
    private String order_for_new;

    public boolean isIs_show_down_text_msg() {
        return is_show_down_text_msg;
    }

    public void setIs_show_down_text_msg(boolean is_show_down_text_msg) {
        this.is_show_down_text_msg = is_show_down_text_msg;
    }


    /**
     * Its setter is declared further down, after order_id.
     */
    public String getSend_lawyer_letter_count() {
        return send_lawyer_letter_count;
    }

    public boolean isIs_three_side_contract() {
        return is_three_side_contract;
    }

    public void setIs_three_side_contract(boolean is_three_side_contract) {
        this.is_three_side_contract = is_three_side_contract;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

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



    public String getReject_order_status() {
        return reject_order_status;
    }

    public void setReject_order_status(String reject_order_status) {
        this.reject_order_status = reject_order_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Stored separately from order_number; setting one never updates the other.
     */
    private String order_id;

    public void setSend_lawyer_letter_count(String send_lawyer_letter_count) {
        this.send_lawyer_letter_count = send_lawyer_letter_count;
    }

    public String getRed_text_msg() {
        return red_text_msg;
    }

    public void setRed_text_msg(String red_text_msg) {
        this.red_text_msg = red_text_msg;
    }
    //红色文字提示
    private String red_text_msg;

    /**
     * Free text, with no code list enforced by the bean.
     */
    private String agency_order_type;

    public String getAgency_order_type() {
        return agency_order_type;
    }

    public void setAgency_order_type(String agency_order_type) {
        this.agency_order_type = agency_order_type;
    }


    /**
     * Id and time of the last update are set by separate calls, so a caller that changes one
     * should also set the other to keep them paired.
     */
    public String getOrder_last_update_user_id() {
        return order_last_update_user_id;
    }

    public void setOrder_last_update_user_id(String order_last_update_user_id) {
        this.order_last_update_user_id = order_last_update_user_id;
    }

    //最后操作人员的id
    private String order_last_update_user_id;


    //订单最后修改时间
    private String order_last_update_time;

    /**
     * Returns the time text exactly as set, with no date parsing or time zone handling.
     */
    public String getOrder_last_update_time() {
        return order_last_update_time;
    }

    public void setOrder_last_update_time(String order_last_update_time) {
        this.order_last_update_time = order_last_update_time;
    }
}
