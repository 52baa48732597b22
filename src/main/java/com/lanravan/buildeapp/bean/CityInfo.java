/*
 * Groups City entries into a hot list and a full list, each City carrying isOpen, regionLetter,
 * regionId and regionName as strings. Both list getters return the stored list itself, so a caller
 * that changes it also changes this object. Either list is null until its setter runs.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class CityInfo {
    private List<City> hotList;
    private List<City> allList;

    public List<City> getHotList() {
        return hotList;
    }

    public void setHotList(List<City> hotList) {
        this.hotList = hotList;
    }

    public List<City> getAllList() {
        return allList;
    }

    public void setAllList(List<City> allList) {
        this.allList = allList;
    }

    /**
     * City is static, so an instance can be created without an enclosing CityInfo, and isOpen is
     * text rather than a boolean.
     */
    public static class City{
        private String isOpen;
        private String regionLetter;
        private String regionId;
        private String regionName;

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getRegionLetter() {
            return regionLetter;
        }

        public void setRegionLetter(String regionLetter) {
            this.regionLetter = regionLetter;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
