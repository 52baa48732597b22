/*
 * Pairs a goodId with its number, both kept as text, and a selected flag that starts false and
 * changes only through setSelected.
 */
package com.lanravan.buildeapp.bean;

public class UpShopCarInfo {
    private String number;
    private String goodId;
    private boolean selected;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
