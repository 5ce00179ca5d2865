/*
 * Mutable holder for sign settings: regular and special morning and afternoon times, work-day and
 * no-work-day fields, rest start and end times, late and early limits, and a location given by
 * longitude, latitude, address and range. Every field is a String that starts null. Accessors only
 * read and write, so callers parse and check values themselves.
 */
package com.evdatix.qtt.mvp.model.entity;

public class SignSettingModel {
    /**
     * morning and afternoon sit beside specialMorning and specialAfternoon, and nothing here picks
     * between them.
     */
    private String morning;
    private String address;
    private String specialWorkDay;
    private String noWorkDay;
    private String specialMorning;
    /**
     * longitude and latitude are separate Strings; parse both before using them as a point, since
     * either may be null while the other is set.
     */
    private String longitude;
    private String earlierLimitTime;
    /**
     * allowLateTimes is a String count: Integer.parseInt("3") gives 3, while null or "" throws.
     */
    private String allowLateTimes;
    /**
     * addressRange is kept as text, with no unit or bounds checked here.
     */
    private String addressRange;
    private String lateLimitTime;
    private String latitude;
    private String specialAfternoon;
    /**
     * otherAddress is independent of address, longitude and latitude; setting it leaves them as
     * they were.
     */
    private String otherAddress;
    private String afternoon;
    /**
     * restStartTime and restEndTime are not checked against each other, so a start after the end
     * is stored as given.
     */
    private String restStartTime;
    private String restEndTime;

    public String getSpecialMorning() {
        return specialMorning;
    }

    public void setSpecialMorning(String specialMorning) {
        this.specialMorning = specialMorning;
    }

    public String getAllowLateTimes() {
        return allowLateTimes;
    }

    public void setAllowLateTimes(String allowLateTimes) {
        this.allowLateTimes = allowLateTimes;
    }

    public String getRestStartTime() {
        return restStartTime;
    }

    public void setRestStartTime(String restStartTime) {
        this.restStartTime = restStartTime;
    }

    public String getAfternoon() {
        return afternoon;
    }

    public void setAfternoon(String afternoon) {
        this.afternoon = afternoon;
    }

    public String getRestEndTime() {
        return restEndTime;
    }

    public void setRestEndTime(String restEndTime) {
        this.restEndTime = restEndTime;
    }

    public String getMorning() {
        return morning;
    }

    public void setMorning(String morning) {
        this.morning = morning;
    }

    public String getSpecialWorkDay() {
        return specialWorkDay;
    }

    public void setSpecialWorkDay(String specialWorkDay) {
        this.specialWorkDay = specialWorkDay;
    }

    public String getNoWorkDay() {
        return noWorkDay;
    }

    public void setNoWorkDay(String noWorkDay) {
        this.noWorkDay = noWorkDay;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSpecialAfternoon() {
        return specialAfternoon;
    }

    public void setSpecialAfternoon(String specialAfternoon) {
        this.specialAfternoon = specialAfternoon;
    }

    public String getAddressRange() {
        return addressRange;
    }

    public void setAddressRange(String addressRange) {
        this.addressRange = addressRange;
    }

    public String getOtherAddress() {
        return otherAddress;
    }

    public void setOtherAddress(String otherAddress) {
        this.otherAddress = otherAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLateLimitTime() {
        return lateLimitTime;
    }

    public void setLateLimitTime(String lateLimitTime) {
        this.lateLimitTime = lateLimitTime;
    }

    public String getEarlierLimitTime() {
        return earlierLimitTime;
    }

    public void setEarlierLimitTime(String earlierLimitTime) {
        this.earlierLimitTime = earlierLimitTime;
    }
}
