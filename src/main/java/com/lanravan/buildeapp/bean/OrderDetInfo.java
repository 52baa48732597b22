/*
 * Carries an order's details as scalar text fields, a consignee and a goods list typed with
 * ShopSureInfo's nested classes, and a list of TenderBean entries, each with a store, a price and
 * a select flag. Nothing is computed or checked. Setters store the given references and getters
 * hand them back, so lists passed in are shared with the caller rather than copied. Unset fields
 * read back as null, and TenderBean.select reads back as false.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class OrderDetInfo {
    private String backMoney;
    private String backReasion;
    /**
     * This reuses ShopSureInfo.Consignee rather than a local type, so any change to that class's
     * fields changes this object's shape too.
     */
    private ShopSureInfo.Consignee consignee;
    private String driverMobile;
    private String fromUid;
    /**
     * The element type is ShopSureInfo.GoodsBean.ListsBean, which is Serializable, unlike the
     * look-alike OrderCheckInfo.GoodsBean.ListsBean; the two are not assignable to each other.
     */
    private List<ShopSureInfo.GoodsBean.ListsBean> goods;
    /**
     * goodsAmount, numbers, shippingFee and shippingTime are plain Strings here, whereas
     * ShopSureInfo.GoodsBean holds shippingFee as a double and shippingTime as a List of String,
     * so moving values between the two needs explicit conversion.
     */
    private String goodsAmount;
    private String isApply;
    private String isCommet;
    private String numbers;
    private String orderId;
    private String orderStatus;
    private String people;
    private String remarks;
    private String shippingFee;
    private String shippingTime;
    private List<TenderBean> tender;

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    public String getBackReasion() {
        return backReasion;
    }

    public void setBackReasion(String backReasion) {
        this.backReasion = backReasion;
    }

    public ShopSureInfo.Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(ShopSureInfo.Consignee consignee) {
        this.consignee = consignee;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    /**
     * Returns the stored list itself, so edits made through the result alter this object's state;
     * returns null if the list was never set.
     */
    public List<ShopSureInfo.GoodsBean.ListsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopSureInfo.GoodsBean.ListsBean> goods) {
        this.goods = goods;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getIsCommet() {
        return isCommet;
    }

    public void setIsCommet(String isCommet) {
        this.isCommet = isCommet;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public List<TenderBean> getTender() {
        return tender;
    }

    public void setTender(List<TenderBean> tender) {
        this.tender = tender;
    }

    /**
     * Holds one store's entry in the tender list. select starts false and changes through
     * setSelect, and nothing here limits how many entries may be true at once.
     */
    public static class TenderBean {
        private String price;
        private boolean select;
        private String storeId;
        private String storeName;
        private String tenderId;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The boolean property is read with a get prefix here, while PingInfo and the other beans
         * in this package use isSelect, so code that looks up the accessor by name must use
         * getSelect for this class.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTenderId() {
            return tenderId;
        }

        public void setTenderId(String tenderId) {
            this.tenderId = tenderId;
        }
    }
}
