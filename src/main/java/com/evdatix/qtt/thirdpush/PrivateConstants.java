package com.evdatix.qtt.thirdpush;

/**
 * 厂商推送参数配置
 */
public class PrivateConstants {
    //FCM(Firebase Cloud Message) 的推送 ID
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    /**
     * 华为
     */
    // 华为推送应用的 App Id
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    // 华为推送的推送 ID
    public static final long HW_PUSH_BUZID = 13960;

    /**
     * 小米
     */
    // 小米推送 AppID
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    // 小米推送 AppKEY
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    // 小米推送业务 Id
    public static final long XM_PUSH_BUZID = 13959;

    /**
     * 魅族
     */
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    //魅族推送的 App Key
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    //魅族推送的推送 ID
    public static final long MZ_PUSH_BUZID = 13974;

    /**
     * OPPO
     */
    //OPPO 的 App Key
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    //OPPO 的 App Secret
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    //OPPO 的推送 ID
    public static final long OPPO_PUSH_BUZID = 15873;
    //OPPO 的 App ID
    public static final String OPPO_PUSH_APPID = "";

    /**
     * VIVO
     */
    //vivo 推送的推送 ID
    public static final long VIVO_PUSH_BUZID = 15795;
    //vivo 的 App Id
    public static final String VIVO_PUSH_APPID = "";
    //vivo 的 App Key
    public static final String VIVO_PUSH_APPKEY = "";
}
