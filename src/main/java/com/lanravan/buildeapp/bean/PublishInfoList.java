/*
 * Models one list entry as five String fields (adsId, isValue, title, descs and simg), with plain
 * accessors and no checks.
 */
package com.lanravan.buildeapp.bean;

public class PublishInfoList {
    private String adsId;
    /**
     * isValue is text rather than a boolean, so any test against it is a string comparison made by
     * the caller.
     */
    private String isValue;
    private String title;
    private String descs;
    private String simg;

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getIsValue() {
        return isValue;
    }

    public void setIsValue(String isValue) {
        this.isValue = isValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getSimg() {
        return simg;
    }

    public void setSimg(String simg) {
        this.simg = simg;
    }
}
