/*
 * Collects one new post's fields: address, latitude, longitude, age, sex, area, descs, images,
 * telephone and title, all Strings except images. The fields start null and are set one at a time,
 * and nothing checks that required ones are present.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class NewPublishFindWorkInfo {
    private String address;
    private String age;
    private String area;
    private String descs;
    private List<String> images;
    /**
     * Latitude and longitude are stored as text. Any distance or map use has to parse them, and a
     * malformed value fails there, not here.
     */
    private String latitude;
    private String longitude;
    private String sex;
    /**
     * Kept as entered, with no format check.
     */
    private String telephone;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up here.
     */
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
}
