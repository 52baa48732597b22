/*
 * Describes a work listing through location fields (province, city, district, area, address,
 * latitude, longitude), listing fields such as age, price, telephone, title, thumb, work_type and
 * work_year, and a list of ImagesBean groups. Every scalar is a String, so coordinates, price and
 * age stay text and nothing here parses them or checks their format or range. Lists are stored by
 * reference, and unset values read back as null.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class PublishFindWorkInfo {
    private String address;
    private String age;
    private String area;
    private String city;
    private String descs;
    private String district;
    private List<ImagesBean> images;
    /**
     * latitude and longitude are separate Strings with no pairing check, so one may be set while
     * the other stays null.
     */
    private String latitude;
    private String longitude;
    private String price;
    private String province;
    private String telephone;
    private String thumb;
    private String title;
    /**
     * JavaBeans property names come from accessor names, so getWork_type exposes a property called
     * work_type. Renaming either the field or the accessor changes what name-based lookups see.
     */
    private String work_type;
    private String work_year;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    /**
     * Each ImagesBean is one image group, a content string with its own list of image strings, so
     * the listing's images form a list of lists. Either level may be null.
     */
    public static class ImagesBean {
        private String content;
        private List<String> images;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
