/*
 * Holds one store's details: storeId, storeName, storeDes, storeAddress, mobile, three rank
 * strings, isLiked and likedNums, isTop, ext, extMoney and toUuid, along with lists of goods,
 * licenses and store image strings. All scalar fields are strings, so ranks, likedNums and
 * extMoney must be parsed before any arithmetic, and each reads null until set. The goods list
 * uses the GoodsBean type nested in StoreMainList, so a change to that type changes what this
 * class holds. Each list getter returns the stored list itself, and nothing here copies or checks
 * it.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class StoreInfo {
    /**
     * Ranks stored as text compare wrongly with compareTo: "10" sorts before "4.5". Parsing them
     * with Double.parseDouble gives the numeric order 4.5 < 10.
     */
    private String productRank;
    private String storeId;
    /**
     * isLiked and likedNums are independent, so setting one does not update the other, and a
     * caller that toggles a like must change both itself.
     */
    private String isLiked;
    private String storeDes;
    private String mobile;
    private String mainGoods;
    private String storeTypeName;
    private String shippingRank;
    private String ext;
    private String likedNums;
    private String serviceRank;
    private String toUuid;
    private String storeAddress;
    private String isTop;
    private String storeName;
    private String extMoney;
    /**
     * The nested path StoreMainList.StoreBean.GoodsBean must stay reachable from this package for
     * the class to compile.
     */
    private List<StoreMainList.StoreBean.GoodsBean> goodsList;
    /**
     * licenses and storeImages are plain string lists. Null means never set, and an empty list is
     * stored as given.
     */
    private List<String> licenses;
    private List<String> storeImages;

    public String getProductRank() {
        return productRank;
    }

    public void setProductRank(String productRank) {
        this.productRank = productRank;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getStoreDes() {
        return storeDes;
    }

    public void setStoreDes(String storeDes) {
        this.storeDes = storeDes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMainGoods() {
        return mainGoods;
    }

    public void setMainGoods(String mainGoods) {
        this.mainGoods = mainGoods;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    public String getShippingRank() {
        return shippingRank;
    }

    public void setShippingRank(String shippingRank) {
        this.shippingRank = shippingRank;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getLikedNums() {
        return likedNums;
    }

    public void setLikedNums(String likedNums) {
        this.likedNums = likedNums;
    }

    public String getServiceRank() {
        return serviceRank;
    }

    public void setServiceRank(String serviceRank) {
        this.serviceRank = serviceRank;
    }

    public String getToUuid() {
        return toUuid;
    }

    public void setToUuid(String toUuid) {
        this.toUuid = toUuid;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getExtMoney() {
        return extMoney;
    }

    public void setExtMoney(String extMoney) {
        this.extMoney = extMoney;
    }

    public List<StoreMainList.StoreBean.GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<StoreMainList.StoreBean.GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<String> licenses) {
        this.licenses = licenses;
    }

    public List<String> getStoreImages() {
        return storeImages;
    }

    public void setStoreImages(List<String> storeImages) {
        this.storeImages = storeImages;
    }
}
