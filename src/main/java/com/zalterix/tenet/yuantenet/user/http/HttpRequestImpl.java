/*
 * Turns each call of HttpRequestInterface into one server request. Every method picks a relative
 * endpoint path and packs its arguments into a string map under the server's field names. It then
 * hands the path, the map, an optional third argument and the caller's Handler to a static
 * HttpRequestUtil method. Which of postlogin, postUnlogin or getUnlogin is used is fixed per
 * method, except in getIndex, which reads Constants.IS_LOGIN on each call. The class holds no
 * state of its own, so calls can come in any order, and sendCaptcha is the only method that
 * computes anything, adding a timestamp and an HMAC-SHA256 signature.
 */
package com.zalterix.tenet.yuantenet.user.http;

import android.os.Handler;
import android.text.TextUtils;

import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;

import java.util.HashMap;
import java.util.Map;

/**************************************************
 * HTTP接口请求
 */
public class HttpRequestImpl implements HttpRequestInterface {

	/**
	 * Protected, so instances can be created only from this package or from a subclass; there are
	 * no fields to set up.
	 */
	protected HttpRequestImpl() {

	}
	//获取启动页请求
	@Override
	public void getStartPage(Handler handler) {
		// No body is needed, so null is passed for both the map and the third argument, the same
		// pattern every parameterless call below follows.
		HttpRequestUtil.postUnlogin("app/getLoadPic", null,null, handler);
	}
	//文件上传
	@Override
	public void uploadFile(String filePath, String type, Handler handler) {
		// Unlike every other call, this goes to postImage, which gets the local file path and the
		// type string while the parameter map stays null.
		HttpRequestUtil.postImage("yxt/ossFile/homeImageUpload", null, filePath,type ,handler);
	}
	//添加好友
	@Override
	public void addFrient(String friendId, Handler handler) {
		// Single-field body: the friend's id travels under the key friendId, and a null id would
		// still be put into the map as a null value.
		Map<String, String> params = new HashMap<>();
		params.put("friendId", friendId);
		HttpRequestUtil.postlogin("app/addFriends", params, null,handler);
	}
	//获取地区
	@Override
	public void areaList(int parentId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// The int is turned into its decimal text, for example 0 becomes "0", because the map
		// holds only strings.
		params.put("parentId", String.valueOf(parentId));
		HttpRequestUtil.postUnlogin("globalRegionInfo/regionInfo", params, null,handler);
		
	}
	//获取排序列表
	@Override
	public void sortList(Handler handler) {
		HttpRequestUtil.postUnlogin("app/intelligentSorting", null, null,handler);
		
	}
	//获取常用城市
	@Override
	public void commonCity(Handler handler) {
		// Sent through postlogin even though no arguments are sent, while the other parameterless
		// lookups sortList and bannerList use postUnlogin.
		HttpRequestUtil.postlogin("globalRegionInfo/findHotCityList", null, null, handler);
	}
	@Override
	public void unbindWechat(Handler handler) {
		HttpRequestUtil.postlogin("app/unbundlingWechat", null, null, handler);
	}
	//获取用户信息
	@Override
	public void userInfo(Handler handler) {
		HttpRequestUtil.postlogin("app/getUserInfo", null, null, handler);
	}
	//修改用户头像
	@Override
	public void changeHead(String imgUrl, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("userHead", imgUrl);
		// The image URL is sent under userHead; this method does not upload anything itself, so
		// the URL must already exist, for example from uploadFile.
		HttpRequestUtil.postlogin("app/editUserHead", params, null, handler);
	}
	//意见反馈
	@Override
	public void feedback(String content, String imgUrls, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// Both values are put as given; imgUrls is a single string sent under imageUrlString, so
		// any joining of several URLs happens before this call.
		params.put("feedbackInfo", content);
		params.put("imageUrlString", imgUrls);
		HttpRequestUtil.postlogin("aboutApp/addServiceFeedBack", params, null, handler);
	}
	//获取app最新版本
	@Override
	public void getAppVersion(Handler handler) {
		HttpRequestUtil.postUnlogin("aboutApp/checkUpdate", null, null, handler);
	}
	//登陆
	@Override
	public void login(String password, String phone, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// The password goes under passWd and the phone under phone, through postUnlogin like the
		// other sign-in calls captchaLogin, findPassword and wcBindUser.
		params.put("passWd", password);
		params.put("phone", phone);
		HttpRequestUtil.postUnlogin("app/RequestAccountPasswdLogin", params, null, handler);
	}
	//修改登录密码
	@Override
	public void changePassword(String oldPwd, String password, Handler handler) {

		Map<String, String> params = new HashMap<>();
		// The new password fills both passWd and checkPassWd, so the confirmation sent always
		// equals the new password; oldPwd carries the current one.
		params.put("passWd", password);
		params.put("oldPwd", oldPwd);
		params.put("checkPassWd", password);

		HttpRequestUtil.postlogin("app/RequestUpdatePassWd", params, null, handler);
	}
	//发送验证码
	@Override
	public void sendCaptcha(String phone,String type, Handler handler) {
		// A raw Map is used here, while every other method declares Map<String, String>; the
		// values put in are all strings anyway.
		Map map = new HashMap<>();
		map.put("mobile", phone);
		map.put("smsType", type);
		// Seconds since the epoch, truncated by integer division: 1700000000999 ms gives
		// "1700000000". The same string is sent as time and used in the signature, so both must
		// come from this one value.
		String millis = String.valueOf( System.currentTimeMillis() / 1000 );
		map.put("time", millis);

		// The signed text is the phone directly followed by the seconds, with no separator: phone
		// "13800000000" and time "1700000000" give "138000000001700000000". smsType is not part of
		// it.
		String rightSign = phone + millis;
		// HMAC-SHA256 over that text, keyed with Constants.SECRET; the result goes under sign next
		// to the fields it was built from.
		String requestSign = EncryptionUtil.sha256_HMAC(rightSign, Constants.SECRET);
		map.put("sign", requestSign);
		// The third argument is "sms" here, where most calls pass null.
		HttpRequestUtil.postUnlogin("sms/send", map, "sms", handler);
	}
	
