/*
 * Realm-persisted record that serves both organization entries and user entries: organization
 * fields come first, user fields sit under their own heading, and request fields carry the
 * applicant's id and message. Every value is a String except the selection flag. Setters come in
 * two styles, some returning this for chaining and some void, so a chain can only use the
 * returning ones.
 */
package com.evdatix.qtt.mvp.model.entity;

import io.realm.RealmObject;

/**
 * Extending RealmObject makes each field a stored column, and managed instances are tied to the
 * Realm and thread that produced them.
 */
public class ContactsModel extends RealmObject {
    /**
     * Plain getters return null until the matching setter runs or Realm loads the value.
     */
    private String id;//组织ID
    /**
     * no is a String, so sorting on it compares text: "10" sorts before "9" unless the values are
     * parsed first.
     */
    private String no;//组织排序值
    private String name;//组织名称
    private String namePinYin;//名称拼音
    private String nameFirstLetter;//名称首字母
    private String photo;//组织头像地址
    private String requestUser;//申请者id
    private String requestMsg;//申请信息
    private String imId;
    private String type;
    private String parentId;
    private String sign;
    private String imOnline;
    /**
     * Counts are kept as Strings, so totalNum and onLineNum must be parsed before comparing or
     * adding them, and a null or non-numeric value will fail parsing.
     */
    private String totalNum;//总人数
    private String onLineNum;//在线人数
    private String parentName;//父级名称
    private String backUpMobile;//电话拨号
    private String friendId;//申请者好友ID(聊天使用)
    private String userId;//用户ID
    private String msgId;
    private String msgState;
    private String userName;

    //用户属性
    private String userOnlineStatus;//个人在线状态
    private String userPhoto;//头像
    private String userSign;//签名 区别 "sign"
    private String userImId;//用户聊天id
    private String userMobile;//手机号

    private String displayFlag;//是否展示在组织里面

    /**
     * Not marked to be ignored, so Realm stores this selection flag with the record; it starts
     * false.
     */
    private boolean isChecked;//是否选中的标志

    /**
     * Realm needs a public no-argument constructor to build instances, so keep this one even if
     * other constructors are added.
     */
    public ContactsModel() {
    }

    public String getDisplayFlag() {
        return displayFlag;
    }

    /**
     * Returns this so calls can be chained, for example new
     * ContactsModel().setDisplayFlag(f).setSign(s); setBackUpMobile and the other void setters
     * cannot sit mid-chain.
     */
    public ContactsModel setDisplayFlag(String displayFlag) {
        this.displayFlag = displayFlag;
        return this;
    }

    public String getBackUpMobile() {
        return backUpMobile;
    }

    /**
     * Void, unlike setDisplayFlag, so it ends any setter chain.
     */
    public void setBackUpMobile(String backUpMobile) {
        this.backUpMobile = backUpMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getNameFirstLetter() {
        return nameFirstLetter;
    }

    public void setNameFirstLetter(String nameFirstLetter) {
        this.nameFirstLetter = nameFirstLetter;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOnLineNum() {
        return onLineNum;
    }

    public void setOnLineNum(String onLineNum) {
        this.onLineNum = onLineNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getUserOnlineStatus() {
        return userOnlineStatus;
    }

    public void setUserOnlineStatus(String userOnlineStatus) {
        this.userOnlineStatus = userOnlineStatus;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserImId() {
        return userImId;
    }

    public void setUserImId(String userImId) {
        this.userImId = userImId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getSign() {
        return sign;
    }

    public ContactsModel setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getImOnline() {
        return imOnline;
    }

    public ContactsModel setImOnline(String imOnline) {
        this.imOnline = imOnline;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    public ContactsModel setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public String getImId() {
        return imId;
    }

    /**
     * Sets imId, which is a separate field from userImId; writing one leaves the other unchanged.
     */
    public ContactsModel setImId(String imId) {
        this.imId = imId;
        return this;
    }

    public String getRequestUser() {
        return requestUser;
    }

    public ContactsModel setRequestUser(String requestUser) {
        this.requestUser = requestUser;
        return this;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public ContactsModel setRequestMsg(String requestMsg) {
        this.requestMsg = requestMsg;
        return this;
    }

    public String getNo() {
        return no;
    }

    public ContactsModel setNo(String no) {
        this.no = no;
        return this;
    }

    public String getMsgState() {
        return msgState;
    }

    public ContactsModel setMsgState(String msgState) {
        this.msgState = msgState;
        return this;
    }

    public String getMsgId() {
        return msgId;
    }

    public ContactsModel setMsgId(String msgId) {
        this.msgId = msgId;
        return this;
    }

    public String getFriendId() {
        return friendId;
    }

    public ContactsModel setFriendId(String friendId) {
        this.friendId = friendId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Chained like setFriendId above; userId and friendId are separate fields, so setting one
     * never fills the other.
     */
    public ContactsModel setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the isChecked field; Realm takes the column name from the field, not from this
     * accessor.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
