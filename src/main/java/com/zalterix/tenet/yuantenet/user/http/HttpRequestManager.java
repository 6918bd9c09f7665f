package com.zalterix.tenet.yuantenet.user.http;

import android.content.Context;
import android.os.Handler;

import com.zalterix.tenet.yuantenet.user.base.BaseHandler;

public class HttpRequestManager implements HttpRequestInterface {

    protected static HttpRequestInterface httpRequestInterface;
    protected static Context context;

    protected HttpRequestManager() {
        httpRequestInterface = new HttpRequestImpl();
    }

    public void init(Context context) {
        HttpRequestManager.context = context;
    }

    @Override
    public void getStartPage(Handler handler) {
        httpRequestInterface.getStartPage(handler);
    }

    @Override
    public void uploadFile(String path, String module, Handler handler) {
        httpRequestInterface.uploadFile(path, module, handler);
    }

    @Override
    public void addFrient(String userId, Handler handler) {
        httpRequestInterface.addFrient(userId, handler);
    }

    @Override
    public void areaList(int type, Handler handler) {
        httpRequestInterface.areaList(type, handler);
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
    public void changeHead(String path, Handler handler) {
        httpRequestInterface.changeHead(path, handler);
    }

    @Override
    public void feedback(String content, String tel, Handler handler) {
        httpRequestInterface.feedback(content, tel, handler);
    }

    @Override
    public void getAppVersion(Handler handler) {
        httpRequestInterface.getAppVersion(handler);
    }

    @Override
    public void login(String phone, String password, Handler handler) {
        httpRequestInterface.login(phone, password, handler);
    }

    @Override
    public void changePassword(String phone, String password, Handler handler) {
        httpRequestInterface.changePassword(phone, password, handler);
    }

    @Override
    public void sendCaptcha(String phone, String type, Handler handler) {
        httpRequestInterface.sendCaptcha(phone, type, handler);
    }

    @Override
    public void captchaLogin(String phone, String captcha, Handler handler) {
        httpRequestInterface.captchaLogin(phone, captcha, handler);
    }

    @Override
    public void findPassword(String phone, String newPassword, String captcha, String againPassword, Handler handler) {
        httpRequestInterface.findPassword(phone, newPassword, captcha, againPassword, handler);
    }

    @Override
    public void systemMessage(String userId, int startPage, int pageSize, Handler handler) {
        httpRequestInterface.systemMessage(userId, startPage, pageSize, handler);
    }

    @Override
    public void updateMsgState(String ids, String type, Handler handler) {
        httpRequestInterface.updateMsgState(ids, type, handler);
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
    public void wcAuthLogin(String state, Handler handler) {
        httpRequestInterface.wcAuthLogin(state, handler);
    }

    @Override
    public void bindWechat(String state, Handler handler) {
        httpRequestInterface.bindWechat(state, handler);
    }

    @Override
    public void wcBindUser(String phone, String password, String captcha, Handler handler) {
        httpRequestInterface.wcBindUser(phone, password, captcha, handler);
    }

    @Override
    public void getAddressBook(Handler handler) {
        httpRequestInterface.getAddressBook(handler);
    }

    @Override
    public void getNewProject(String page, String pageSize, Handler handler) {
        httpRequestInterface.getNewProject(page, pageSize, handler);
    }

    @Override
    public void lawyerList(String orderId, String realName, String nameOfWork, String lawyerStatus, Handler handler) {
        httpRequestInterface.lawyerList(orderId, realName, nameOfWork, lawyerStatus, handler);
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
    public void approveContraction(String id, Handler handler) {
        httpRequestInterface.approveContraction(id, handler);
    }

    @Override
    public void lawyerInfo(String lawyerId, Handler handler) {
        httpRequestInterface.lawyerInfo(lawyerId, handler);
    }

    @Override
    public void getInfoById(String waterId, Handler handler) {
        httpRequestInterface.getInfoById(waterId, handler);
    }

    @Override
    public void getMsgGroupList(Handler handler) {
        httpRequestInterface.getMsgGroupList(handler);
    }

    @Override
    public void sendLawyerLetter(String toUserId, Handler handler) {
        httpRequestInterface.sendLawyerLetter(toUserId, handler);
    }

    @Override
    public void sendMessage(String toUserId, String content, BaseHandler.MyHandler handler) {
        httpRequestInterface.sendMessage(toUserId, content, handler);
    }

    @Override
    public void historyMessage(String userId, String historyTime, Handler handler) {
        httpRequestInterface.historyMessage(userId, historyTime, handler);
    }

    @Override
    public void messageList(String userId, String message, Handler handler) {
        httpRequestInterface.messageList(userId, message, handler);
    }

    @Override
    public void getLoansList(String page, String pageSize, String param, Handler handler) {
        httpRequestInterface.getLoansList(page, pageSize, param, handler);
    }

    @Override
    public void getMonthlyList(String page, String pageSize, String param, Handler handler) {
        httpRequestInterface.getMonthlyList(page, pageSize, param, handler);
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
    public void clickX(String id, Handler handler) {
        httpRequestInterface.clickX(id, handler);
    }

    @Override
    public void getMyOtherContractionList(String waterId, Handler handler) {
        httpRequestInterface.getMyOtherContractionList(waterId, handler);
    }

    @Override
    public void getSystemOtherContractionList(String startId, Handler handler) {
        httpRequestInterface.getSystemOtherContractionList(startId, handler);
    }

    @Override
    public void getOtherContractionInSystemTemplateList(String startId, Handler handler) {
        httpRequestInterface.getOtherContractionInSystemTemplateList(startId, handler);
    }

    @Override
    public void companyInfoList(Handler handler) {
        httpRequestInterface.companyInfoList(handler);
    }

    @Override
    public void clickShelve(String id, Handler handler) {
        httpRequestInterface.clickShelve(id, handler);
    }

    @Override
    public void editAgencyDoneAmount(String id, String startId, Handler handler) {
        httpRequestInterface.editAgencyDoneAmount(id, startId, handler);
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
    public void findUserInfoById(String userId, Handler handler) {
        httpRequestInterface.findUserInfoById(userId, handler);
    }

    @Override
    public void searchCity(String searchKey, Handler handler) {
        httpRequestInterface.searchCity(searchKey, handler);
    }

    @Override
    public void getHelpList(String param, String pageId, Handler handler) {
        httpRequestInterface.getHelpList(param, pageId, handler);
    }

    @Override
    public void getInCaseList(String pageSize, String page, Handler handler) {
        httpRequestInterface.getInCaseList(pageSize, page, handler);
    }

    @Override
    public void addMonthlyDetail(String list, String type, Handler handler) {
        httpRequestInterface.addMonthlyDetail(list, type, handler);
    }

    @Override
    public void operateStatus(String id, Handler handler) {
        httpRequestInterface.operateStatus(id, handler);
    }

    @Override
    public void finishOrder(String id, Handler handler) {
        httpRequestInterface.finishOrder(id, handler);
    }

    @Override
    public void sendContraction2Lawyer(String oderContraId, String waterId, Handler handler) {
        httpRequestInterface.sendContraction2Lawyer(oderContraId, waterId, handler);
    }

    @Override
    public void addMyOtherContraction(String page, String pageSize, Handler handler) {
        httpRequestInterface.addMyOtherContraction(page, pageSize, handler);
    }

    @Override
    public void clickHeadGetContract(String page, String pageSize, String waterId, String oderId, Handler handler) {
        httpRequestInterface.clickHeadGetContract(page, pageSize, waterId, oderId, handler);
    }

    @Override
    public void deleteDrafts(String id, Handler handler) {
        httpRequestInterface.deleteDrafts(id, handler);
    }

    @Override
    public void extractEvidence(String caseId, String oderId, Handler handler) {
        httpRequestInterface.extractEvidence(caseId, oderId, handler);
    }

    @Override
    public void getLawyers(String orderId, String page, Handler handler) {
        httpRequestInterface.getLawyers(orderId, page, handler);
    }

    @Override
    public void saveEvaluation(String orderId, String page, String waterId, String serial, Handler handler) {
        httpRequestInterface.saveEvaluation(orderId, page, waterId, serial, handler);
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
    public void checkCouldSend2Lawyer(String flag, String status, Handler handler) {
        httpRequestInterface.checkCouldSend2Lawyer(flag, status, handler);
    }

    @Override
    public void getAllOtherContractionByOtherName(String orderId, Handler handler) {
        httpRequestInterface.getAllOtherContractionByOtherName(orderId, handler);
    }

    @Override
    public void findNewRewardsInfo(Handler handler) {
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
    public void deleteOrderForNew(String waterId, Handler handler) {
        httpRequestInterface.deleteOrderForNew(waterId, handler);
    }

    @Override
    public void getExtractEvidenceCount(String startId, Handler handler) {
        httpRequestInterface.getExtractEvidenceCount(startId, handler);
    }

    @Override
    public void getHomePageMemberPop(Handler handler) {
        httpRequestInterface.getHomePageMemberPop(handler);
    }

    @Override
    public void submitOrderInfo(String orderId, String type, String realName, Handler handler) {
        httpRequestInterface.submitOrderInfo(orderId, type, realName, handler);
    }

    @Override
    public void couldLawsuitEntrust(String id, Handler handler) {
        httpRequestInterface.couldLawsuitEntrust(id, handler);
    }

    @Override
    public void lawyerCollect(String userId, Handler handler) {
        httpRequestInterface.lawyerCollect(userId, handler);
    }

}