	//使用验证码登陆
	@Override
	public void captchaLogin(String captcha, String phone, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// The code is sent under the key code, the same key findPassword and wcBindUser use.
		params.put("phone", phone);
		params.put("code", captcha);
		HttpRequestUtil.postUnlogin("app/login", params, null, handler);
	}
	/**
	 * Unlike changePassword, the confirmation comes from the caller as its own argument, so passWd
	 * and checkPassWd may differ when sent.
	 */
	@Override
	public void findPassword(String code, String phone, String password,String checkPassWd,
			Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		params.put("code", code);
		params.put("passWd", password);
		params.put("checkPassWd", checkPassWd);
		HttpRequestUtil.postUnlogin("app/RequestForgetPassWd", params, null, handler);
	}

	//获取系统消息
	@Override
	public void systemMessage(String type, int page, int pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// page and pageSize arrive as ints and are converted to text; the size goes under num, the
		// key every paged call in this class uses.
		params.put("page", String.valueOf(page));
		params.put("msgType", type);
		params.put("num", String.valueOf(pageSize));
		HttpRequestUtil.postlogin("push/getMsgList", params, null, handler);
	}
	//更新消息状态
	@Override
	public void updateMsgState(String msgId, String msgType, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// Both the message id and its type are sent, so a caller needs the msgType that came with
		// the message.
		params.put("msgId", msgId);
		params.put("msgType", msgType);
		HttpRequestUtil.postlogin("push/updateMsgState", params, null, handler);
	}
	//获取未读消息数量
	@Override
	public void unreadMessageCount(Handler handler) {
		HttpRequestUtil.postlogin("push/getUnReadMsgCount", null, null, handler);
		
	}
	//获取banner
	@Override
	public void bannerList(Handler handler) {
		HttpRequestUtil.postUnlogin("app/bannerList", null, null, handler );
	}
	//退出登录
	@Override
	public void logout(Handler handler) {
		HttpRequestUtil.postlogin("app/logout", null, null, handler);
	}
	/**
	 * Posts to app/logOff, a different endpoint from logout's app/logout; neither sends
	 * parameters.
	 */
	@Override
	public void writeOff(Handler handler) {
		HttpRequestUtil.postlogin("app/logOff", null, null, handler);
	}

