/*
 * Receives JavaScript bridge calls from a page's web view and turns each one into native work on
 * whichever host created it: a WebviewActivity, a FullScreenWebviewActivity or a FragmentTwo. Each
 * handler parses the JSON string in data, usually reading a nested "parameters" object. It then
 * changes the host's views or public fields, starts another activity, opens a dialog, or calls a
 * payment, share or verification helper. Each constructor fills one host field plus the shared
 * activity field, so handlers pick their target by testing which host field is non-null. Values go
 * back to the page through the host's InitBridgeWebViewHandler, and no handler here invokes the
 * passed CallBackFunction.
 */
package com.zalterix.tenet.yuantenet.user.jsbridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.dialog.ModificationDialog;
import com.zalterix.tenet.yuantenet.user.dialog.MyFullDesignDialog;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.event.MainEvent;
import com.zalterix.tenet.yuantenet.user.fragment.FragmentTwo;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceShowActivity;
import com.zalterix.tenet.yuantenet.user.ui.FullScreenWebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.LawyerDetailActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.MainActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.TheNewLaunchActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yuantenet.user.util.AppInfoUtils;
import com.zalterix.tenet.yuantenet.user.util.AppPayUtil;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yuantenet.user.wxapi.WXShareUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;
import com.zalterix.tenet.yxtlibrary.utils.StatusBarUtil;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.CallBackFunction;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Besides serving the bridge, this object acts as the ModificationDialog listener: modificationPop
 * stores an order id in a field, and sure later reads that same field when the dialog confirms.
 */
public class InitBridgeWebViewInterfaceImpl implements InitBridgeWebViewInterface, ModificationDialog.ModificationDialogListener{

    /**
     * Set only by the WebviewActivity constructor; handlers that touch page-specific widgets such
     * as webViewRlTv, llRoot or tv_title go through this host.
     */
    private WebviewActivity webviewActivity;
    /**
     * Context shared by all handlers for intents, resources, preferences and finishing; for a
     * FragmentTwo host it is whatever getActivity returned at construction time.
     */
    private Activity activity;
    private FullScreenWebviewActivity fullScreenWebviewActivity;
    /**
     * Order chosen by the latest modificationPop, kept so that sure can submit the edited amount
     * for it; other handlers use local variables of the same name and leave it alone.
     */
    String orderId;
    /**
     * Set only by the FragmentTwo constructor; when present it takes priority in shareContent,
     * shareToWechat and shareToWechatCircle, and it stops goHome, goToNewProjects, evaluate and
     * authentication from finishing the activity.
     */
    private FragmentTwo fragmentTwo;

    public InitBridgeWebViewInterfaceImpl(WebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
        this.activity = webviewActivity;
    }

    public InitBridgeWebViewInterfaceImpl(FullScreenWebviewActivity fullScreenWebviewActivity) {
        this.fullScreenWebviewActivity = fullScreenWebviewActivity;
        this.activity = fullScreenWebviewActivity;
    }

    public InitBridgeWebViewInterfaceImpl(FragmentTwo fragmentTwo) {
        this.fragmentTwo = fragmentTwo;
        this.activity = fragmentTwo.getActivity();
    }

    /**
     * Accepts the bridge call and does nothing, so the page gets no reply.
     */
    @Override
    public void isLogin(String data, CallBackFunction function) {

    }

