/*
 * Represents one order row as seven String fields with plain accessors and no checks, so unset
 * fields read back as null.
 */
package com.lanravan.buildeapp.bean;

/**
 * Unlike OrderData, this class is not Serializable, so it cannot pass through Java serialization
 * as is. It keeps both orderStatus and orderStatusName and never ties them together.
 */
public class OrderExitData {
    private String addTime;
    private String address;
    private String orderId;
    /**
     * This field is named orderInfoSn, while OrderData uses orderSn, so mapping by field name
     * treats them as distinct properties.
     */
    private String orderInfoSn;
    private String orderStatus;
    private String orderStatusName;
    private String title;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderInfoSn() {
        return orderInfoSn;
    }

    public void setOrderInfoSn(String orderInfoSn) {
        this.orderInfoSn = orderInfoSn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
