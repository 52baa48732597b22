/*
 * Carries a single int orderId, which reads 0 when never set, unlike the String order ids used by
 * the other beans.
 */
package com.lanravan.buildeapp.bean;

public class PublishSuccessInfo {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