	@Override
	public void getIndex(Handler handler) {
		// The static flag is read on every call, so the same endpoint goes through postlogin or
		// postUnlogin depending on the flag's value at that moment.
		if(Constants.IS_LOGIN){
			HttpRequestUtil.postlogin("app/getIndexInfo", null, null, handler);
		}else {
			HttpRequestUtil.postUnlogin("app/getIndexInfo", null, null, handler);
		}
	}

	@Override
	public void wcAuthLogin(String code, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("code", code);
		// The only GET in this class: getUnlogin takes the path, the map and the Handler, with no
		// third argument.
		HttpRequestUtil.getUnlogin("weixin/weixincallback", params, handler);

	}

	@Override
	public void bindWechat(String code,Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("code", code);
		// Sends the same code key as wcAuthLogin, but through postlogin.
		HttpRequestUtil.postlogin("weixin/wexinBind", params, null, handler);

	}

	@Override
	public void wcBindUser(String phone, String code, String wechatId, Handler handler) {
		// Phone, SMS code and wechatId go together in one map through postUnlogin.
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		params.put("code", code);
		params.put("wechatId", wechatId);
		HttpRequestUtil.postUnlogin("app/wxBindPhonelogin", params, null, handler);
	}

	@Override
	public void getAddressBook(Handler handler) {
		HttpRequestUtil.postlogin("friend/getFriendList", null, null, handler);
	}

	@Override
	public void getNewProject(String page,String pageSize, Handler handler) {
		// Page and page size are passed as strings exactly as given, with no parsing or range
		// check; the size goes under num.
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getNewProject", params, null, handler);
	}

	@Override
	public void lawyerList(String keyword, String page, String cityCode,String sort, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		// TextUtils.isEmpty is true for both null and "", so in either case queryKeywords is left
		// out of the map rather than sent empty.
		if(!TextUtils.isEmpty(keyword)) {
			params.put("queryKeywords", keyword);
		}
		// The page size is fixed at "10" here, while the other lists take it from the caller.
		params.put("num", String.valueOf(10));
		// cityCode and sort are put even when null, which HashMap accepts as values.
		params.put("cityCode", cityCode);
		params.put("sort", sort);
		HttpRequestUtil.postUnlogin("lawyer/lawyerList", params, null, handler);
	}

	@Override
	public void applyForMoney(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		// Each order action in this class sends only orderId, and the endpoint alone decides what
		// happens to the order.
		HttpRequestUtil.postlogin("contraction/applyForMoney", params, null, handler);
		
	}

	@Override
	public void applyForOver(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/applyForOver", params, null, handler);
		
	}

	@Override
	public void approveContraction(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/approveContraction", params, null, handler);
	}

	@Override
	public void lawyerInfo(String lawyerId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("lawyerId", lawyerId);
		HttpRequestUtil.postlogin("lawyer/lawyerInfo", params, null, handler);
		
	}

	@Override
	public void getInfoById(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/getContractionById", params, null, handler);
	}

	@Override
	public void getMsgGroupList(Handler handler) {
		HttpRequestUtil.postlogin("push/getMsgGroupList", null, null, handler);
	}

	@Override
	public void sendLawyerLetter(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/sendLawyerLetter", params, null, handler);
	}

	@Override
	public void sendMessage(String toUserId, String content, BaseHandler.MyHandler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("recipientId", toUserId);
		params.put("content", content);
		HttpRequestUtil.postlogin("hisMessage/sendMessageInfo", params, null, handler);
	}

	@Override
	public void historyMessage(String lawyerId, String lastId, Handler handler) {
		// lastId is sent as hismsgId; messageList builds the identical map but posts to
		// getNewMessageInfo instead of hisMesageList.
		Map<String, String> params = new HashMap<>();
		params.put("lawyerId", lawyerId);
		params.put("hismsgId", lastId);
		HttpRequestUtil.postlogin("hisMessage/hisMesageList", params, null, handler);
	}

	@Override
	public void messageList(String lawyerId, String lastId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("lawyerId", lawyerId);
		params.put("hismsgId", lastId);
		HttpRequestUtil.postlogin("hisMessage/getNewMessageInfo", params, null, handler);
	}

	@Override
	public void getLoansList(String page, String pageSize, String searchType, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		// searchType is put as given; getMonthlyList uses this exact map layout with its own
		// endpoint.
		params.put("searchType", searchType);
		HttpRequestUtil.postlogin("contraction/getLoansList", params, null, handler);
	}

