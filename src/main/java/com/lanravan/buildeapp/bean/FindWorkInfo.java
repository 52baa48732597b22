/*
 * Holds one listing page's content as three lists: banner entries, listing rows and sort entries.
 * Each list is read and written only through a paired getter and setter. The setters keep the
 * caller's list reference rather than a copy, so this holder and whoever filled it share one list.
 * Nothing is checked or derived here, and every field is null until its setter runs.
 * GoogPeopleInfo reuses BannerInfo for its own banner list, so a change to BannerInfo's fields
 * reaches both holders.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class FindWorkInfo {
    private List<BannerInfo> bannerList;
    private List<DataListBean> dataList;
    private List<WorkSort> sortList;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this holder's
     * contents.
     */
    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<WorkSort> getSortList() {
        return sortList;
    }

    public void setSortList(List<WorkSort> sortList) {
        this.sortList = sortList;
    }

    /**
     * Banner entry holding simg, title and url strings. GoogPeopleInfo declares its banner list
     * with this same type.
     */
    public static class BannerInfo {
        private String simg;
        private String title;
        private String url;

        public String getSimg() {
            return simg;
        }

        public void setSimg(String simg) {
            this.simg = simg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One listing row. Every field is a String except images, so flags such as isEnd and isTop and
     * values such as price and distance get no type checks. The caller must parse or compare them
     * as text.
     */
    public static class DataListBean {
        private String address;
        private String dataId;
        private String descs;
        private String distance;
        private String faces;
        private String formatTime;
        /**
         * Holds whatever list reference setImages received. It may be null or empty, and code
         * iterating it has to handle both.
         */
        private List<String> images;
        private String isEnd;
        private String isTop;
        private String price;
        private String title;
        private String userName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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
         * Stores the given reference without copying, so later edits to the caller's list show up
         * here.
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
}
