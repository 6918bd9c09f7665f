/*
 * Mutable holder of contract and button data: borrower and lender names and ids, contract type and
 * file URL, repayment date, a special agreement text, two boolean flags and a status list. Every
 * field is private and reached only through its paired getter and setter below, each of which just
 * reads or assigns the field with no checks, so nulls pass through unchanged. It extends BaseBean
 * and borrows its status entry type from MonthlyBalanceBean.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.util.List;

public class ButtonsBean extends BaseBean {

    /**
     * Kept as a String rather than a number, so any parsing is left to callers.
     */
    private String limitnum;
    private String borrowerId;
    private String contractType;
    private String borrower;
    private String type;
    private String lenderId;
    private String lender;
    private boolean isRedirect;
    private String repaymentDate;
    private boolean has_btn;
    private String contractFileUrl;
    private String specialAgreement;
    private List<MonthlyBalanceBean.ResListBean.StatusListBean> statusList;

    public String getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(String limitnum) {
        this.limitnum = limitnum;
    }

    public String getBorrowerId() {
        return borrowerId;
    }

    public void setBorrowerId(String borrowerId) {
        this.borrowerId = borrowerId;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLenderId() {
        return lenderId;
    }

    public void setLenderId(String lenderId) {
        this.lenderId = lenderId;
    }

    public String getLender() {
        return lender;
    }

    public void setLender(String lender) {
        this.lender = lender;
    }

    /**
     * Boolean getters put the is prefix on the field name itself, giving isIsRedirect and
     * isHas_btn rather than isRedirect or hasBtn.
     */
    public boolean isIsRedirect() {
        return isRedirect;
    }

    public void setIsRedirect(boolean isRedirect) {
        this.isRedirect = isRedirect;
    }


    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public boolean isHas_btn() {
        return has_btn;
    }

    public void setHas_btn(boolean has_btn) {
        this.has_btn = has_btn;
    }

    public String getContractFileUrl() {
        return contractFileUrl;
    }

    public void setContractFileUrl(String contractFileUrl) {
        this.contractFileUrl = contractFileUrl;
    }

    public String getSpecialAgreement() {
        return specialAgreement;
    }

    public void setSpecialAgreement(String specialAgreement) {
        this.specialAgreement = specialAgreement;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<MonthlyBalanceBean.ResListBean.StatusListBean> getStatusList() {
        return statusList;
    }

    /**
     * Keeps the caller's list reference without copying it, and null is accepted.
     */
    public void setStatusList(List<MonthlyBalanceBean.ResListBean.StatusListBean> statusList) {
        this.statusList = statusList;
    }
}
