/*
 * Plain mutable holder for one banner: an image address, a target address and a title, each a
 * String that stays null until its setter runs.
 */
package com.evdatix.qtt.mvp.model.entity;

public class BannerModel {
    private String picUrl;
    private String toUrl;
    private String urlTitle;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }
}
