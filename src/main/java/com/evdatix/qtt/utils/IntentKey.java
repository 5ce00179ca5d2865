package com.evdatix.qtt.utils;

/** Extra names passed between screens. */
public class IntentKey {
    public static final String baseUrl = "baseUrl";
    public static final String card_type = "card_type";
    public static final String chatInfo = "chatInfo";
    public static final String contactsIMId = "contactsIMId";
    public static final String contactsIcon = "contactsIcon";
    public static final String contactsName = "contactsName";
    public static final String currentFolderId = "currentFolderId";
    public static final String dataId = "dataId";
    public static final String dataModel = "dataModel";
    public static final String groupId = "groupId";
    public static final String h5Data = "h5Data";
    public static final String h5url = "h5url";
    public static final String isCanQRCode = "isCanQRCode";
    public static final String isChatGroup = "isChatGroup";
    public static final String isEdit = "isEdit";
    public static final String isEditState = "isEditState";
    public static final String isNoPinJieLink = "isNoPinJieLink";
    public static final String kqtj_StateName = "kqtj_StateName";
    public static final String kqtj_departmentId = "kqtj_departmentId";
    public static final String kqtj_isToday = "kqtj_isToday";
    public static final String kqtj_signState = "kqtj_signState";
    public static final String kqtj_signStateCount = "kqtj_signStateCount";
    public static final String kqtj_time = "kqtj_time";
    public static final String kqtj_timeType = "kqtj_timeType";
    public static final String locationCity = "locationCity";
    public static final String locationLatitude = "locationLatitude";
    public static final String locationLongitude = "locationLongitude";
    public static final String locationName = "locationName";
    public static final String locationProvince = "locationProvince";
    public static final String pageName = "pageName";
    public static final String qr_code_result = "qr_code_result";
    public static final String screenOrientation = "screenOrientation";
    public static final String selectedDate = "selectedDate";
    public static final String sharePath = "sharePath";
    public static final String shareTextContent = "shareTextContent";
    public static final String shareType = "shareType";
    public static final String signKey = "signKey";
    public static final String status = "status";
    public static final String titleName = "titleName";
    public static final String totalNum = "totalNum";
    public static final String transmit_is_finish = "transmit_is_finish";
    public static final String transmit_progress = "transmit_progress";
    public static final String transmit_type = "transmit_type";
}
