/*
 * Named accessors for the values kept in the "user" preference file, each pairing a setter that
 * commits at once with a getter that supplies a default. init must be called before any of them so
 * that SharedPreferencesUtil has a file to use. Strings default to "" and booleans to false,
 * except RemindVoice, RemindShake and UseAppSwitch, which default to true. MainUrl and H5BaseUrl
 * fall back to AppConstant.BASE_URL, and KeFuImIdTimestamp falls back to 0.
 */
package com.evdatix.qtt.utils.sharedpreferences;

import android.content.Context;

import com.evdatix.qtt.mvp.model.network.AppConstant;

/**
 * All members are static, so the class acts as a set of named keys over the shared file.
 */
public class UserShared {

    /**
     * If SharedPreferencesUtil was already initialised under another name, this call does not
     * switch it to "user".
     */
    public static void init(Context context) {
        SharedPreferencesUtil.init(context,"user");
    }


    /** 登录用户token */
    public static void setUserToken(String value) {
        // The key strings are the names stored on the device. Renaming one makes existing saved
        // values unreadable under the new name.
        SharedPreferencesUtil.commitString("UserToken", value);
    }
    public static String getUserToken() {
        // Returns "" when no token has been stored, for example before the first login.
        return SharedPreferencesUtil.getString("UserToken", "");
    }

    /** 登录用户id */
    public static void setUserId(String value) {
        SharedPreferencesUtil.commitString("UserId", value);
    }
    public static String getUserId() {
        return SharedPreferencesUtil.getString("UserId", "");
    }

    /** 登录用户名称 */
    public static void setUserName(String value) {
        SharedPreferencesUtil.commitString("UserName", value);
    }
    public static String getUserName() {
        return SharedPreferencesUtil.getString("UserName", "");
    }

    /** 登录用户签名 */
    public static void setUserSign(String value) {
        SharedPreferencesUtil.commitString("UserSign", value);
    }
    public static String getUserSign() {
        return SharedPreferencesUtil.getString("UserSign", "");
    }

    /** 客服聊天id */
    public static void setKeFuImId(String value) {
        SharedPreferencesUtil.commitString("KeFuImId", value);
    }
    public static String getKeFuImId() {
        return SharedPreferencesUtil.getString("KeFuImId", "");
    }

    /** 客服名称 */
    public static void setKeFuName(String value) {
        SharedPreferencesUtil.commitString("KeFuName", value);
    }
    public static String getKeFuName() {
        return SharedPreferencesUtil.getString("KeFuName", "");
    }

    /** 客服id获取时间戳 */
    public static void setKeFuImIdTimestamp(long value) {
        // Stored as a long, and read back as 0 if it was never set.
        SharedPreferencesUtil.commitLong("KeFuImIdTimestamp", value);
    }
    public static long getKeFuImIdTimestamp() {
        return SharedPreferencesUtil.getLong("KeFuImIdTimestamp", 0);
    }

    /** 登录用户聊天账号 */
    public static void setUserImId(String value) {
        SharedPreferencesUtil.commitString("UserImId", value);
    }
    public static String getUserImId() {
        return SharedPreferencesUtil.getString("UserImId", "");
    }

    /** 登录用户聊天签名 */
    public static void setUserIMsig(String value) {
        SharedPreferencesUtil.commitString("UserIMsig", value);
    }
    public static String getUserIMsig() {
        return SharedPreferencesUtil.getString("UserIMsig", "");
    }

    /** 用户登录账号 */
    public static void setLoginAccount(String value) {
        // Kept under a separate key from UserId and UserName, so each is set on its own.
        SharedPreferencesUtil.commitString("LoginAccount", value);
    }
    public static String getLoginAccount() {
        return SharedPreferencesUtil.getString("LoginAccount", "");
    }

    /** 用户登录密码 */
    public static void setLoginPassword(String value) {
        SharedPreferencesUtil.commitString("LoginPassword", value);
    }
    public static String getLoginPassword() {
        return SharedPreferencesUtil.getString("LoginPassword", "");
    }

