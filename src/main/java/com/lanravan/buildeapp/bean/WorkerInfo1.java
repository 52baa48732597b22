/*
 * Holds a worker entry as flat strings and one plain list of image strings, with no grouping of
 * images and no parsing or checks on any value.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class WorkerInfo1 {
    /**
     * age is a String, so values are kept exactly as set and may be null or not numeric.
     */
    private String age;
    private String area;
    private String descs;
    private String faces;
    /**
     * The list passed to setImages is kept as is, so the caller and the bean share it.
     */
    private List<String> images;
    /**
     * isSpeed is text, not a boolean; read it by comparing strings.
     */
    private String isSpeed;
    private String sex;
    private String title;
    private String toUuid;
    private String userName;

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

    public String getFaces() {
        return faces;
    }

    public void setFaces(String faces) {
        this.faces = faces;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getIsSpeed() {
        return isSpeed;
    }

    public void setIsSpeed(String isSpeed) {
        this.isSpeed = isSpeed;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
}
