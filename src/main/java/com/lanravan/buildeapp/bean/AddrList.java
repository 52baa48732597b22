/*
 * Holds one address record as plain strings, with a getter and setter per field and no logic.
 * Being Serializable, it can be put whole into Intent extras or a Bundle.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;

public class AddrList implements Serializable {
    /**
     * Every field starts null until set, so display code must cope with missing parts.
     */
    private String address;
    private String addressID;
    private String area;
    private String city;
    private String district;
    /**
     * isDefault is a string, not a boolean, so callers compare its text.
     */
    private String isDefault;
    /**
     * Latitude and longitude are kept as strings; code that needs numbers must parse them and
     * handle null or malformed text.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String phone;
    private String province;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
