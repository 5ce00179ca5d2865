// Stand-in for the Baidu Location SDK: location options, kept but not acted on.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    /**
     * Ignored here, since every fix carries an address anyway; the Baidu SDK adds one only when
     * this is set true.
     */
    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setOpenGnss(boolean open) {
    }

    public void setEnableSimulateGnss(boolean enable) {
    }
}
