package com.zalterix.tenet.yuantenet.user.http;

import android.os.Handler;

import com.zalterix.tenet.yuantenet.user.base.BaseHandler;

/**
 * 网络请求interface统一入口
 * 用于规范网络请求的调用入口
 */

public interface HttpRequestInterface {
    void getStartPage(Handler handler);
    void uploadFile(String filePath, String module, Handler handler);
    void addFrient(String userId, Handler handler);
    void areaList(int type, Handler handler);
    void sortList(Handler handler);
    void commonCity(Handler handler);
    void unbindWechat(Handler handler);
    void userInfo(Handler handler);
    void changeHead(String path, Handler handler);
    void feedback(String content, String tel, Handler handler);
    void getAppVersion(Handler handler);
    void login(String phone, String password, Handler handler);
    void changePassword(String phone, String password, Handler handler);
    void sendCaptcha(String phone, String type, Handler handler);
    void captchaLogin(String phone, String captcha, Handler handler);
    void findPassword(String phone, String newPassword, String captcha, String againPassword, Handler handler);
    void systemMessage(String type, int currentPagem, int size, Handler handler);
    void updateMsgState(String msgId, String userType, Handler handler);
    void unreadMessageCount(Handler handler);
    void bannerList(Handler handler);
    void logout(Handler handler);
    void writeOff(Handler handler);
    void getIndex(Handler handler);
    void wcAuthLogin(String code, Handler handler);
    void bindWechat(String state, Handler handler);
    void wcBindUser(String realname, String sex, String wxState, Handler handler);
    void getAddressBook(Handler handler);
    void getNewProject(String page, String pageSize, Handler handler);
    void lawyerList(String orderId, String realName, String nameOfWork, String lawyerStatus, Handler handler);
    void applyForMoney(String orderId, Handler handler);
    void applyForOver(String orderId, Handler handler);
    void approveContraction(String id, Handler handler);
    void lawyerInfo(String id, Handler handler);
    void getInfoById(String waterId, Handler handler);
    void getMsgGroupList(Handler handler);
    void sendLawyerLetter(String toUserId, Handler handler);
    void sendMessage(String toUserId, String type, BaseHandler.MyHandler handler);
    void historyMessage(String userId, String ext1, Handler handler);
    void messageList(String userId, String id, Handler handler);
    void getLoansList(String id, String userId, String userType, Handler handler);
    void getMonthlyList(String id, String page, String pageSize, Handler handler);
    void getAgencyList(String page, String pageSize, Handler handler);
    void getOtherList(String page, String pageSize, Handler handler);
    void clickX(String id, Handler handler);
    void getMyOtherContractionList(String contractId, Handler handler);
    void getSystemOtherContractionList(String contractTitle, Handler handler);
    void getOtherContractionInSystemTemplateList(String contractId, Handler handler);
    void companyInfoList(Handler handler);
    void clickShelve(String id, Handler handler);
    void editAgencyDoneAmount(String id, String amountFinished, Handler handler);
    void getFriendListByCompany(Handler handler);
    void getNeed2SignList(String page, String pageSize, Handler handler);
    void getOppositeNeedToSignList(String page, String pageSize, Handler handler);
    void getDraftsList(String page, String pageSize, Handler handler);
    void findUserInfoById(String id, Handler handler);
    void searchCity(String searchText, Handler handler);
    void getHelpList(String id, String page , Handler handler);
    void getInCaseList(String page, String pageSize, Handler handler);
    void addMonthlyDetail(String payType, String loanPeriod, Handler handler);
    void operateStatus(String id, Handler handler);
    void finishOrder(String id, Handler handler);
    void sendContraction2Lawyer(String id, String id1, Handler handler);
    void addMyOtherContraction(String title, String id, Handler handler);
    void clickHeadGetContract(String name, String cellPhone, String email, String legalBenefits, Handler handler);
    void deleteDrafts(String id, Handler handler);
    void extractEvidence(String title, String content, Handler handler);
    void getLawyers(String nearLawyer, String lawyerList, Handler handler);
    void saveEvaluation(String fileId, String fileName, String versionName, String versionCode, Handler handler);
    void lawsuitEntrust(String title, Handler handler);
    void contactInfo(Handler handler);
    void checkCouldSend2Lawyer(String firmName, String phone, Handler handler);
    void getAllOtherContractionByOtherName(String title, Handler handler);
    void findNewRewardsInfo(Handler handler);
    void getNewRewards(Handler handler);
    void checkNewRewards(Handler handler);
    void deleteOrderForNew(String content, Handler handler);
    void getExtractEvidenceCount(String caseId, Handler handler);
    void getHomePageMemberPop(Handler handler);
    void submitOrderInfo(String id, String title, String content, Handler handler);
    void couldLawsuitEntrust(String entrustType, Handler handler);
    void lawyerCollect(String userId, Handler handler);
}
