/*
 * Holds app-wide constants plus a few mutable static fields that other code writes at run time,
 * such as login state, push device token and current location.
 */
package com.zalterix.tenet.yuantenet.user.base;

public class Constants {

    /** 正式环境（BuildConfig 为 release 构建） */
    public static final boolean FORMAL_RUN_ENVIRONMENT = true;

    /** 登录状态，由保存的 LOGIN_INFO 恢复 */
    public static boolean IS_LOGIN = false;
    /** 友盟推送设备号 */
    public static String DEVICE_TOKEN = "";
    /** 当前定位 */
    public static double CUR_LNG = 0;
    public static double CUR_LAT = 0;

    /** 签名、加密密钥 */
    public static final String SECRET = "zalterix-yuantenet-2020";
    /** 本应用二维码前缀 */
    public static final String APP_SCHEME = "yuantenet://";

    /** H5页面 */
    public static final String H5_URL = FORMAL_RUN_ENVIRONMENT ? "https://prod.contracts.example/" : "https://app.contracts.example/";
    /**
     * H5_URL is chosen once from FORMAL_RUN_ENVIRONMENT, a compile-time true, so every page URL
     * here shares the first base; each ends in ? so callers append query parameters.
     */
    public static final String RECORDS_URL = H5_URL + "records/#/?";
    public static final String RECHARGE_URL = H5_URL + "member/#/recharge?";
    public static final String CERTIFICATION_URL = H5_URL + "certification/#/?";
    public static final String NEWPERSON_URL = H5_URL + "invitation/#/?";
    public static final String CREATECOMPANY_URL = H5_URL + "company/#/create?";
    public static final String AGREEMENT_URL = H5_URL + "agreement/#/user?";
    public static final String PRIVACY_AGREEMENT_URL = H5_URL + "agreement/#/privacy?";
    public static final String DIGITAL_CERTIFICATE_SERVICE_AGREEMENT_URL = H5_URL + "agreement/#/certificate?";

    /** SharedPreferences 键 */
    public static final String SELECT_CITY = "SELECT_CITY";
    /**
     * These name SharedPreferences entries, so renaming one loses the value saved under the old
     * key.
     */
    public static final String CUR_PROVINCE_CODE = "CUR_PROVINCE_CODE";
    public static final String CUR_PROVINCE = "CUR_PROVINCE";
    public static final String CUR_CITY_CODE = "CUR_CITY_CODE";
    public static final String CUR_CITY = "CUR_CITY";
}
