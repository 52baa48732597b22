/*
 * Groups three lists: banners of FindWorkInfo.BannerInfo, data entries of the nested DataListBean,
 * and WorkSort entries. Each list starts null and each getter returns the held list itself, so
 * callers must check for null, and any change they make is shared with the bean.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class CleanInfo {
    private List<FindWorkInfo.BannerInfo> bannerList;
    private List<DataListBean> dataList;
    private List<WorkSort> sortList;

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

    public List<WorkSort> getSortList() {
        return sortList;
    }

    public void setSortList(List<WorkSort> sortList) {
        this.sortList = sortList;
    }

    /**
     * Each data entry is a flat set of strings with plain accessors; none is parsed or checked
     * here.
     */
    public static class DataListBean {
        private String address;
        private String dataId;
        private String descs;
        /**
         * distance is text, so sorting by it needs parsing, since string order puts 10 before 9.
         */
        private String distance;
        private String district;
        /**
         * isTop is stored as a string rather than a boolean, so callers test its text.
         */
        private String isTop;
        /**
         * likedNums is likewise a count held as text; raising it means parsing, for example 7 to
         * 8, and storing the new text back.
         */
        private String likedNums;
        /**
         * Holding telephone as text keeps any leading zero, which a numeric type would drop.
         */
        private String telephone;
        private String thumb;
        private String title;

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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getLikedNums() {
            return likedNums;
        }

        public void setLikedNums(String likedNums) {
            this.likedNums = likedNums;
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
    }
}
