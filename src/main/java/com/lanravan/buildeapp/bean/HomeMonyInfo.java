/*
 * Carries one money value as a String, stored and returned unchanged.
 */
package com.lanravan.buildeapp.bean;

public class HomeMonyInfo {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
