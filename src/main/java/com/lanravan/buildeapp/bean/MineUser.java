/*
 * Gathers values for one user: profile strings such as name, phone and headUrl, amounts such as
 * money and bonds, two systemInfo strings, recommendation values, release count, VIP type and
 * several flag and description fields. Every field is a String, including those that hold amounts
 * and counts, so callers must parse money, recomMoney, minRaply or releaseDataNum before doing
 * arithmetic. Any value that was never set reads null. The accessors only store and return
 * references, and no method relates one field to another.
 */
package com.lanravan.buildeapp.bean;

public class MineUser {
    /**
     * bonds is a single string here, unlike the List of BondsBean held by MyMoneyInfo, so a value
     * cannot be moved from one class to the other without conversion.
     */
    private String bonds;
    private String headUrl;
    private String systemInfoSystem;
    private String systemInfoOrder;
    private String recomMoney;
    private String recomAdsImg;
    private String minRaply;
    private String name;
    private String phone;
    private String type;
    /**
     * Flags such as isWithdrawal and isNoreturn are strings, not booleans, so a check compares
     * text. Their description fields are stored separately, and nothing keeps a flag and its
     * description consistent.
     */
    private String isWithdrawal;
    private String isWithdrawalDesc;
    private String noreturnDescs;
    private String isNoreturn;
    private String vipType;
    private String releaseDataNum;
    private String money;

    public String getIsNoreturn() {
        return isNoreturn;
    }

    public void setIsNoreturn(String isNoreturn) {
        this.isNoreturn = isNoreturn;
    }

    public String getNoreturnDescs() {
        return noreturnDescs;
    }

    public void setNoreturnDescs(String noreturnDescs) {
        this.noreturnDescs = noreturnDescs;
    }

    public String getIsWithdrawalDesc() {
        return isWithdrawalDesc;
    }

    public void setIsWithdrawalDesc(String isWithdrawalDesc) {
        this.isWithdrawalDesc = isWithdrawalDesc;
    }

    public String getIsWithdrawal() {
        return isWithdrawal;
    }

    public void setIsWithdrawal(String isWithdrawal) {
        this.isWithdrawal = isWithdrawal;
    }

    public String getReleaseDataNum() {
        return releaseDataNum;
    }

    public void setReleaseDataNum(String releaseDataNum) {
        this.releaseDataNum = releaseDataNum;
    }

    public String getSystemInfoSystem() {
        return systemInfoSystem;
    }

    public void setSystemInfoSystem(String systemInfoSystem) {
        this.systemInfoSystem = systemInfoSystem;
    }

    public String getSystemInfoOrder() {
        return systemInfoOrder;
    }

    public void setSystemInfoOrder(String systemInfoOrder) {
        this.systemInfoOrder = systemInfoOrder;
    }

    public String getRecomMoney() {
        return recomMoney;
    }

    public void setRecomMoney(String recomMoney) {
        this.recomMoney = recomMoney;
    }

    public String getRecomAdsImg() {
        return recomAdsImg;
    }

    public void setRecomAdsImg(String recomAdsImg) {
        this.recomAdsImg = recomAdsImg;
    }

    public String getMinRaply() {
        return minRaply;
    }

    public void setMinRaply(String minRaply) {
        this.minRaply = minRaply;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getBonds() {
        return bonds;
    }

    public void setBonds(String bonds) {
        this.bonds = bonds;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
