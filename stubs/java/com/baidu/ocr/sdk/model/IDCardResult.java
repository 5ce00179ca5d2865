// Stand-in for the Baidu OCR SDK: an identity card reading. Fields with nothing recognised hold
// empty words.
package com.baidu.ocr.sdk.model;

public class IDCardResult extends OcrResponseResult {
    private static final Word EMPTY = new Word("");

    /**
     * This stub never sets these fields, so each getter returns an empty word, unlike the SDK's
     * parsed results.
     */
    private String imageStatus = "unknown";
    private Word name = EMPTY, idNumber = EMPTY, birthday = EMPTY, address = EMPTY,
            issueAuthority = EMPTY, signDate = EMPTY, expiryDate = EMPTY;

    public String getImageStatus() {
        return imageStatus;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
