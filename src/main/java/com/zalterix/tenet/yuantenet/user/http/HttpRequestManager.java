/*
 * Forwards every method of HttpRequestInterface to one HttpRequestImpl held in a static field and
 * adds no logic of its own. Only subclasses or classes in this package can construct it, because
 * the constructor is protected. Each construction creates a new HttpRequestImpl and stores it in
 * that field, so all instances share whichever delegate was created last. init separately stores a
 * Context in a second static field. Forwarded calls work only after at least one construction;
 * until then the delegate field is null and any call throws NullPointerException.
 */
package com.zalterix.tenet.yuantenet.user.http;

import android.content.Context;
import android.os.Handler;

import com.zalterix.tenet.yuantenet.user.base.BaseHandler;

public class HttpRequestManager implements HttpRequestInterface {

    /**
     * Static and protected, so one delegate is shared by every instance and subclass, and
     * subclasses can read or replace it directly.
     */
    protected static HttpRequestInterface httpRequestInterface;
    /**
     * Holds the Context from the most recent init call and stays null until init runs. Because it
     * is static, one instance's init changes it for all instances.
     */
    protected static Context context;

    /**
     * Runs on every construction and overwrites the shared delegate, so instances created earlier
     * also begin forwarding to the new HttpRequestImpl.
     */
    protected HttpRequestManager() {
        httpRequestInterface = new HttpRequestImpl();
    }

    public void init(Context context) {
        // The class-name qualifier is required because the parameter shadows the static field. A
        // bare context = context would assign the parameter to itself and leave the field
        // unchanged.
        HttpRequestManager.context = context;
    }

    @Override
    public void getStartPage(Handler handler) {
        // Every method below follows this pattern: the same arguments go to the delegate in the
        // same order with the handler passed through untouched. The delegate alone decides what
        // request is made and how results reach the handler.
        httpRequestInterface.getStartPage(handler);
    }

    @Override
    public void uploadFile(String filePath, String type, Handler handler) {
        // filePath and type are passed on as they are; this layer does not check that the file
        // exists or that type is non-null.
        httpRequestInterface.uploadFile(filePath, type, handler);
    }

    @Override
    public void addFrient(String friendId, Handler handler) {
        httpRequestInterface.addFrient(friendId, handler);
    }

    @Override
    public void areaList(int parentId, Handler handler) {
        httpRequestInterface.areaList(parentId, handler);
    }

    @Override
    public void sortList(Handler handler) {
        httpRequestInterface.sortList(handler);
    }

    @Override
    public void commonCity(Handler handler) {
        httpRequestInterface.commonCity(handler);
    }

    @Override
    public void unbindWechat(Handler handler) {
        httpRequestInterface.unbindWechat(handler);
    }

    @Override
    public void userInfo(Handler handler) {
        httpRequestInterface.userInfo(handler);
    }

    @Override
    public void changeHead(String imgUrl, Handler handler) {
        httpRequestInterface.changeHead(imgUrl, handler);
    }

    @Override
    public void feedback(String content, String imgUrls, Handler handler) {
        httpRequestInterface.feedback(content, imgUrls, handler);
    }

    @Override
    public void getAppVersion(Handler handler) {
        httpRequestInterface.getAppVersion(handler);
    }

    @Override
    public void login(String password, String phone, Handler handler) {
        // The order is password then phone, matching the interface. Because both are strings,
        // swapping them at a call site still compiles.
        httpRequestInterface.login(password, phone, handler);
    }

    @Override
    public void changePassword(String oldPwd, String password, Handler handler) {
        httpRequestInterface.changePassword(oldPwd, password, handler);
    }

    @Override
    public void sendCaptcha(String phone, String type, Handler handler) {
        // type is forwarded unchanged beside phone; this layer does not check which values it may
        // take.
        httpRequestInterface.sendCaptcha(phone, type, handler);
    }

    @Override
    public void captchaLogin(String captcha, String phone, Handler handler) {
        httpRequestInterface.captchaLogin(captcha, phone, handler);
    }

