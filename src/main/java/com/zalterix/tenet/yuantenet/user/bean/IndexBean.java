/*
 * Holds the content of one index screen as a tree of plain JavaBeans: IndexBean extends BaseBean
 * and keeps five sections, namely articles, a management summary, a home page block, partners and
 * icons. Each section is a static nested class with get/set pairs, built through its implicit
 * no-argument constructor and then filled by setter calls. The home page and management sections
 * each carry their own result flag, error code, error message and data object, so one section's
 * status says nothing about another's. No method validates, converts or copies anything: each
 * setter stores its argument and each getter returns it unchanged.
 */
package com.zalterix.tenet.yuantenet.user.bean;

import com.zalterix.tenet.yuantenet.user.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder for the five sections. Every reference field starts as null and stays null
 * until its setter runs, so any caller that reads a section or list must check for null first.
 */
public class IndexBean extends BaseBean {

    /**
     * Each section is kept by reference. A list passed to a setter is stored as is, so later
     * changes the caller makes to that list are seen through this bean too.
     */
    private List<ArticleList> articleList;
    private ManagementBean management;
    private HomePageListBean homePageList;
    private List<PartnerListBean> partnerList;
    private List<IconListBean> iconList;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's state.
     */
    public List<ArticleList> getArticleList() {
        return articleList;
    }

    public void setArticleListList(List<ArticleList> articleList) {
        this.articleList = articleList;
    }

    /**
     * Returns null until setManagement has been called, and the returned section has its own
     * result flag to check before its data is read.
     */
    public ManagementBean getManagement() {
        return management;
    }

    public void setManagement(ManagementBean management) {
        this.management = management;
    }

    /**
     * Like getManagement, this may return null, and the section's isResult() defaults to false
     * when nothing has set it.
     */
    public HomePageListBean getHomePageList() {
        return homePageList;
    }

    public void setHomePageList(HomePageListBean homePageList) {
        this.homePageList = homePageList;
    }

    public List<PartnerListBean> getPartnerList() {
        return partnerList;
    }

    /**
     * Accepts null or an empty list alike; nothing here tells the two apart later, since the
     * getter hands back whatever was stored.
     */
    public void setPartnerList(List<PartnerListBean> partnerList) {
        this.partnerList = partnerList;
    }

    public List<IconListBean> getIconList() {
        return iconList;
    }

    public void setIconList(List<IconListBean> iconList) {
        this.iconList = iconList;
    }

    /**
     * One icon entry. Because it is a static nested class it holds no reference to an enclosing
     * IndexBean, so it can be created, stored or serialized on its own.
     */
    public static class IconListBean implements Serializable {
        /**
         * Every field is a String, including ones that read like numbers or flags, so the caller
         * chooses how to parse each one and handles null when a field was never set.
         */
        private String icon_url;
        private String nid;
        /**
         * is_del is text, not a boolean, so tests on it must compare with equals; == on two equal
         * strings that are separate objects yields false.
         */
        private String is_del;
        /**
         * sort is a String, so sorting on it directly is lexicographic: "10" comes before "9"
         * because '1' < '9'. Comparing Integer.parseInt values gives 9 before 10 instead, but that
         * throws NumberFormatException on null or "".
         */
        private String sort;
        /**
         * redirect_type, value and redirect_url are set independently, so nothing here guarantees
         * that a URL is present for any particular type.
         */
        private String redirect_type;
        private String value;
        private String redirect_url;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Plain accessor; any meaning of the type's values is decided by the code that reads it,
         * not here.
         */
        public String getRedirect_type() {
            return redirect_type;
        }

        public void setRedirect_type(String redirect_type) {
            this.redirect_type = redirect_type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }
    }

    /**
     * Partner entry with two text fields and no other state. Like the other nested types it
     * implements Serializable, so a serialized graph also needs serializable List implementations
     * for any list that holds it.
     */
    public static class PartnerListBean implements Serializable {
        private String config_value;
        private String url;

        public String getConfig_value() {
            return config_value;
        }

