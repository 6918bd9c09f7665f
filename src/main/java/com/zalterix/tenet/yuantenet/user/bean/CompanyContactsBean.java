/*
 * Data holder for one company-contacts group: a group id and name plus the companies listed under
 * it, each a nested CompanyListBean with its own company id, owner user id, name and avatar.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业通讯录分组
 */
public class CompanyContactsBean extends BaseBean {

    private String friend_id;
    private String name; //分组名
    /**
     * May be null when built with the no-argument constructor; nothing here replaces it with an
     * empty list, so readers check for null before iterating.
     */
    private List<CompanyListBean> companyList;

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    public CompanyContactsBean() {
    }

    /**
     * Sets all three fields at once; the list reference is kept as given.
     */
    public CompanyContactsBean(String friend_id, String name, List<CompanyListBean> companyList) {
        this.friend_id = friend_id;
        this.name = name;
        this.companyList = companyList;
    }

    /**
     * 企业联系人
     */
    public static class CompanyListBean implements Serializable {

        /**
         * CompanyListBean implements Serializable, so an entry can travel as an Intent extra, for
         * example through BaseEvent's EXTRA_SERIALIZABLE overloads.
         */
        private String company_id;
        private String user_id; //企业所属用户id
        private String company_name;
        private String user_head; //头像

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }
    }
}
