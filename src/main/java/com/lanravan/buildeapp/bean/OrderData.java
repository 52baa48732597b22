/*
 * Keeps one order summary as ten String properties, each behind a plain getter and setter with no
 * validation, so any field left unset reads back as null. Because the class implements
 * Serializable and every field is a String, the whole object can go through Java object
 * serialization.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class OrderData implements Serializable {
    private String address;
    private String classId;
    private String formatTime;
    /**
     * This field is kept apart from orderStatusName, and the class never relates the two, so
     * setting one leaves the other untouched.
     */
    private String orderApplyOrderStatusName;
    private String orderId;
    private String orderIsOn;
    private String orderSn;
    private String orderStatusName;
    private String people;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getOrderApplyOrderStatusName() {
        return orderApplyOrderStatusName;
    }

    public void setOrderApplyOrderStatusName(String orderApplyOrderStatusName) {
        this.orderApplyOrderStatusName = orderApplyOrderStatusName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderIsOn() {
        return orderIsOn;
    }

    public void setOrderIsOn(String orderIsOn) {
        this.orderIsOn = orderIsOn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
