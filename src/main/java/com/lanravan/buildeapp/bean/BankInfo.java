/*
 * Holds one bank entry as strings plus a select flag, with plain accessors; Serializable so it can
 * be put into an Intent or Bundle.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {
    /**
     * The strings without an initial value start null.
     */
    private String adsId;
    private String bankID;
    private String bankName;
    /**
     * bankNum and bankSortName start as empty strings, so their getters return empty text rather
     * than null unless a setter stores null.
     */
    private String bankNum = "";
    private String bankSortName = "";
    private String bankUrl;
    /**
     * select defaults to false until setSelect changes it.
     */
    private boolean select;

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankSortName() {
        return bankSortName;
    }

    public void setBankSortName(String bankSortName) {
        this.bankSortName = bankSortName;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