        public void setConfig_value(String config_value) {
            this.config_value = config_value;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Article entry. It holds two separate URL fields and no logic linking them, so either one may
     * be null while the other is set.
     */
    public static class ArticleList implements Serializable {
        private String article_title;
        private String more_skip_url;
        /**
         * The submit time is kept as raw text with no parsing or format check, so any date
         * conversion and its failure handling belong to the caller.
         */
        private String article_submit_time;
        private String single_skip_url;
        private String article_thumbnail;
        /**
         * pageviews is a String, and Integer.parseInt("1200") gives 1200, while null or "" throws
         * NumberFormatException, so guard before converting.
         */
        private String pageviews;

        /**
         * Accessor order differs from field order, which has no effect since each pair touches
         * only its own field.
         */
        public String getPageviews() {
            return pageviews;
        }

        public void setPageviews(String pageviews) {
            this.pageviews = pageviews;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getMore_skip_url() {
            return more_skip_url;
        }

        public void setMore_skip_url(String more_skip_url) {
            this.more_skip_url = more_skip_url;
        }

        public String getArticle_submit_time() {
            return article_submit_time;
        }

        public void setArticle_submit_time(String article_submit_time) {
            this.article_submit_time = article_submit_time;
        }

        public String getSingle_skip_url() {
            return single_skip_url;
        }

        public void setSingle_skip_url(String single_skip_url) {
            this.single_skip_url = single_skip_url;
        }

        public String getArticle_thumbnail() {
            return article_thumbnail;
        }

        public void setArticle_thumbnail(String article_thumbnail) {
            this.article_thumbnail = article_thumbnail;
        }
    }

    /**
     * Response-style section: result tells whether the call succeeded, errorCode and errorMsg
     * describe a failure, and data carries the payload. No code enforces that data is null when
     * result is false, or the reverse.
     */
    public static class HomePageListBean implements Serializable {

        private DataBeanX data;
        /**
         * A primitive boolean, so it reads false until setResult(true) runs; a bean that was never
         * filled therefore looks like a failed result, not an unknown one.
         */
        private boolean result;
        private String errorCode;
        private String errorMsg;

        /**
         * Named isResult rather than getResult, which is the JavaBeans form for a primitive
         * boolean property called "result".
         */
        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        /**
         * Payload of the home page section: an unread flag plus two lists. Each starts as null,
         * and the flag is primitive, so it defaults to false.
         */
        public static class DataBeanX implements Serializable {
            /**
             * Stored apart from noticeList, and no code derives one from the other, so the flag
             * may be true while the list is empty or null.
             */
            private boolean hasUnReadMsg;
            private List<NoticeListBean> noticeList;
            private List<DoingProjectListBean> doingProjectList;

            /**
             * JavaBeans introspection strips the "is" prefix here, giving the property name
             * "hasUnReadMsg", which matches the field.
             */
            public boolean isHasUnReadMsg() {
                return hasUnReadMsg;
            }

            public void setHasUnReadMsg(boolean hasUnReadMsg) {
                this.hasUnReadMsg = hasUnReadMsg;
            }

            public List<NoticeListBean> getNoticeList() {
                return noticeList;
            }

            public void setNoticeList(List<NoticeListBean> noticeList) {
                this.noticeList = noticeList;
            }

            public List<DoingProjectListBean> getDoingProjectList() {
                return doingProjectList;
            }

            public void setDoingProjectList(List<DoingProjectListBean> doingProjectList) {
                this.doingProjectList = doingProjectList;
            }

            /**
             * Wraps a single list of message entries; an instance with a null msgInfo is allowed
             * and carries no messages.
             */
            public static class NoticeListBean implements Serializable {
                private List<MsgInfoBean> msgInfo;

                public List<MsgInfoBean> getMsgInfo() {
                    return msgInfo;
                }

                public void setMsgInfo(List<MsgInfoBean> msgInfo) {
                    this.msgInfo = msgInfo;
                }

                /**
                 * Message entry with a state string and a text string, both unchecked, so any
                 * value, null included, is kept as given.
                 */
                public static class MsgInfoBean implements Serializable {
                    private String msg_state;
                    private String text;

                    public String getMsg_state() {
                        return msg_state;
                    }

                    public void setMsg_state(String msg_state) {
                        this.msg_state = msg_state;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }

            /**
             * Large flat record for one order. Ids and display names are separate fields, such as
             * borrower_id and borrower_id_name, and no code keeps such pairs consistent; changing
             * one never updates the other.
             */
            public static class DoingProjectListBean implements Serializable {
                private String contract_file_url;
                private String order_id;
                private String order_name;
                private String order_status;
                private String startDate;
                private String endDate;
                private String contract_type;
                private String order_number;
                private String borrower_id;
                /**
                 * Amount is kept as text. Parsing with new BigDecimal keeps decimal values exact:
                 * "0.10" plus "0.20" gives 0.30, whereas the doubles 0.1 + 0.2 give
                 * 0.30000000000000004.
                 */
                private String borrower_amount;
                private String lender_id;
                private String special_agreement;
                private String order_submit_time;
                private String borrower_id_name;
                private String lender_id_name;
                private String order_submit_user_id;
                private String order_last_update_user_id;
                private String order_last_update_time;
                /**
                 * The four boolean flags are primitives, so each reads false until its setter
                 * runs, unlike the String fields, which read null.
                 */
                private boolean is_show_red_text;
                private boolean is_more_than_five;
                private boolean is_three_side_contract;
                private boolean in_case;
                private String order_for_new;
                /**
                 * This field is public as well as having accessors, so a direct field write and
                 * setMid_text change the same storage, and neither path knows about the other.
                 */
                public String mid_text;
                private String mid_text_interest;
                private String bondsman_id;
                private String bondsman_id_name;
                private String bondsman_head_pic;
                /**
                 * The three *_is_company values are Strings, not booleans like the is_* flags
                 * above, so they are compared as text.
                 */
                private String lender_is_company;
                private String borrower_is_company;
                private String bondsman_is_company;
                /**
                 * Kept as text like the amounts; no range such as 0 to 100 is checked here.
                 */
                private String percent;
                private String apply_for_money_count;//申请暂缓助手
                private String send_lawyer_letter_count;//发送函件助手
                private String overdue_interest;//逾期利息
                private String overdue_amount;//逾期本金
                private String monthly_overdue_status;//逾期状态
                private String repayment_date;//逾期开始时间

                private String lender_head_pic;
                private String borrower_head_pic;
                private String skipUrl;
                /**
                 * Holds status entries for this order; null until setStatusList runs, and the
                 * stored list is returned by reference.
                 */
                private List<StatusListBean> statusList;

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
                 * Introspection turns isIs_three_side_contract into the property name
                 * "is_three_side_contract", which matches the field name exactly.
                 */
                public boolean isIs_three_side_contract() {
                    return is_three_side_contract;
                }

                public void setIs_three_side_contract(boolean is_three_side_contract) {
                    this.is_three_side_contract = is_three_side_contract;
                }

                public boolean isIn_case() {
                    return in_case;
                }

                public void setIn_case(boolean in_case) {
                    this.in_case = in_case;
                }

                public String getOrder_for_new() {
                    return order_for_new;
                }

                public void setOrder_for_new(String order_for_new) {
                    this.order_for_new = order_for_new;
                }

                /**
                 * Returns the same value a direct read of the public mid_text field would return.
                 */
                public String getMid_text() {
                    return mid_text;
                }

                public void setMid_text(String mid_text) {
                    this.mid_text = mid_text;
                }

                public String getMid_text_interest() {
                    return mid_text_interest;
                }

                public void setMid_text_interest(String mid_text_interest) {
                    this.mid_text_interest = mid_text_interest;
                }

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

                /**
                 * Returns the raw amount string; convert it with BigDecimal, as shown at the
                 * field, before doing arithmetic.
                 */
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
                 * Reads the primitive flag, so it returns false for an order whose flag was never
                 * set.
                 */
                public boolean isIs_show_red_text() {
                    return is_show_red_text;
                }

                public void setIs_show_red_text(boolean is_show_red_text) {
                    this.is_show_red_text = is_show_red_text;
                }

                public boolean isIs_more_than_five() {
                    return is_more_than_five;
                }

                public void setIs_more_than_five(boolean is_more_than_five) {
                    this.is_more_than_five = is_more_than_five;
                }

                public String getOrder_last_update_time() {
                    return order_last_update_time;
                }

                public void setOrder_last_update_time(String order_last_update_time) {
                    this.order_last_update_time = order_last_update_time;
                }

                /**
                 * Raw text like borrower_amount, so the same null, empty and BigDecimal rules
                 * apply before any sum with overdue_interest.
                 */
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

                public String getSpecial_agreement() {
                    return special_agreement;
                }

                public void setSpecial_agreement(String special_agreement) {
                    this.special_agreement = special_agreement;
                }

                public String getOverdue_interest() {
                    return overdue_interest;
                }

                public void setOverdue_interest(String overdue_interest) {
                    this.overdue_interest = overdue_interest;
                }

                public String getContract_type() {
                    return contract_type;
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

                /**
                 * Returned as stored text; any date comparison needs the caller to parse it first
                 * and handle values that fail to parse.
                 */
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

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getSend_lawyer_letter_count() {
                    return send_lawyer_letter_count;
                }

                public void setSend_lawyer_letter_count(String send_lawyer_letter_count) {
                    this.send_lawyer_letter_count = send_lawyer_letter_count;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public List<StatusListBean> getStatusList() {
                    return statusList;
                }

                /**
                 * Stores the list reference without copying, so the caller must not reuse that
                 * list for another order.
                 */
                public void setStatusList(List<StatusListBean> statusList) {
                    this.statusList = statusList;
                }

                /**
                 * Status entry. Unlike IconListBean it has no redirect_url field, only bUrl, and
                 * it shares no supertype with IconListBean, so code handling both must treat them
                 * as separate types.
                 */
                public static class StatusListBean implements Serializable{
                    private String bid;
                    private String value;
                    private String redirect_type;
                    private String bUrl;

                    /**
                     * java.beans.Introspector leaves a name whose first two letters are capitals
                     * as it is, so getBUrl yields the property "BUrl", while the field itself is
                     * "bUrl". Tools that map by getter and tools that map by field therefore see
                     * different names.
                     */
                    public String getBUrl() {
                        return bUrl;
                    }

                    public void setBUrl(String bUrl) {
                        this.bUrl = bUrl;
                    }

                    public String getBid() {
                        return bid;
                    }

                    public void setBid(String bid) {
                        this.bid = bid;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    /**
                     * Same role and String type as IconListBean's redirect_type, but held in a
                     * separate class, so a change to one does not affect the other.
                     */
                    public String getRedirect_type() {
                        return redirect_type;
                    }

                    public void setRedirect_type(String redirect_type) {
                        this.redirect_type = redirect_type;
                    }
                }
            }
        }
    }

    /**
     * Second response-style section with the same result, errorCode and errorMsg layout as
     * HomePageListBean but a different data type. The two share no supertype, so each needs its
     * own status check.
     */
    public static class ManagementBean implements Serializable {

        private DataBean data;
        /**
         * Defaults to false, exactly as in HomePageListBean, so an unfilled section reads as a
         * failure.
         */
        private boolean result;
        private String errorCode;
        private String errorMsg;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Payload of the management section: two money values, three counts and three text labels,
         * all Strings with no parsing or validation.
         */
        public static class DataBean implements Serializable{

            /**
             * Money is text; compare or add these with BigDecimal, for example new
             * BigDecimal("100.50").subtract(new BigDecimal("20.25")) gives 80.25.
             */
            private String moneyIn;
            private String moneyOut;
            /**
             * Counts are text too: Integer.parseInt("12") gives 12, while null, "" or a value
             * above 2147483647 throws NumberFormatException.
             */
            private String numOfHelp;
            private String numOfDaili;
            private String numOfOther;
            /**
             * The text fields sit beside the counts, but nothing links a label to a count, so each
             * one is set and read on its own.
             */
            private String textOther;
            private String textIncase;
            private String textAgency;

            public String getTextAgency() {
                return textAgency;
            }

            public void setTextAgency(String textAgency) {
                this.textAgency = textAgency;
            }

            public String getTextOther() {
                return textOther;
            }

            public void setTextOther(String textOther) {
                this.textOther = textOther;
            }

            public String getTextIncase() {
                return textIncase;
            }

            public void setTextIncase(String textIncase) {
                this.textIncase = textIncase;
            }

            public String getNumOfDaili() {
                return numOfDaili;
            }

            public void setNumOfDaili(String numOfDaili) {
                this.numOfDaili = numOfDaili;
            }

            public String getNumOfHelp() {
                return numOfHelp;
            }

            public void setNumOfHelp(String numOfHelp) {
                this.numOfHelp = numOfHelp;
            }

            public String getMoneyIn() {
                return moneyIn;
            }

            public void setMoneyIn(String moneyIn) {
                this.moneyIn = moneyIn;
            }

            public String getNumOfOther() {
                return numOfOther;
            }

            public void setNumOfOther(String numOfOther) {
                this.numOfOther = numOfOther;
            }

            public String getMoneyOut() {
                return moneyOut;
            }

            /**
             * Stores the string as given; negative, empty or non-numeric text is accepted
             * unchanged.
             */
            public void setMoneyOut(String moneyOut) {
                this.moneyOut = moneyOut;
            }
        }
    }
}
