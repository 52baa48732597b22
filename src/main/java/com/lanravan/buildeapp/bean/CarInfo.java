/*
 * Holds one cart line as strings plus a selected flag, with plain accessors and no logic.
 */
package com.lanravan.buildeapp.bean;

public class CarInfo {
    private String cartId;
    private String goodsId;
    private String goodsName;
    /**
     * goodsNumber and goodsPrice are strings; any line total, such as 3 × 12.50 = 37.50, has to be
     * computed outside this class by parsing them.
     */
    private String goodsNumber;
    private String goodsPrice;
    private String goodsThumb;
    /**
     * selected starts false and is independent of the other fields; within this class only
     * setSelected changes it.
     */
    private boolean selected;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