    /** 用户同意协议 */
    public static void setAgreeXieYi(boolean value) {
        // The key "AgreeXieYi" is separate from "agree", used by setIsAgree, and the two values
        // are stored independently.
        SharedPreferencesUtil.commitBoolean("AgreeXieYi", value);
    }
    public static boolean getAgreeXieYi() {
        return SharedPreferencesUtil.getBoolean("AgreeXieYi", false);
    }

    /** 用户头像 */
    public static void setHeadPic(String value) {
        SharedPreferencesUtil.commitString("HeadPic", value);
    }
    public static String getHeadPic() {
        return SharedPreferencesUtil.getString("HeadPic", "");
    }

    /** 是否开启消息提示声音 */
    public static void setRemindVoice(boolean value) {
        SharedPreferencesUtil.commitBoolean("RemindVoice", value);
    }
    public static boolean getRemindVoice() {
        // Defaults to true, so the sound is on until it is explicitly turned off.
        return SharedPreferencesUtil.getBoolean("RemindVoice", true);
    }

    /** 是否开启消息提示震动 */
    public static void setRemindShake(boolean value) {
        SharedPreferencesUtil.commitBoolean("RemindShake", value);
    }
    public static boolean getRemindShake() {
        // Also defaults to true, independently of RemindVoice.
        return SharedPreferencesUtil.getBoolean("RemindShake", true);
    }

    /** 应用使用开关 */
    public static void setUseAppSwitch(boolean value) {
        SharedPreferencesUtil.commitBoolean("UseAppSwitch", value);
    }
    public static boolean getUseAppSwitch() {
        // Defaults to true when it was never saved.
        return SharedPreferencesUtil.getBoolean("UseAppSwitch", true);
    }



    /** 入职日期 */
    public static void setUserRuZhiDate(String value) {
        SharedPreferencesUtil.commitString("UserRuZhiDate", value);
    }
    public static String getUserRuZhiDate() {
        return SharedPreferencesUtil.getString("UserRuZhiDate", "");
    }

    /** 所在部门 */
    public static void setUserDepartment(String value) {
        SharedPreferencesUtil.commitString("UserDepartment", value);
    }
    public static String getUserDepartment() {
        return SharedPreferencesUtil.getString("UserDepartment", "");
    }

    /** 图片基础地址 */
    public static void setPicBaseUrl(String value) {
        // Stored as given, and returns "" until set, so callers joining it with a path get only
        // the path.
        SharedPreferencesUtil.commitString("PicBaseUrl", value);
    }
    public static String getPicBaseUrl() {
        return SharedPreferencesUtil.getString("PicBaseUrl", "");
    }

    /** 企业地址 */
    public static void setMainUrlCompany(String value) {
        SharedPreferencesUtil.commitString("MainUrlCompany", value);
    }
    public static String getMainUrlCompany() {
        return SharedPreferencesUtil.getString("MainUrlCompany", "");
    }

    /** 登录地址 */
    public static void setMainUrl(String value) {
        SharedPreferencesUtil.commitString("MainUrl", value);
    }
    public static String getMainUrl() {
        // Until a value is saved, this returns AppConstant.BASE_URL instead of "".
        return SharedPreferencesUtil.getString("MainUrl", AppConstant.BASE_URL);
    }

    /** H5地址 */
    public static void setH5BaseUrl(String value) {
        SharedPreferencesUtil.commitString("H5BaseUrl", value);
    }
    public static String getH5BaseUrl() {
        // Shares the same fallback as getMainUrl but is saved under its own key, so changing one
        // does not change the other.
        return SharedPreferencesUtil.getString("H5BaseUrl", AppConstant.BASE_URL);
    }

    /** accessKeyId */
    public static void setAccessKeyId(String value) {
        SharedPreferencesUtil.commitString("accessKeyId", value);
    }
    public static String getAccessKeyId() {
        return SharedPreferencesUtil.getString("accessKeyId", "");
    }


    /** 密码是否更新 */
    public static void setIsUpdatePassword(boolean value) {
        // Defaults to false when it was never written.
        SharedPreferencesUtil.commitBoolean("isUpdatePassword", value);
    }
    public static boolean getIsUpdatePassword() {
        return SharedPreferencesUtil.getBoolean("isUpdatePassword", false);
    }

