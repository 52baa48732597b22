/*
 * Holds one shop entry: dataId, shopName, shopPrice, shopPlace, shopDescrible, shopTellphone,
 * isFirst and shopThumb as strings, plus a list of images typed as CleanWorkerInfo.ImagesBean.
 * shopPrice is text, so it must be parsed before any arithmetic, and it reads null when unset. The
 * image list getter returns the stored list itself, and the class neither copies nor checks it.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class TwoShopInfo {
    /**
     * This list uses the image element type nested in CleanWorkerInfo, so both classes share one
     * element shape, and changing ImagesBean affects both.
     */
    private List<CleanWorkerInfo.ImagesBean> shopImages;
    private String dataId;
    private String shopPrice;
    private String shopPlace;
    private String shopDescrible;
    private String shopName;
    private String shopTellphone;
    /**
     * isFirst is a string, not a boolean, so an unset value is null and a caller tests it by
     * comparing text.
     */
    private String isFirst;
    private String shopThumb;

    public String getShopThumb() {
        return shopThumb;
    }

    public void setShopThumb(String shopThumb) {
        this.shopThumb = shopThumb;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getShopTellphone() {
        return shopTellphone;
    }

    public void setShopTellphone(String shopTellphone) {
        this.shopTellphone = shopTellphone;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getShopPlace() {
        return shopPlace;
    }

    public void setShopPlace(String shopPlace) {
        this.shopPlace = shopPlace;
    }

    public String getShopDescrible() {
        return shopDescrible;
    }

    public void setShopDescrible(String shopDescrible) {
        this.shopDescrible = shopDescrible;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<CleanWorkerInfo.ImagesBean> getShopImages() {
        return shopImages;
    }

    public void setShopImages(List<CleanWorkerInfo.ImagesBean> shopImages) {
        this.shopImages = shopImages;
    }
}
