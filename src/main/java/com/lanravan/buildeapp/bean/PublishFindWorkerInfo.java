/*
 * Defines thirteen fields: twelve Strings covering location, mianji, people, price, project_date,
 * telephone, title, work_type and descs, plus one List of String for images. Accessors only store
 * and return values, with no parsing or range checks, so text that looks numeric stays text.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class PublishFindWorkerInfo {
    private String address;
    private String area;
    private String descs;
    /**
     * Unlike PublishFindWorkInfo, whose images are grouped ImagesBean entries, this class keeps a
     * flat List of String, so the two image shapes are not interchangeable.
     */
    private List<String> images;
    private String latitude;
    private String longitude;
    private String mianji;
    /**
     * people is a String rather than a numeric type, so an empty or non-digit value is accepted as
     * is.
     */
    private String people;
    private String price;
    /**
     * project_date is free text; no date type or format is enforced here, so parsing and
     * validation rest with the caller.
     */
    private String project_date;
    private String telephone;
    private String title;
    private String work_type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProject_date() {
        return project_date;
    }

    public void setProject_date(String project_date) {
        this.project_date = project_date;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }
}
