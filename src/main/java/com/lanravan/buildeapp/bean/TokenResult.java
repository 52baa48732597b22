/*
 * Holds the values of one result: appAndroidUrl, exchangeUserid, isAndroidOpen, general, Android
 * and iOS version strings, versionShow and versionCont, plus msg and status. The fields have no
 * access modifier, so any class in this package can read or write them directly without the
 * setters. Every value is a String, including status and the version numbers, so callers must
 * compare or parse the text themselves.
 */
package com.lanravan.buildeapp.bean;

public class TokenResult {

    String appAndroidUrl;//安卓http下载地址
    String exchangeUserid;
    String isAndroidOpen;
    String version;

    public String getVersionShow() {
        return versionShow;
    }

    public void setVersionShow(String versionShow) {
        this.versionShow = versionShow;
    }

    String versionShow;

    public String getExchangeUserid() {
        return exchangeUserid;
    }

    public void setExchangeUserid(String exchangeUserid) {
        this.exchangeUserid = exchangeUserid;
    }

    public String getAppAndroidUrl() {
        return appAndroidUrl;
    }

    public void setAppAndroidUrl(String appAndroidUrl) {
        this.appAndroidUrl = appAndroidUrl;
    }

    public String getVersionAndroid() {
        return versionAndroid;
    }

    public void setVersionAndroid(String versionAndroid) {
        this.versionAndroid = versionAndroid;
    }

    /**
     * Version strings compared as text do not follow numeric order: "1.10" sorts before "1.9" with
     * compareTo. A caller checking for a newer version must split the string and compare the parts
     * as numbers.
     */
    String versionAndroid;
    String versionIOS;

    public String getIsAndroidOpen() {
        return isAndroidOpen;
    }

    public void setIsAndroidOpen(String isAndroidOpen) {
        this.isAndroidOpen = isAndroidOpen;
    }

    public String getVersionIOS() {
        return versionIOS;
    }

    public void setVersionIOS(String versionIOS) {
        this.versionIOS = versionIOS;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCont() {
        return versionCont;
    }

    public void setVersionCont(String versionCont) {
        this.versionCont = versionCont;
    }

    String versionCont;
    String msg;
    String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