    @Override
    public void findPassword(String code, String phone, String password, String checkPassWd, Handler handler) {
        // Both password strings reach the delegate unchanged; nothing here compares them or
        // rejects a mismatch.
        httpRequestInterface.findPassword(code, phone, password, checkPassWd, handler);
    }

    @Override
    public void systemMessage(String type, int page, int pageSize, Handler handler) {
        // page and pageSize stay ints all the way to the delegate, unlike the string paging
        // arguments of the list methods further down.
        httpRequestInterface.systemMessage(type, page, pageSize, handler);
    }

    @Override
    public void updateMsgState(String msgId, String msgType, Handler handler) {
        httpRequestInterface.updateMsgState(msgId, msgType, handler);
    }

    @Override
    public void unreadMessageCount(Handler handler) {
        httpRequestInterface.unreadMessageCount(handler);
    }

    @Override
    public void bannerList(Handler handler) {
        httpRequestInterface.bannerList(handler);
    }

    @Override
    public void logout(Handler handler) {
        httpRequestInterface.logout(handler);
    }

    @Override
    public void writeOff(Handler handler) {
        httpRequestInterface.writeOff(handler);
    }

    @Override
    public void getIndex(Handler handler) {
        httpRequestInterface.getIndex(handler);
    }

    @Override
    public void wcAuthLogin(String code, Handler handler) {
        httpRequestInterface.wcAuthLogin(code, handler);
    }

    @Override
    public void bindWechat(String code, Handler handler) {
        httpRequestInterface.bindWechat(code, handler);
    }

    @Override
    public void wcBindUser(String phone, String code, String wechatId, Handler handler) {
        // Three strings are forwarded in declared order, so a call that mixes up phone, code and
        // wechatId is caught only by whatever the delegate does with them.
        httpRequestInterface.wcBindUser(phone, code, wechatId, handler);
    }

    @Override
    public void getAddressBook(Handler handler) {
        httpRequestInterface.getAddressBook(handler);
    }

    @Override
    public void getNewProject(String page, String pageSize, Handler handler) {
        // Paging values arrive as strings and are not parsed here, so non-numeric or null text
        // reaches the delegate unchanged.
        httpRequestInterface.getNewProject(page, pageSize, handler);
    }

    @Override
    public void lawyerList(String keyword, String page, String cityCode, String sort, Handler handler) {
        // keyword, page, cityCode and sort are all strings passed in declared order, so the
        // compiler cannot catch a call that puts them in the wrong places.
        httpRequestInterface.lawyerList(keyword, page, cityCode, sort, handler);
    }

    @Override
    public void applyForMoney(String orderId, Handler handler) {
        httpRequestInterface.applyForMoney(orderId, handler);
    }

    @Override
    public void applyForOver(String orderId, Handler handler) {
        httpRequestInterface.applyForOver(orderId, handler);
    }

    @Override
    public void approveContraction(String orderId, Handler handler) {
        httpRequestInterface.approveContraction(orderId, handler);
    }

    @Override
    public void lawyerInfo(String lawyerId, Handler handler) {
        httpRequestInterface.lawyerInfo(lawyerId, handler);
    }

    @Override
    public void getInfoById(String orderId, Handler handler) {
        httpRequestInterface.getInfoById(orderId, handler);
    }

    @Override
    public void getMsgGroupList(Handler handler) {
        httpRequestInterface.getMsgGroupList(handler);
    }

    @Override
    public void sendLawyerLetter(String orderId, Handler handler) {
        httpRequestInterface.sendLawyerLetter(orderId, handler);
    }

    @Override
    public void sendMessage(String toUserId, String content, BaseHandler.MyHandler handler) {
        // The handler keeps its narrower BaseHandler.MyHandler type on the way through, as the
        // interface requires for this one method.
        httpRequestInterface.sendMessage(toUserId, content, handler);
    }

    @Override
    public void historyMessage(String lawyerId, String lastId, Handler handler) {
        // historyMessage and messageList take the same two strings and forward them in exactly the
        // same way, so any difference between them comes from the delegate.
        httpRequestInterface.historyMessage(lawyerId, lastId, handler);
    }

