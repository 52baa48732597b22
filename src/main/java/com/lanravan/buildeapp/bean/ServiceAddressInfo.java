/*
 * Stores city, location and provice as three Strings with plain accessors. provice is the field
 * and property name exactly as spelled, so name-based lookups must use that spelling.
 */
package com.lanravan.buildeapp.bean;

public class ServiceAddressInfo {
    private String city;
    private String location;
    private String provice;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }
}
