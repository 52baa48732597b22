/*
 * Flat record of one published item with eighteen fields: seventeen Strings and an images list. It
 * combines fields also found on listing rows, such as address, dataId, descs, faces, formatTime,
 * isTop, price, title and userName, with adsId, age, area, sex, thumb, isOnSale, isSpeed and
 * isValue. Nothing here enforces which fields are filled, so any of them may be null.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class MyPublishInfo {
    private String address;
    private String adsId;
    /**
     * Text, not a number, so age comparisons need parsing by the caller.
     */
    private String age;
    private String area;
    private String dataId;
    private String descs;
    private String faces;
    private String formatTime;
    private List<String> images;
    /**
     * isOnSale, isSpeed, isTop and isValue are all Strings, so callers test them by comparing
     * text.
     */
    private String isOnSale;
    private String isSpeed;
    private String isTop;
    private String isValue;
    private String price;
    private String sex;
    private String thumb;
    private String title;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getFaces() {
        return faces;
    }

    public void setFaces(String faces) {
        this.faces = faces;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public String getIsSpeed() {
        return isSpeed;
    }

    public void setIsSpeed(String isSpeed) {
        this.isSpeed = isSpeed;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsValue() {
        return isValue;
    }

    public void setIsValue(String isValue) {
        this.isValue = isValue;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
