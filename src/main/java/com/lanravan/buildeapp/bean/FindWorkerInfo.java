/*
 * Flat holder for one listing's detail: fifteen fields, all Strings except the images list, each
 * stored and returned unchanged by its setter and getter. Compared with FindWorkInfo.DataListBean
 * it has no dataId or distance, but it adds mianji, people, projectDate, toUuid and workType.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class FindWorkerInfo {
    private String address;
    private String descs;
    private String faces;
    private String formatTime;
    private List<String> images;
    private String isEnd;
    private String isTop;
    private String mianji;
    /**
     * Kept as text. A caller that needs a count must parse it, and a non-numeric value would fail
     * there, not here.
     */
    private String people;
    private String price;
    /**
     * Stored as given; this class does no date parsing or format check.
     */
    private String projectDate;
    private String title;
    /**
     * Passed through unchanged; this class never creates or checks it.
     */
    private String toUuid;
    private String userName;
    private String workType;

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

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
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

    public String getProjectDate() {
        return projectDate;
    }

    public void setProjectDate(String projectDate) {
        this.projectDate = projectDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToUuid() {
        return toUuid;
    }

    public void setToUuid(String toUuid) {
        this.toUuid = toUuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
