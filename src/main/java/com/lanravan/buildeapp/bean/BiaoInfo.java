/*
 * Groups an order part and a tender part, each a nested static bean of string fields with plain
 * accessors. Both parts start null, so a reader must check getOrder and getTender before reading
 * their fields. No code here links the two parts; each is read and written on its own.
 */
package com.lanravan.buildeapp.bean;

public class BiaoInfo {
    private OrderBean order;
    private TenderBean tender;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public TenderBean getTender() {
        return tender;
    }

    public void setTender(TenderBean tender) {
        this.tender = tender;
    }

    /**
     * The order part holds time, address, consignee, mobile and order number strings, each null
     * until set.
     */
    public static class OrderBean {
        private String addTime;
        private String address;
        private String consignee;
        private String mobile;
        private String orderSn;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }

    /**
     * The tender part keeps its own address and mobile, separate from the order part's fields of
     * the same names.
     */
    public static class TenderBean {
        private String address;
        private String mobile;
        /**
         * price and updateTime are strings, so any arithmetic or date handling must parse them
         * first.
         */
        private String price;
        private String storeName;
        private String updateTime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