    /** 是否同意协议 */
    public static void setIsAgree(boolean value) {
        SharedPreferencesUtil.commitBoolean("agree", value);
    }
    public static boolean getIsAgree() {
        return SharedPreferencesUtil.getBoolean("agree", false);
    }

    /** 登录token是否失效 */
    public static void setIsTokenFailure(boolean value) {
        // The key "tokenFailure" holds only this flag; the token string itself stays under
        // "UserToken".
        SharedPreferencesUtil.commitBoolean("tokenFailure", value);
    }
    public static boolean getIsTokenFailure() {
        return SharedPreferencesUtil.getBoolean("tokenFailure", false);
    }

    /** 是否开启窗口权限 */
    public static void setOpenWindowAlertPermission(boolean value) {
        SharedPreferencesUtil.commitBoolean("windowAlertPermission", value);
    }
    public static boolean getOpenWindowAlertPermission() {
        return SharedPreferencesUtil.getBoolean("windowAlertPermission", false);
    }

    /** 是否显示朋友圈 */
    public static void setShowCircle(boolean value) {
        SharedPreferencesUtil.commitBoolean("showCircle", value);
    }
    public static boolean getShowCircle() {
        return SharedPreferencesUtil.getBoolean("showCircle", false);
    }

    /** 登录用户id (朋友圈) */
    public static void setUserIdWithCircle(String value) {
        // Stored under "UserIdCircle", apart from "UserId", so the two ids can differ.
        SharedPreferencesUtil.commitString("UserIdCircle", value);
    }
    public static String getUserIdWithCircle() {
        return SharedPreferencesUtil.getString("UserIdCircle", "");
    }

    /** 用户背景图片*/
    public static void setUserBgImage(String value) {
        SharedPreferencesUtil.commitString("backgroundImage", value);
    }
    public static String getUserBgImage() {
        return SharedPreferencesUtil.getString("backgroundImage", "");
    }

    /** 自定义表情*/
    public static void setCustomEmojis(String value) {
        // Saved as a single string; any structure inside it is up to the callers.
        SharedPreferencesUtil.commitString("emoji_custom", value);
    }
    public static String getCustomEmojis() {
        return SharedPreferencesUtil.getString("emoji_custom", "");
    }

    /** 其他表情*/
    public static void setOtherEmojis(String value) {
        // Kept under its own key "emoji_other", apart from the custom emoji string.
        SharedPreferencesUtil.commitString("emoji_other", value);
    }
    public static String getOtherEmojis() {
        return SharedPreferencesUtil.getString("emoji_other", "");
    }

    /** 启动页权限提示1 是否拒绝*/
    public static void setLaunchPermis1Refuse(boolean value){
        // The four launch steps use keys ending in one through four, each defaulting to false.
        SharedPreferencesUtil.commitBoolean("permission_launch_step_one", value);
    }
    /**
     * Returns a boxed Boolean that comes from a primitive read, so it is never null.
     */
    public static Boolean getLaunchPermis1Refuse(){
        return SharedPreferencesUtil.getBoolean("permission_launch_step_one",false);
    }

    /** 启动页权限提示2 是否拒绝*/
    public static void setLaunchPermis2Refuse(boolean value){
        SharedPreferencesUtil.commitBoolean("permission_launch_step_two", value);
    }
    public static Boolean getLaunchPermis2Refuse(){
        return SharedPreferencesUtil.getBoolean("permission_launch_step_two",false);
    }

    /** 启动页权限提示3 是否拒绝*/
    public static void setLaunchPermis3Refuse(boolean value){
        SharedPreferencesUtil.commitBoolean("permission_launch_step_three", value);
    }
    public static Boolean getLaunchPermis3Refuse(){
        return SharedPreferencesUtil.getBoolean("permission_launch_step_three",false);
    }

    /** 启动页权限提示4 是否拒绝*/
    public static void setLaunchPermis4Refuse(boolean value){
        SharedPreferencesUtil.commitBoolean("permission_launch_step_four", value);
    }
    public static Boolean getLaunchPermis4Refuse(){
        // Like the other three steps, it reads false until the refusal is saved.
        return SharedPreferencesUtil.getBoolean("permission_launch_step_four",false);
    }

}
