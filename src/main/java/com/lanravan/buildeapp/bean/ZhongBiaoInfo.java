/*
 * Holds one answer of three parts: a list of BonusBean entries, one OrderBean and one UserBean,
 * each Serializable so the whole object can be written with Java serialization. All amounts are
 * strings, and the only non-text state is the select flag on each BonusBean, which starts false
 * and changes only through setSelect.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;
import java.util.List;

public class ZhongBiaoInfo implements Serializable {
    /**
     * The list instance given to setBonus must itself be serializable for this object to
     * serialize, since List as a type is not.
     */
    private List<BonusBean> bonus;
    private OrderBean order;
    private UserBean user;

    public List<BonusBean> getBonus() {
        return bonus;
    }

    public void setBonus(List<BonusBean> bonus) {
        this.bonus = bonus;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * One bonus entry; minAmount and couponNum are text, so any comparison against an order price
     * needs both strings parsed first.
     */
    public static class BonusBean implements Serializable {
        private String bonusId;
        private String couponNum;
        private String couponRule;
        private String couponTime;
        private String couponTitle;
        private String minAmount;
        /**
         * A primitive boolean, so unlike the text fields it never reads null and starts false.
         */
        private boolean select;

        public String getBonusId() {
            return bonusId;
        }

        public void setBonusId(String bonusId) {
            this.bonusId = bonusId;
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

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Order identifiers and prices, all as strings; orderId, orderSn and tenderId are three
     * separate values with no link checked here.
     */
    public static class OrderBean implements Serializable {
        private String orderId;
        private String orderSn;
        /**
         * prices is text, so the bean keeps no rounding or format; it returns exactly what was
         * set.
         */
        private String prices;
        private String tenderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public String getTenderId() {
            return tenderId;
        }

        public void setTenderId(String tenderId) {
            this.tenderId = tenderId;
        }
    }

    /**
     * Only a money string, null until set.
     */
    public static class UserBean implements Serializable {
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
