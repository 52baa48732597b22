/*
 * Carries one coupon's couponID, couponNum, couponTime, couponTitle and couponRule as strings,
 * plus a used flag, each exposed through a getter and setter that store or return the value
 * unchanged.
 */
package com.lanravan.buildeapp.bean;

/**
 * 优惠券
 */

public class CanYouHuiInfo {
    private String couponID;
    private String couponNum;
    private String couponTime;
    private String couponTitle;
    private String couponRule;

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponRule() {
        return couponRule;
    }

    public void setCouponRule(String couponRule) {
        this.couponRule = couponRule;
    }

    /**
     * The used flag is a primitive boolean, so it reads false until setCouponUseed is called,
     * while every string field reads null when unset.
     */
    public boolean isCouponUseed() {
        return couponUseed;
    }

    public void setCouponUseed(boolean couponUseed) {
        this.couponUseed = couponUseed;
    }

    /**
     * The field is declared after its accessors, which Java allows because fields are in scope
     * across the whole class body.
     */
    private boolean couponUseed;

    public String getCouponID() {
        return couponID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

}
