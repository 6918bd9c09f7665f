/*
 * Declares the single set of entry points that callers use to start network requests, with one
 * void method for each server action. Each method takes its request values first and a handler
 * last. A caller therefore gets nothing back from the call itself, and the handler is the only
 * object it passes for receiving results. HttpRequestManager implements every method by passing
 * the call on to a shared HttpRequestImpl. Adding or changing a signature here means changing the
 * manager and that implementation in step.
 */
package com.zalterix.tenet.yuantenet.user.http;

import android.os.Handler;

import com.zalterix.tenet.yuantenet.user.base.BaseHandler;

/**
 * 网络请求interface统一入口
 * 用于规范网络请求的调用入口
 */

public interface HttpRequestInterface {
    /**
     * Methods whose only parameter is the handler take no request values from the caller, so such
     * calls cannot be varied per call from this side of the interface.
     */
    void getStartPage(Handler handler);
    void uploadFile(String filePath, String type, Handler handler);
    void addFrient(String friendId, Handler handler);
    /**
     * parentId is a primitive int, unlike the string ids used almost everywhere else, so it can
     * never be null and a caller must always supply a concrete number.
     */
    void areaList(int parentId, Handler handler);
    void sortList(Handler handler);
    void commonCity(Handler handler);
    void unbindWechat(Handler handler);
    void userInfo(Handler handler);
    void changeHead(String imgUrl, Handler handler);
    void feedback(String content, String imgUrls, Handler handler);
    void getAppVersion(Handler handler);
    void login(String password, String phone, Handler handler);
    void changePassword(String oldPwd, String password, Handler handler);
    void sendCaptcha(String phone, String type, Handler handler);
    void captchaLogin(String captcha, String phone, Handler handler);
    /**
     * The new password and its confirmation are separate parameters, so nothing in the interface
     * itself guarantees that they match.
     */
    void findPassword(String code, String phone, String password, String checkPassWd, Handler handler);
    /**
     * page and pageSize are ints here, while the later paged methods take them as strings, so
     * callers must convert differently depending on which list they request.
     */
    void systemMessage(String type, int page, int pageSize, Handler handler);
    void updateMsgState(String msgId, String msgType, Handler handler);
    void unreadMessageCount(Handler handler);
    void bannerList(Handler handler);
    void logout(Handler handler);
    void writeOff(Handler handler);
    void getIndex(Handler handler);
    void wcAuthLogin(String code, Handler handler);
    void bindWechat(String code, Handler handler);
    void wcBindUser(String phone, String code, String wechatId, Handler handler);
    void getAddressBook(Handler handler);
    /**
     * From here on, paging values are strings, so the compiler does not check that they are
     * numeric and null or arbitrary text can be passed.
     */
    void getNewProject(String page, String pageSize, Handler handler);
    void lawyerList(String keyword, String page, String cityCode, String sort, Handler handler);
    void applyForMoney(String orderId, Handler handler);
    void applyForOver(String orderId, Handler handler);
    void approveContraction(String orderId, Handler handler);
    void lawyerInfo(String lawyerId, Handler handler);
    void getInfoById(String orderId, Handler handler);
    void getMsgGroupList(Handler handler);
    void sendLawyerLetter(String orderId, Handler handler);
    /**
     * This is the only method whose last parameter is BaseHandler.MyHandler rather than
     * android.os.Handler. Callers must pass that type, and every implementation must declare the
     * same parameter type to override it.
     */
    void sendMessage(String toUserId, String content, BaseHandler.MyHandler handler);
    void historyMessage(String lawyerId, String lastId, Handler handler);
    void messageList(String lawyerId, String lastId, Handler handler);
    void getLoansList(String page, String pageSize, String searchType, Handler handler);
    void getMonthlyList(String page, String pageSize, String searchType, Handler handler);
    void getAgencyList(String page, String pageSize, Handler handler);
    void getOtherList(String page, String pageSize, Handler handler);
    void clickX(String orderId, Handler handler);
    void getMyOtherContractionList(String otherName, Handler handler);
    void getSystemOtherContractionList(String otherName, Handler handler);
    void getOtherContractionInSystemTemplateList(String otherSystemType, Handler handler);
    void companyInfoList(Handler handler);
    void clickShelve(String orderId, Handler handler);
    void editAgencyDoneAmount(String orderId, String doneAmount, Handler handler);
    void getFriendListByCompany(Handler handler);
    void getNeed2SignList(String page, String pageSize, Handler handler);
    void getOppositeNeedToSignList(String page, String pageSize, Handler handler);
    void getDraftsList(String page, String pageSize, Handler handler);
    void findUserInfoById(String phone, Handler handler);
    void searchCity(String keyword, Handler handler);
    void getHelpList(String page, String pageSize , Handler handler);
    void getInCaseList(String page, String pageSize, Handler handler);
    void addMonthlyDetail(String orderId, String amount, Handler handler);
    void operateStatus(String orderId, Handler handler);
    void finishOrder(String orderId, Handler handler);
    void sendContraction2Lawyer(String lawyerId, String orderId, Handler handler);
    void addMyOtherContraction(String otherName, String fileUrl, Handler handler);
    /**
     * All four parameters are strings, so passing them out of order still compiles, and only the
     * position tells them apart.
     */
    void clickHeadGetContract(String oppositeUserId, String condition, String page, String pageSize, Handler handler);
    void deleteDrafts(String orderId, Handler handler);
    void extractEvidence(String orderId, String mail, Handler handler);
    void getLawyers(String page, String pageSize, Handler handler);
    void saveEvaluation(String lawyerId, String orderId, String star, String contents, Handler handler);
    void lawsuitEntrust(String orderId, Handler handler);
    void contactInfo(Handler handler);
    void checkCouldSend2Lawyer(String lawyerId, String orderId, Handler handler);
    void getAllOtherContractionByOtherName(String otherName, Handler handler);
    void findNewRewardsInfo(Handler handler);
    void getNewRewards(Handler handler);
    void checkNewRewards(Handler handler);
    void deleteOrderForNew(String orderId, Handler handler);
    void getExtractEvidenceCount(String orderId, Handler handler);
    void getHomePageMemberPop(Handler handler);
    /**
     * Implementations may rename these three parameters, but values are matched by position, so
     * callers must pass them in this id, title, content order.
     */
    void submitOrderInfo(String id, String title, String content, Handler handler);
    void couldLawsuitEntrust(String orderId, Handler handler);
    void lawyerCollect(String lawyerId, Handler handler);
}
