/*
 * Holds one answer made of three lists: banners typed as FindWorkInfo.BannerInfo, rows of
 * DataListBean, and WorkSort entries. Each list is stored and returned by reference with no copy,
 * so it is null until set and shares changes with whoever passed or read it. The nested
 * DataListBean carries every value, distance and age included, as a String.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class WorksInfo {
    /**
     * The banner type comes from FindWorkInfo, so a change to that nested class changes what this
     * list accepts.
     */
    private List<FindWorkInfo.BannerInfo> bannerList;
    private List<DataListBean> dataList;
    /**
     * sortList is independent of dataList here; nothing ties a WorkSort entry to any row.
     */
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
     * One row of dataList, all text fields, each null until its setter runs.
     */
    public static class DataListBean {
        private String age;
        private String area;
        /**
         * dataId is the only field named as an identifier; nothing here checks that it is set or
         * unique.
         */
        private String dataId;
        private String descs;
        /**
         * distance is kept as text, so any sorting or comparison by it must parse the string
         * first; an unset value stays null.
         */
        private String distance;
        private String faces;
        private String formatTime;
        /**
         * isTop and isSpeed are text flags, not booleans, so a test must compare strings.
         */
        private String isTop;
        private String sex;
        private String title;
        private String userName;
        private String workType;
        private String isSpeed;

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

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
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

        public String getIsSpeed() {
            return isSpeed;
        }

        public void setIsSpeed(String isSpeed) {
            this.isSpeed = isSpeed;
        }
    }
}
