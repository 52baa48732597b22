/*
 * Plain data holder for one coupon: an id, title, count, rule text and time, each kept as an
 * unparsed String and set or read only through the accessors, with no checks on any value.
 */
package com.lanravan.buildeapp.bean;

public class YouHuiInfo {
    /**
     * All five fields are Strings, so any count or time arrives as text and must be parsed by the
     * caller; each stays null until its setter runs.
     */
    private String couponID;
    private String couponTitle;
    private String couponNum;
    private String couponRule;
    private String couponTime;

    public String getCouponID() {
        return couponID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCouponRule() {
        return couponRule;
    }

    public void setCouponRule(String couponRule) {
        this.couponRule = couponRule;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }
}