    @Override
    public void messageList(String lawyerId, String lastId, Handler handler) {
        httpRequestInterface.messageList(lawyerId, lastId, handler);
    }

    @Override
    public void getLoansList(String page, String pageSize, String searchType, Handler handler) {
        // searchType is passed beside the string paging values without validation; getMonthlyList
        // below forwards the same three parameters the same way.
        httpRequestInterface.getLoansList(page, pageSize, searchType, handler);
    }

    @Override
    public void getMonthlyList(String page, String pageSize, String searchType, Handler handler) {
        httpRequestInterface.getMonthlyList(page, pageSize, searchType, handler);
    }

    @Override
    public void getAgencyList(String page, String pageSize, Handler handler) {
        httpRequestInterface.getAgencyList(page, pageSize, handler);
    }

    @Override
    public void getOtherList(String page, String pageSize, Handler handler) {
        httpRequestInterface.getOtherList(page, pageSize, handler);
    }

    @Override
    public void clickX(String orderId, Handler handler) {
        httpRequestInterface.clickX(orderId, handler);
    }

    @Override
    public void getMyOtherContractionList(String otherName, Handler handler) {
        httpRequestInterface.getMyOtherContractionList(otherName, handler);
    }

    @Override
    public void getSystemOtherContractionList(String otherName, Handler handler) {
        httpRequestInterface.getSystemOtherContractionList(otherName, handler);
    }

    @Override
    public void getOtherContractionInSystemTemplateList(String otherSystemType, Handler handler) {
        // otherSystemType is forwarded as given, including null or empty text.
        httpRequestInterface.getOtherContractionInSystemTemplateList(otherSystemType, handler);
    }

    @Override
    public void companyInfoList(Handler handler) {
        httpRequestInterface.companyInfoList(handler);
    }

    @Override
    public void clickShelve(String orderId, Handler handler) {
        httpRequestInterface.clickShelve(orderId, handler);
    }

    @Override
    public void editAgencyDoneAmount(String orderId, String doneAmount, Handler handler) {
        // doneAmount stays a string, so no numeric parsing or range check happens before it is
        // forwarded.
        httpRequestInterface.editAgencyDoneAmount(orderId, doneAmount, handler);
    }

    @Override
    public void getFriendListByCompany(Handler handler) {
        httpRequestInterface.getFriendListByCompany(handler);
    }

    @Override
    public void getNeed2SignList(String page, String pageSize, Handler handler) {
        httpRequestInterface.getNeed2SignList(page, pageSize, handler);
    }

    @Override
    public void getOppositeNeedToSignList(String page, String pageSize, Handler handler) {
        httpRequestInterface.getOppositeNeedToSignList(page, pageSize, handler);
    }

    @Override
    public void getDraftsList(String page, String pageSize, Handler handler) {
        httpRequestInterface.getDraftsList(page, pageSize, handler);
    }

    @Override
    public void findUserInfoById(String phone, Handler handler) {
        httpRequestInterface.findUserInfoById(phone, handler);
    }

    @Override
    public void searchCity(String keyword, Handler handler) {
        httpRequestInterface.searchCity(keyword, handler);
    }

    @Override
    public void getHelpList(String page, String pageSize, Handler handler) {
        httpRequestInterface.getHelpList(page, pageSize, handler);
    }

    @Override
    public void getInCaseList(String page, String pageSize, Handler handler) {
        httpRequestInterface.getInCaseList(page, pageSize, handler);
    }

    @Override
    public void addMonthlyDetail(String orderId, String amount, Handler handler) {
        // amount is handled like doneAmount above: it is passed on as text, and a malformed number
        // is not rejected at this layer.
        httpRequestInterface.addMonthlyDetail(orderId, amount, handler);
    }

    @Override
    public void operateStatus(String orderId, Handler handler) {
        httpRequestInterface.operateStatus(orderId, handler);
    }

    @Override
    public void finishOrder(String orderId, Handler handler) {
        httpRequestInterface.finishOrder(orderId, handler);
    }