	@Override
	public void getMonthlyList(String page, String pageSize,String searchType, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		params.put("searchType", searchType);
		HttpRequestUtil.postlogin("contraction/getMonthlyList", params, null, handler);
	}

	@Override
	public void getAgencyList(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getAgencyList", params, null, handler);
	}

	@Override
	public void getOtherList(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getOtherList", params, null, handler);
	}

	@Override
	public void clickX(String orderId, Handler handler) {
		// Sends only orderId, the same single-field body as clickShelve and operateStatus.
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/clickX", params, null, handler);
	}

	@Override
	public void getMyOtherContractionList(String otherName, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// The name is sent under otherName; getSystemOtherContractionList and
		// getAllOtherContractionByOtherName build the same map for other endpoints.
		params.put("otherName", otherName);
		HttpRequestUtil.postlogin("contraction/getMyOtherContractionList", params, null, handler);
	}

	@Override
	public void getSystemOtherContractionList(String otherName, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("otherName", otherName);
		HttpRequestUtil.postlogin("contraction/getSystemOtherContractionList", params, null, handler);
	}

	@Override
	public void getOtherContractionInSystemTemplateList(String otherSystemType, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("otherSystemType", otherSystemType);
		HttpRequestUtil.postlogin("contraction/getOtherContractionInSystemTemplateList", params, null, handler);
	}

	@Override
	public void companyInfoList(Handler handler) {
		HttpRequestUtil.postlogin("auth/companyInfoList", null, null, handler);
	}

	@Override
	public void clickShelve(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/clickShelve", params, null, handler);
	}

	@Override
	public void editAgencyDoneAmount(String orderId, String doneAmount, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		// doneAmount goes under agencyMissionDoneAmount as text, and no numeric check happens
		// here.
		params.put("agencyMissionDoneAmount", doneAmount);
		HttpRequestUtil.postlogin("contraction/editAgencyDoneAmount", params, null, handler);
	}

	@Override
	public void getFriendListByCompany(Handler handler) {
		HttpRequestUtil.postlogin("friend/getFriendListByCompany", null, null, handler);
	}

	@Override
	public void getNeed2SignList(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getNeed2SignList", params, null, handler);
	}

	@Override
	public void getOppositeNeedToSignList(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getOppositeNeedToSignList", params, null, handler);
	}

	@Override
	public void getDraftsList(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getDraftsList", params, null, handler);
	}

	@Override
	public void findUserInfoById(String phone, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		HttpRequestUtil.postlogin("app/findUserInfoById", params, null, handler);
	}

	@Override
	public void searchCity(String keyword, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("queryKeywords", keyword);
		HttpRequestUtil.postlogin("globalRegionInfo/searchCity", params, null, handler);
	}

	@Override
	public void getHelpList(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getHelpList", params, null, handler);
	}

	@Override
	public void getInCaseList(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/getInCaseList", params, null, handler);
	}

	@Override
	public void addMonthlyDetail(String orderId, String amount, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		// The amount is put under detailAmount as the caller's string, unparsed.
		params.put("detailAmount", amount);
		HttpRequestUtil.postlogin("contraction/addMonthlyDetail", params, null, handler);
	}

	@Override
	public void operateStatus(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/operateStatus", params, null, handler);
	}

	@Override
	public void finishOrder(String orderId,Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/finishOrder", params, null, handler);
	}

	@Override
	public void sendContraction2Lawyer(String lawyerId, String orderId,Handler handler) {
		Map<String, String> params = new HashMap<>();
		// The order and lawyer ids are sent together; checkCouldSend2Lawyer sends the same two
		// keys to its own endpoint.
		params.put("orderId", orderId);
		params.put("lawyerId", lawyerId);
		HttpRequestUtil.postlogin("contraction/sendContraction2Lawyer", params, null, handler);
	}

	@Override
	public void addMyOtherContraction(String otherName, String fileUrl, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("otherUrl", fileUrl);
		params.put("otherName", otherName);
		HttpRequestUtil.postlogin("contraction/addMyOtherContraction", params, null, handler);
	}