    // 跳转到登录页
    @Override
    public void illegalLogin(String data, CallBackFunction function) {
        // The first activity in this list anchors both the snackbar and the login intent, so the
        // list needs at least one entry.
        List<Activity> activities = AppInfoUtils.getActivitiesByApplication((Application) activity.getApplicationContext());
        // The global login flag is cleared right away, before the user taps the message.
        Constants.IS_LOGIN = false;
        // The message stays up until tapped, and only the tap tears the screens down.
        SnackbarUtil.showForeverCenter(activities.get(0), activity.getString(R.string.abnormal_login), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every recorded activity first; the first one is still used afterwards
                // as the Context for the login intent, because finish only requests that the
                // activity close.
                for (int i = 0; i < activities.size(); i++) {
                    activities.get(i).finish();
                }
                Intent intent = new Intent(activities.get(0), LoginActivity.class);
                // NEW_TASK lets the login screen start from a Context whose whole stack is being
                // finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXTRA_BOOLEAN", true);
                activities.get(0).startActivity(intent);
                activities.get(0).finish();
            }
        });
    }

    // 分享的内容
    @Override
    public void shareContent(String data, CallBackFunction function) {
        try {
            JSONObject object = new JSONObject(data);
            // If "parameters" is missing, optJSONObject gives null, the next access throws, and
            // the catch only logs it, so no share data is stored.
            JSONObject parameters = object.optJSONObject("parameters");
            // A FragmentTwo host receives the values and returns early; otherwise the
            // WebviewActivity fields are written. shareToWechat and shareToWechatCircle read these
            // fields later. Missing keys become empty strings through optString.
            if (fragmentTwo != null) {
                fragmentTwo.shareTitle = parameters.optString("title");
                fragmentTwo.shareContent = parameters.optString("description");
                fragmentTwo.shareImage = parameters.optString("thumb");
                return;
            }
            webviewActivity.shareTitle = parameters.optString("title");
            webviewActivity.shareContent = parameters.optString("description");
            webviewActivity.shareImage = parameters.optString("thumb");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void h5Pay(String data, CallBackFunction function) {
        Handler aliPayHandler;
        BridgeWebView webviewWv;
        // The full-screen host wins; any other construction reads the handler and web view from
        // the WebviewActivity.
        if (fullScreenWebviewActivity != null) {
            aliPayHandler = fullScreenWebviewActivity.aliPayHandler;
            webviewWv = fullScreenWebviewActivity.webviewWv;
        }else {
            aliPayHandler = webviewActivity.aliPayHandler;
            webviewWv = webviewActivity.webviewWv;
        }
        try {
            JSONObject object = new JSONObject(data);
            JSONObject parameters = object.optJSONObject("parameters");
            // payment_type picks the branch: 2 hands the nested data object to weixinPay, 3 passes
            // data.params to aliPay, and any other value shows an unsupported message. A missing
            // key gives 0, which lands in that last branch.
            int paymentType = parameters.optInt("payment_type");
            // Stored in a static on AppPayUtil before either branch runs; a missing payment_reason
            // stores 0.
            AppPayUtil.PAYMENT_REASON = parameters.optInt("payment_reason");
            JSONObject dataJSONObject = parameters.optJSONObject("data");
            if (paymentType == 2) { // 微信
                AppPayUtil.WEIXIN_PAY_STATE = 1;
                AppPayUtil.getInstance().weixinPay(webviewWv, activity, dataJSONObject);
            } else if (paymentType == 3) { // 支付宝
                String params = dataJSONObject.optString("params");
                // When the host has no handler, the aliPay branch does nothing and shows no
                // message.
                if (aliPayHandler != null) {
                    AppPayUtil.getInstance().aliPay(activity, aliPayHandler, params);
                }
            } else {
                SnackbarUtil.showShorCenter(webviewWv, "不支持该支付方式");
            }
        } catch (Exception e) {
            // A malformed payload or a missing parameters object ends here and is reported to the
            // user over the web view.
            e.printStackTrace();
            SnackbarUtil.showShorCenter(webviewWv, "支付订单数据异常");
        }
    }

    @Override
    public void goBack(String data, CallBackFunction function) {
        // For a FragmentTwo host this closes the activity that holds the fragment, not just the
        // page.
        activity.finish();
    }

    @Override
    public void goHome(String data, CallBackFunction function) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // The current screen is finished only for non-fragment hosts. The fragment's own activity
        // stays alive.
        if (fragmentTwo == null) activity.finish();
        // Posted on the default EventBus after the start request, for whatever subscribes to
        // MainEvent.
        EventBus.getDefault().post(new MainEvent());
    }

    @Override
    public void UploaderImg(String data, CallBackFunction function) {
        //  {"parameters":{"type":"1"}}
        try {
            JSONObject object = new JSONObject(data);
            JSONObject parameters = object.optJSONObject("parameters");
            // optInt converts numeric strings, so {"parameters":{"type":"1"}} stores 1; the type
            // is set before the picture selector dialog is shown.
            webviewActivity.type  = parameters.optInt("type");
            webviewActivity.picSelectorDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void encrypt(String data, CallBackFunction function) {
        try {
            // The whole raw data string, not a parameters field, is passed with Constants.SECRET
            // to EncryptionUtil.sha256_HMAC. The result is pushed through the current host's
            // bridge handler.
            String encrypt = EncryptionUtil.sha256_HMAC(data, Constants.SECRET);
            bridgeWebViewHandler().sendEncrypt(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void authSucceed(String data, CallBackFunction function) {
        // The data argument is ignored; this only edits the stored LOGIN_INFO JSON.
        String loginInfo = (String) SharePreferenceUtil.get(activity, "LOGIN_INFO", "");
        try {
            JSONObject object = new JSONObject(loginInfo);
            // Sets perfect_information to the string "1", replacing any earlier value, then writes
            // the whole object back under the same key.
            object.put("perfect_information", "1");
            SharePreferenceUtil.put(activity, "LOGIN_INFO", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void aliCertify(String data, CallBackFunction function) {
        try {
            JSONObject dataObject = new JSONObject(data);
            // Unlike most handlers, url and certifyId are read from the top level of data, not
            // from a parameters object.
            String url = dataObject.optString("url");
            String certifyId = dataObject.optString("certifyId");
            // The values are copied into a fastjson object for startService, together with the
            // fixed bizCode FACE_ALIPAY_SDK.
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("url", url);
            object.put("certifyId", certifyId);
            object.put("bizCode", "FACE_ALIPAY_SDK");
            ServiceFactory.build().startService(webviewActivity, object, new ICallback() {
                @Override
                public void onResponse(Map<String, String> result) {
                    // Only the status "9001" is acted on: it sets waitForResult on the
                    // WebviewActivity. Any other status, or a missing one, leaves the flag
                    // unchanged.
                    if ("9001".equals(result.get("resultStatus"))) {
                        webviewActivity.waitForResult = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openContacts(String data, CallBackFunction function) {
        // The dialog receives the current bridge handler together with the activity. The cast
        // below needs the host activity to be a FragmentActivity.
        MyFullDesignDialog myFullDesignDialog = new MyFullDesignDialog(bridgeWebViewHandler(),activity);
        myFullDesignDialog.show(((FragmentActivity) activity).getSupportFragmentManager(),"");
    }

    @Override
    public void showRightText(String data, CallBackFunction function) {
        try {
            JSONObject object = new JSONObject(data);
            JSONObject parameters = object.optJSONObject("parameters");
            // The two views are always toggled opposite each other. isShow true shows the text
            // view and hides the points icon, while false or a missing flag does the reverse.
            boolean isShow = parameters.optBoolean("isShow",false);
            String text = parameters.optString("text");
            webviewActivity.webViewRlTv.setVisibility(isShow? View.VISIBLE: View.GONE);
            webviewActivity.webViewRlPoints.setVisibility(isShow? View.GONE: View.VISIBLE);
            // The text is set even when its view is hidden; a missing key sets an empty string.
            webviewActivity.tvRight.setText(text);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBgColor(String data, CallBackFunction function) {
        try {
            JSONObject object = new JSONObject(data);
            JSONObject parameters = object.optJSONObject("parameters");
            // isRed true sets the root background to color_C4232A and switches the title, back
            // arrow and more icon to white. False, or a missing flag, sets color_ffffff with a
            // #333333 title and dark icons.
            boolean isRed = parameters.optBoolean("isRed",false);
            webviewActivity.llRoot.setBackground(isRed?activity.getDrawable(R.color.color_C4232A) : activity.getDrawable(R.color.color_ffffff));
            if (isRed) {
                // 设置左上角返回 和 右边三个点 为白色
                StatusBarUtil.setTranslucentStatus(activity);
                // When setStatusBarDarkTheme returns false, the status bar colour is set directly
                // instead: opaque white here and 0xff030303 in the else branch.
                if (!StatusBarUtil.setStatusBarDarkTheme(activity, false)) {
                    StatusBarUtil.setStatusBarColor(activity, 0xffffffff);
                }
                webviewActivity.tv_title.setTextColor(Color.parseColor("#ffffff"));
                webviewActivity.ivLeftBack.setImageResource(R.mipmap.icon_left_white_arrow);
                webviewActivity.rightMore.setImageResource(R.mipmap.iv_right_white_point);
            }else {
                // 设置左上角返回 和 右边三个点 为黑色
                StatusBarUtil.setTranslucentStatus(activity);
                if (!StatusBarUtil.setStatusBarDarkTheme(activity, true)) {
                    StatusBarUtil.setStatusBarColor(activity, 0xff030303);
                }
                webviewActivity.tv_title.setTextColor(Color.parseColor("#333333"));
                webviewActivity.ivLeftBack.setImageResource(R.mipmap.icon_left_arrow);
                webviewActivity.rightMore.setImageResource(R.mipmap.iv_right_point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFullScreenTopColor(String data, CallBackFunction function) {
        try {
            JSONObject object = new JSONObject(data);
            JSONObject parameters = object.optJSONObject("parameters");
            // colortype defaults to 1; any value other than 1, 2 or 3 falls through the switch and
            // changes nothing.
            int type = parameters.optInt("colortype",1);
            switch (type) {
                case 1: // 第一种
                    StatusBarUtil.setTranslucentStatus(activity);
                    if (!StatusBarUtil.setStatusBarDarkTheme(activity, false)) {
                        StatusBarUtil.setStatusBarColor(activity, 0xffffffff);
                    }
                    fullScreenWebviewActivity.tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    fullScreenWebviewActivity.ivLeftIcon.setImageResource(R.mipmap.icon_left_white_arrow);
                    fullScreenWebviewActivity.ivRightIcon.setImageResource(R.mipmap.iv_right_white_point);

                    // Type 1 unpins the action bar and sets the top background's alpha to 0.
                    fullScreenWebviewActivity.actionBarFixed = false;
                    fullScreenWebviewActivity.fragmentOneNewTopBg.setAlpha(0);
                    break;
                case 2: // 第二种
                    StatusBarUtil.setTranslucentStatus(activity);
                    if (!StatusBarUtil.setStatusBarDarkTheme(activity, true)) {
                        StatusBarUtil.setStatusBarColor(activity, 0xff030303);
                    }
                    fullScreenWebviewActivity.tvTitle.setTextColor(Color.parseColor("#333333"));
                    fullScreenWebviewActivity.ivLeftIcon.setImageResource(R.mipmap.icon_left_arrow);
                    fullScreenWebviewActivity.ivRightIcon.setImageResource(R.mipmap.iv_right_point);

                    // Type 2 pins the action bar but leaves the top background's alpha as it was.
                    fullScreenWebviewActivity.actionBarFixed = true;
                    break;
                case 3: // 第三种
                    StatusBarUtil.setTranslucentStatus(activity);
                    if (!StatusBarUtil.setStatusBarDarkTheme(activity, true)) {
                        StatusBarUtil.setStatusBarColor(activity, 0xff030303);
                    }
                    fullScreenWebviewActivity.tvTitle.setTextColor(Color.parseColor("#333333"));
                    fullScreenWebviewActivity.ivLeftIcon.setImageResource(R.mipmap.icon_left_arrow);
                    fullScreenWebviewActivity.ivRightIcon.setImageResource(R.mipmap.iv_right_point);
                    fullScreenWebviewActivity.actionBarFixed = true;
                    // Type 3 repeats type 2 and also sets the top background's alpha to 100.
                    fullScreenWebviewActivity.fragmentOneNewTopBg.setAlpha(100);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void modificationPop(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parametersObject = jsonObject.optJSONObject("parameters");
            // orderId and agency_percent use getString, so if either key is missing the call
            // throws and no dialog appears. The order id is stored in the field before the later
            // lines can fail.
            orderId = parametersObject.getString("orderId");
            String agency_percent = parametersObject.getString("agency_percent");
            String agencyMissionDoneAmount = parametersObject.optString("agency_mission_done_amount");
            String agencyMissionAmount = parametersObject.optString("agency_mission_amount");
            // agency_percent is parsed as a double and cast to int, which drops the fraction, so
            // "37.9" gives 37. A non-numeric value throws NumberFormatException, which the catch
            // logs.
            ModificationDialog modificationDialog = new ModificationDialog(activity, activity.getString(R.string.edit_the_number_of_tasks_completed),(int) Double.parseDouble(agency_percent), agencyMissionDoneAmount, agencyMissionAmount);
            // Registering this object routes the dialog's confirm to sure, which submits for the
            // orderId saved above.
            modificationDialog.setListener(this);
            modificationDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrHiddenTab(String data, CallBackFunction function) {
        try {
            JSONObject object = new JSONObject(data);
            JSONObject parameters = object.optJSONObject("parameters");
            boolean isShow = parameters.optBoolean("isShow",false);
            // Exactly one of the tab bar and the fragment's title row is visible afterwards. True
            // shows the tabs, while false or a missing flag shows the title row.
            if (isShow) {
                fragmentTwo.activity.mTabHost.setVisibility(View.VISIBLE);
                fragmentTwo.rl_title.setVisibility(View.GONE);
            }else {
                fragmentTwo.activity.mTabHost.setVisibility(View.GONE);
                fragmentTwo.rl_title.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rechargeVip(String data, CallBackFunction function) {
        // The data argument is ignored; this always opens Constants.RECHARGE_URL in a full-screen
        // web view.
        Intent intent = new Intent(activity, FullScreenWebviewActivity.class);
        intent.putExtra("EXTRA_STRING", Constants.RECHARGE_URL);
        activity.startActivity(intent);
    }

    @Override
    public void launchProject(String data, CallBackFunction function) {
        // The dialog is built from the fragment's baseEvent.
        NewLaunchDialog newLaunchDialog = new NewLaunchDialog(fragmentTwo.baseEvent);
        newLaunchDialog.show();
    }

    @Override
    public void lawsuit(String data, CallBackFunction function) {
        try {
            JSONObject dataObject = new JSONObject(data);
            JSONObject parameters = dataObject.optJSONObject("parameters");
            // This local orderId shadows the field, so opening a lawsuit does not change what sure
            // submits.
            String orderId = parameters.optString("orderId");
            Intent intent = new Intent(activity, LawsuitsActivity.class);
            intent.putExtra("EXTRA_STRING", orderId);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void witnessExtract(String data, CallBackFunction function) {//  进入手动证据提取页面
        try {
            JSONObject dataObject = new JSONObject(data);
            JSONObject parameters = dataObject.optJSONObject("parameters");
            // This is also a local variable, read with optString, so a missing id is passed on as
            // an empty string.
            String orderId = parameters.optString("orderId");
            Intent intent = new Intent(activity, WitnessExtractActiviity.class);
            intent.putExtra("EXTRA_STRING", orderId);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToNewProjects(String data, CallBackFunction function) {
        Intent intent = new Intent(activity, TheNewLaunchActivity.class);
        activity.startActivity(intent);
        // Same rule as goHome: the screen is finished after the start request except when the host
        // is FragmentTwo.
        if (fragmentTwo == null) activity.finish();
    }

    @Override
    public void cannotGoBack(String data, CallBackFunction function) {
        // Sets a flag on the WebviewActivity host; nothing in these handlers clears it.
        webviewActivity.cannotGoBack = true;
    }

    @Override
    public void evaluate(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parameters = jsonObject.optJSONObject("parameters");
            String lawyerId = parameters.optString("lawyer_id");
            String orderId = parameters.optString("orderId");
            // lawyer_id goes in EXTRA_STRING and orderId in EXTRA_STRING2; non-fragment hosts
            // close after starting the result screen.
            Intent intent = new Intent(activity, ResultActivity.class);
            intent.putExtra("EXTRA_STRING", lawyerId);
            intent.putExtra("EXTRA_STRING2", orderId);
            activity.startActivity(intent);
            if (fragmentTwo == null) activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void imgBig(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject parameters = jsonObject.optJSONObject("parameters");
            String imgUrl = parameters.optString("imgUrl");
            Intent intent = null;
            // Each branch starts the viewer from the host itself, so for FragmentTwo the call goes
            // through the fragment's startActivity rather than the activity field.
            if (fullScreenWebviewActivity != null) {
                intent = new Intent(fullScreenWebviewActivity, CustomerServiceShowActivity.class);
                intent.putExtra("EXTRA_STRING", imgUrl);
                fullScreenWebviewActivity.startActivity(intent);
            } else if (fragmentTwo != null) {
                intent = new Intent(fragmentTwo.getActivity(), CustomerServiceShowActivity.class);
                intent.putExtra("EXTRA_STRING", imgUrl);
                fragmentTwo.startActivity(intent);
            } else {
                intent = new Intent(webviewActivity, CustomerServiceShowActivity.class);
                intent.putExtra("EXTRA_STRING", imgUrl);
                webviewActivity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lawyerDetails(String data, CallBackFunction function) {
        try {
            JSONObject dataObject = new JSONObject(data);
            JSONObject parameters = dataObject.optJSONObject("parameters");
            // The key here is lawyerId, while evaluate reads lawyer_id.
            String lawyerId = parameters.optString("lawyerId");
            Intent intent = new Intent(activity, LawyerDetailActivity.class);
            intent.putExtra("EXTRA_STRING", lawyerId);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invitation(String data, CallBackFunction function) {
        // Uses the same host priority as bridgeWebViewHandler: full-screen first, then fragment,
        // then WebviewActivity.
        if (fullScreenWebviewActivity != null) {
            fullScreenWebviewActivity.shareSelectorDialog.show();
        } else if (fragmentTwo != null) {
            fragmentTwo.shareSelectorDialog.show();
        }else {
            webviewActivity.shareSelectorDialog.show();
        }
    }

    @Override
    public void shareToWechat(String data, CallBackFunction function) {
        // The fragment does its own sharing; the activity path below uses the title, description
        // and thumb saved by shareContent.
        if (fragmentTwo != null) {
            fragmentTwo.wechat();
            return;
        }
        // "&type=mobile" is appended as an extra query parameter, so a shareUrl of ".../page?id=5"
        // is shared as ".../page?id=5&type=mobile".
        WXShareUtil.getInstance(webviewActivity).weixinShare(webviewActivity.webViewRlPoints, webviewActivity.shareUrl + "&type=mobile", webviewActivity.shareTitle, webviewActivity.shareContent, webviewActivity.shareImage);
    }

    @Override
    public void shareToWechatCircle(String data, CallBackFunction function) {
        if (fragmentTwo != null) {
            fragmentTwo.wechatCircle();
            return;
        }
        // Same inputs and URL suffix as shareToWechat, but sent to weixinCircleShare.
        WXShareUtil.getInstance(webviewActivity).weixinCircleShare(webviewActivity.webViewRlPoints, webviewActivity.shareUrl + "&type=mobile", webviewActivity.shareTitle, webviewActivity.shareContent, webviewActivity.shareImage);
    }

    @Override
    public void authentication(String data, CallBackFunction function) {
        // 去实名认证
        if (fullScreenWebviewActivity != null) {
            // The full-screen host starts the certification page and then finishes itself. Other
            // hosts first finish unless they are FragmentTwo, and then start the same page.
            Intent intent = new Intent(fullScreenWebviewActivity, WebviewActivity.class);
            intent.putExtra("EXTRA_STRING", Constants.CERTIFICATION_URL);
            fullScreenWebviewActivity.startActivity(intent);
            fullScreenWebviewActivity.finish();
        }else {
            if (fragmentTwo == null) activity.finish();
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("EXTRA_STRING", Constants.CERTIFICATION_URL);
            activity.startActivity(intent);
        }
    }

    /**
     * 当前页面（全屏页、首页的记录页或网页）的 JS 交互
     */
    private InitBridgeWebViewHandler bridgeWebViewHandler() {
        // encrypt, openContacts and sure send their results through this method, so it decides
        // which page receives them.
        if (fullScreenWebviewActivity != null) {
            return fullScreenWebviewActivity.bridgeWebViewHandler;
        } else if (fragmentTwo != null) {
            return fragmentTwo.bridgeWebViewHandler;
        }
        return webviewActivity.bridgeWebViewHandler;
    }

    @Override
    public void sure(Double doneAmount, int percent) {
        // The content view is captured now, so the error snackbar has an anchor when the response
        // arrives later.
        View contentView = activity.findViewById(android.R.id.content);
        // Submits for the orderId saved by modificationPop; percent is not used. String.valueOf on
        // a Double gives text such as "12.0" for 12, and the page receives that same string.
        APIManagerUtils.getInstance().editAgencyDoneAmount(orderId, String.valueOf(doneAmount), new BaseHandler.MyHandler(activity) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // A what of 0 echoes the submitted amount to the page. Any other value shows
                // message.obj, which is cast to String.
                if (message.what == 0) {
                    bridgeWebViewHandler().sendDoneAmount(String.valueOf(doneAmount));
                }else {
                    SnackbarUtil.showShorCenter(contentView, (String) message.obj);
                }
            }
        });
    }

}
