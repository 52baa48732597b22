/*
 * Holds a banner list and a list of listing rows. The banner entries use FindWorkInfo.BannerInfo
 * rather than a type of their own, so both holders share one banner shape. Its DataListBean is a
 * smaller variant of FindWorkInfo.DataListBean, lacking distance, isEnd and price. Setters store
 * the given references as they are.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class GoogPeopleInfo {
    /**
     * The element type is owned by FindWorkInfo, so any change to FindWorkInfo.BannerInfo changes
     * this list's entries too.
     */
    private List<FindWorkInfo.BannerInfo> bannerList;
    private List<DataListBean> dataList;

    public List<FindWorkInfo.BannerInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<FindWorkInfo.BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Separate from FindWorkInfo.DataListBean despite the same simple name. Neither extends the
     * other, so moving data between them means copying field by field.
     */
    public static class DataListBean {
        private String address;
        private String dataId;
        private String descs;
        private String faces;
        private String formatTime;
        private List<String> images;
        /**
         * Flag kept as a String, so callers compare its text rather than a boolean.
         */
        private String isTop;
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

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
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
