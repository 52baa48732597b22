/*
 * Stores an entry of seven fields, six Strings plus a List of String for images, each behind a
 * plain getter and setter with no validation.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class PeopleInfo {
    private String address;
    private String descs;
    private String faces;
    private String formatTime;
    /**
     * setImages stores the caller's list reference and getImages returns it, so both sides share
     * one list. An unset list is null rather than empty, so callers must check before iterating.
     */
    private List<String> images;
    private String telephone;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setImages(List<String> images) {
        this.images = images;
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
