/*
 * Forms a three-level name tree. Each entry has a name, a select flag and a list of CityBean
 * children, and each CityBean has its own name, select flag and a list of area strings.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class JsonBean {
    private List<CityBean> cityList;
    private String name;
    /**
     * A primitive boolean, so it defaults to false and is never null. Each level keeps its own
     * flag, and nothing here keeps a parent's flag in step with its children's.
     */
    private boolean select;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Text the options picker shows for a province: its name. */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * The third level is plain strings with no flag, so this class keeps no selection state
         * for them.
         */
        private List<String> area;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
