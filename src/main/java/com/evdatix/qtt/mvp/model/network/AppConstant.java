/*
 * Holds mutable static configuration: server base URLs, sharing identifiers, customer attribute
 * labels, a broadcast action, transfer type and state keys, and a QR content key. setMainUrl is
 * the only code here that rewrites BASE_URL.
 */
package com.evdatix.qtt.mvp.model.network;

import android.util.Log;

public class AppConstant {

    /**
     * Ends in / as Retrofit requires of a base URL. ApiRetrofit reads it once when it builds its
     * singleton, so setMainUrl must run before that to affect requests.
     */
    public static String BASE_URL = "https://oa-server.example/qtoa/";
    public static String BASE_URL_SZR = "http://192.168.10.21:8082/"; //请勿更改！
    public static String BASE_URL_LL = "http://192.168.10.8:8082/"; //请勿更改！
    public static String BASE_URL_YL = "http://192.168.10.219:8082/"; //请勿更改！
    public static String BASE_URL_LC = "http://192.168.10.88:8082/"; //请勿更改！
    public static String SELECT_COMPANY_URL = "http://m.company-select.example";

    //微信分享
    public static String SHARE_URL = "pages/apps/share/share";
    /**
     * 微信分享 AppId
     */
    public static String WeChat_AppKey = "YOUR_WECHAT_APP_ID";

    /**
     * 微信小程序 原始ID（非编码形式）
     */
    public static String Wx_Mini_program_Id = "YOUR_MINI_PROGRAM_ID";
    /**
     * 微信小程序 页面地址
     */
    public static String Wx_Mini_program_Path = "";


    public static String clientType = "客户类型";
    public static String clientLeave = "客户级别";
    public static String clientCharacter = "客户性质";
    public static String clientTrade = "所属行业";
    public static String clientBedNum = "床位数";
    public static String clientShangJiZiTuo = "自拓";
    public static String clientShangJiHBTG = "伙伴提供";


    public static String ACTION_RECEIVER_TRANSMIT = "action_receiver_transmit";

    //传输类型的描述
    public static String TRANSMIT_TYPE_DOWNLOAD = "transmit_type_download"; //下载
    public static String TRANSMIT_TYPE_UPLOAD = "transmit_type_upload";   //上传

    //传输状态描述
    public static String TRANSMIT_STATE_PAUSE = "transmit_pause"; //暂停
    public static String TRANSMIT_STATE_RUN = "transmit_run";   //进行中
    public static String TRANSMIT_STATE_AWAIT = "transmit_await"; //等待
    public static String TRANSMIT_STATE_ERROR = "transmit_error";   //异常
    public static String TRANSMIT_STATE_SUCCEED = "transmit_succeed"; //成功

    //二维码内容的AES密钥（16字节，AES/ECB/PKCS5Padding，Base64）
    public static String QR_AES_KEY = "qtt-qrcode-key16";

    /**
     * Accepts only a url that starts with http and does not end in /, and then appends one /. A
     * value already ending in / is ignored and BASE_URL stays unchanged. A null url throws
     * NullPointerException at startsWith.
     */
    public static void setMainUrl(String url){
        if(!url.startsWith("http") || url.endsWith("/")){
            return;
        }
        Log.i("AppConstant", "====设置的网络主地址：" + url);
        BASE_URL = url + "/";
    }

}