	@Override
	public void clickHeadGetContract(String oppositeUserId, String condition, String page, String pageSize,Handler handler) {
		// The condition string goes under conditionForSearch alongside the paging keys page and
		// num.
		Map<String, String> params = new HashMap<>();
		params.put("oppositeUserId", oppositeUserId);
		params.put("conditionForSearch", condition);
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("contraction/clickHeadGetContract", params, null, handler);
	}

	@Override
	public void deleteDrafts(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/deleteDrafts", params, null, handler);
	}

	@Override
	public void extractEvidence(String orderId, String mail, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// The mail address is sent under mailBox together with the order id.
		params.put("orderId", orderId);
		params.put("mailBox", mail);
		HttpRequestUtil.postlogin("contraction/extractEvidence", params, null, handler);
	}

	@Override
	public void getLawyers(String page, String pageSize, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("num", pageSize);
		HttpRequestUtil.postlogin("lawyer/getLawyers", params, null, handler);
	}

	@Override
	public void saveEvaluation(String lawyerId,String orderId, String star, String contents, Handler handler) {
		Map<String, String> params = new HashMap<>();
		// star is a string put as given, and HashMap keeps no insertion order, so the order of
		// these puts has no effect.
		params.put("lawyerId", lawyerId);
		params.put("star", star);
		params.put("orderId", orderId);
		params.put("serviceEvaluationContent", contents);

		HttpRequestUtil.postlogin("lawyer/saveEvaluation", params, null, handler);
	}

	@Override
	public void lawsuitEntrust(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/lawsuitEntrust", params, null, handler);

	}

	@Override
	public void contactInfo(Handler handler) {
		// One of the parameterless calls sent with postUnlogin.
		HttpRequestUtil.postUnlogin("app/contactInfo", null, null, handler);
	}

	@Override
	public void checkCouldSend2Lawyer(String lawyerId, String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		params.put("lawyerId", lawyerId);
		HttpRequestUtil.postlogin("contraction/checkCouldSend2Lawyer", params, null, handler);
	}

	@Override
	public void getAllOtherContractionByOtherName(String otherName, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("otherName", otherName);
		HttpRequestUtil.postlogin("contraction/getAllOtherContractionByOtherName", params, null, handler);
	}

	@Override
	public void findNewRewardsInfo(Handler handler) {
		// This call, getNewRewards and checkNewRewards all send no parameters through postlogin
		// and differ only in endpoint.
		HttpRequestUtil.postlogin("member/findNewRewardsInfo", null, null, handler);
	}

	@Override
	public void getNewRewards(Handler handler) {
		HttpRequestUtil.postlogin("member/getNewRewards", null, null, handler);
	}

	@Override
	public void checkNewRewards(Handler handler) {
		HttpRequestUtil.postlogin("member/checkNewRewards", null, null, handler);
	}

	@Override
	public void deleteOrderForNew(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/deleteOrderForNew", params, null, handler);
	}

	@Override
	public void getExtractEvidenceCount(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("contraction/getExtractEvidenceCount", params, null, handler);
	}

	@Override
	public void getHomePageMemberPop(Handler handler) {
		HttpRequestUtil.postlogin("member/getHomePageMemberPop", null, null, handler);
	}

	@Override
	public void submitOrderInfo(String info1, String info2, String info3,Handler handler) {
		// The generic info1, info2 and info3 map to contractOrderId, totalFee and summary in that
		// order, so swapping arguments at a call site sends wrong fields. The third argument is
		// "pay", as sendCaptcha passes "sms".
		Map<String, String> params = new HashMap<>();
		params.put("contractOrderId", info1);
		params.put("totalFee", info2);
		params.put("summary", info3);
		HttpRequestUtil.postlogin("alipay/submitOrderInfo", params, "pay", handler);
	}

	@Override
	public void couldLawsuitEntrust(String orderId, Handler handler) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderId);
		HttpRequestUtil.postlogin("/contraction/couldLawsuitEntrust", params, null, handler);
	}

	@Override
	public void lawyerCollect(String lawyerId, Handler handler) {
		// Only the lawyer id is sent under lawyerId.
		Map<String, String> params = new HashMap<>();
		params.put("lawyerId", lawyerId);
		HttpRequestUtil.postlogin("/lawyer/lawyerCollect", params, null, handler);
	}

}
