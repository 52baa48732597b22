/*
 * Holds one record as text fields plus a list of ExtBean name and value pairs, all Serializable so
 * the object can be written out with Java serialization. Every amount, money and yuMoney included,
 * is a String, and no field is parsed or checked.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape and changing
 * the field set can make earlier serialized forms unreadable.
 */
public class ZhangDanInfo implements Serializable {
    private String changeDesc;
    private String changeTime;
    /**
     * ext is typed as List, which is not itself Serializable, so serializing this object also
     * needs the list instance stored here and its ExtBean elements to be serializable.
     */
    private List<ExtBean> ext;
    private String isType;
    private String money;
    private String orderSn;
    private String payTypeName;
    private String raplyStatusName;
    private String yuMoney;

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public List<ExtBean> getExt() {
        return ext;
    }

    public void setExt(List<ExtBean> ext) {
        this.ext = ext;
    }

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getRaplyStatusName() {
        return raplyStatusName;
    }

    public void setRaplyStatusName(String raplyStatusName) {
        this.raplyStatusName = raplyStatusName;
    }

    public String getYuMoney() {
        return yuMoney;
    }

    public void setYuMoney(String yuMoney) {
        this.yuMoney = yuMoney;
    }

    /**
     * One name and value pair; implements Serializable so ext entries serialize along with the
     * record.
     */
    public static class ExtBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
