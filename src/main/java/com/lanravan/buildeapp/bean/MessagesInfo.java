/*
 * Holds a bannerList and a dataList of rows. The banners here are bare Strings, unlike the
 * BannerInfo objects in FindWorkInfo and GoogPeopleInfo, so no per-banner title or url can be
 * stored. Setters keep the references they receive.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class MessagesInfo {
    private List<String> bannerList;
    private List<DataListBean> dataList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * All row fields are Strings, including isEnd, people and endTime, so any comparison on them
     * is a text comparison unless the caller parses first.
     */
    public static class DataListBean {
        private String address;
        private String distance;
        /**
         * Kept as text. Comparing two end times as strings orders them by character, not by time,
         * unless the format makes the two orders agree.
         */
        private String endTime;
        private String isEnd;
        /**
         * Identifier carried unchanged; nothing here checks or generates it.
         */
        private String orderId;
        private String people;
        private String title;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