    @Override
    public void sendContraction2Lawyer(String lawyerId, String orderId, Handler handler) {
        // lawyerId comes before orderId here, the same order checkCouldSend2Lawyer uses below, so
        // the two methods can be called with matching argument lists.
        httpRequestInterface.sendContraction2Lawyer(lawyerId, orderId, handler);
    }

    @Override
    public void addMyOtherContraction(String otherName, String fileUrl, Handler handler) {
        httpRequestInterface.addMyOtherContraction(otherName, fileUrl, handler);
    }

    @Override
    public void clickHeadGetContract(String oppositeUserId, String condition, String page, String pageSize, Handler handler) {
        // Four strings are forwarded in declared order; page and pageSize come after
        // oppositeUserId and condition, not first as in the other paged methods.
        httpRequestInterface.clickHeadGetContract(oppositeUserId, condition, page, pageSize, handler);
    }

    @Override
    public void deleteDrafts(String orderId, Handler handler) {
        httpRequestInterface.deleteDrafts(orderId, handler);
    }

    @Override
    public void extractEvidence(String orderId, String mail, Handler handler) {
        // mail is forwarded without any format check.
        httpRequestInterface.extractEvidence(orderId, mail, handler);
    }

    @Override
    public void getLawyers(String page, String pageSize, Handler handler) {
        httpRequestInterface.getLawyers(page, pageSize, handler);
    }

    @Override
    public void saveEvaluation(String lawyerId, String orderId, String star, String contents, Handler handler) {
        // star is a string, so no rating range is enforced before the call reaches the delegate.
        httpRequestInterface.saveEvaluation(lawyerId, orderId, star, contents, handler);
    }

    @Override
    public void lawsuitEntrust(String orderId, Handler handler) {
        httpRequestInterface.lawsuitEntrust(orderId, handler);
    }

    @Override
    public void contactInfo(Handler handler) {
        httpRequestInterface.contactInfo(handler);
    }

    @Override
    public void checkCouldSend2Lawyer(String lawyerId, String orderId, Handler handler) {
        httpRequestInterface.checkCouldSend2Lawyer(lawyerId, orderId, handler);
    }

    @Override
    public void getAllOtherContractionByOtherName(String otherName, Handler handler) {
        httpRequestInterface.getAllOtherContractionByOtherName(otherName, handler);
    }

    @Override
    public void findNewRewardsInfo(Handler handler) {
        // This method and the next two take only the handler and forward it alone.
        httpRequestInterface.findNewRewardsInfo(handler);
    }

    @Override
    public void getNewRewards(Handler handler) {
        httpRequestInterface.getNewRewards(handler);
    }

    @Override
    public void checkNewRewards(Handler handler) {
        httpRequestInterface.checkNewRewards(handler);
    }

    @Override
    public void deleteOrderForNew(String orderId, Handler handler) {
        // orderId is passed through unchanged, as in the other single-id methods; an empty or null
        // id is not rejected here.
        httpRequestInterface.deleteOrderForNew(orderId, handler);
    }

    @Override
    public void getExtractEvidenceCount(String orderId, Handler handler) {
        httpRequestInterface.getExtractEvidenceCount(orderId, handler);
    }

    @Override
    public void getHomePageMemberPop(Handler handler) {
        httpRequestInterface.getHomePageMemberPop(handler);
    }

    @Override
    public void submitOrderInfo(String orderId, String type, String realName, Handler handler) {
        // The parameter names differ from the interface's id, title and content, but an override
        // is matched by type and position. So orderId fills the delegate's first slot, type the
        // second and realName the third.
        httpRequestInterface.submitOrderInfo(orderId, type, realName, handler);
    }

    @Override
    public void couldLawsuitEntrust(String orderId, Handler handler) {
        httpRequestInterface.couldLawsuitEntrust(orderId, handler);
    }

    @Override
    public void lawyerCollect(String lawyerId, Handler handler) {
        // The method is void, so the caller learns of any result only through the handler it
        // passed in.
        httpRequestInterface.lawyerCollect(lawyerId, handler);
    }

}
