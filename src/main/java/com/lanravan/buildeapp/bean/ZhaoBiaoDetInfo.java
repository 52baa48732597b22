/*
 * Holds one detail answer: a consignee and a goods list typed by nested classes of ShopSureInfo,
 * plus flat text fields. Every flag, such as isEnd, isShop and isNoreturn, and every amount, such
 * as goodsAmount and shippingFee, is a String, so readers compare or parse the text themselves.
 * Nothing is checked or copied; each field is null until set.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class ZhaoBiaoDetInfo {
    private String adsDesc;
    /**
     * consignee reuses ShopSureInfo.Consignee, so its shape follows that class and changes there
     * reach this bean too.
     */
    private ShopSureInfo.Consignee consignee;
    /**
     * goods holds ShopSureInfo.GoodsBean.ListsBean elements directly; the list object passed to
     * setGoods is the one getGoods returns.
     */
    private List<ShopSureInfo.GoodsBean.ListsBean> goods;
    /**
     * goodsAmount and shippingFee are separate strings; nothing here adds them or checks that they
     * match goods.
     */
    private String goodsAmount;
    private String isBonds;
    private String isEnd;
    private String isMySelfOrder;
    private String isNoreturn;
    private String isShop;
    /**
     * numbers is text like the rest; a count must be parsed by the reader.
     */
    private String numbers;
    private String remarks;
    private String shippingFee;
    private String shippingTime;

    public String getAdsDesc() {
        return adsDesc;
    }

    public void setAdsDesc(String adsDesc) {
        this.adsDesc = adsDesc;
    }

    public ShopSureInfo.Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(ShopSureInfo.Consignee consignee) {
        this.consignee = consignee;
    }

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

    public String getIsBonds() {
        return isBonds;
    }

    public void setIsBonds(String isBonds) {
        this.isBonds = isBonds;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getIsMySelfOrder() {
        return isMySelfOrder;
    }

    public void setIsMySelfOrder(String isMySelfOrder) {
        this.isMySelfOrder = isMySelfOrder;
    }

    public String getIsNoreturn() {
        return isNoreturn;
    }

    public void setIsNoreturn(String isNoreturn) {
        this.isNoreturn = isNoreturn;
    }

    public String getIsShop() {
        return isShop;
    }

    public void setIsShop(String isShop) {
        this.isShop = isShop;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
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
}
