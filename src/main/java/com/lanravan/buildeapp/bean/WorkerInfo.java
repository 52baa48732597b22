/*
 * Holds one worker entry as flat text fields plus a list of ImagesBean groups. Every value, age
 * and the isSpeed and isTop flags included, is a String, so a caller must compare or parse them
 * itself; nothing here validates or converts. The images list is stored and returned by reference,
 * so edits made through getImages change this bean.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class WorkerInfo {
    private String address;
    private String age;
    private String area;
    private String descs;
    private String faces;
    private String formatTime;
    /**
     * Each element is an ImagesBean group rather than a single image, so one entry can hold
     * several groups, each with its own list of strings and its own content text.
     */
    private List<ImagesBean> images;
    /**
     * isSpeed and isTop are strings, not booleans; a check has to compare the text, and null stays
     * possible when the field was never set.
     */
    private String isSpeed;
    private String isTop;
    private String toUuid;
    private String userName;
    private String workTear;
    private String workType;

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

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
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

    public String getWorkTear() {
        return workTear;
    }

    public void setWorkTear(String workTear) {
        this.workTear = workTear;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    /**
     * One group of images: a list of strings with one content string, both null until set.
     */
    public static class ImagesBean {
        private List<String> images;
        private String content;

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
