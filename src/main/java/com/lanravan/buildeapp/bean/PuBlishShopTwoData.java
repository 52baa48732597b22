/*
 * Keeps a list of banner strings and a list of CateListBean entries, where each entry has a
 * twoSort key, a title and a select flag that starts false.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class PuBlishShopTwoData {
    /**
     * Both lists are stored by reference and stay null until set, so callers must check before
     * iterating.
     */
    private List<String> bannerList;
    private List<CateListBean> cateList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    public static class CateListBean {
        private String twoSort;
        /**
         * Each entry keeps its own flag, so setting one true does not clear the others.
         */
        private boolean select;
        private String title;

        public String getTwoSort() {
            return twoSort;
        }

        public void setTwoSort(String twoSort) {
            this.twoSort = twoSort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
