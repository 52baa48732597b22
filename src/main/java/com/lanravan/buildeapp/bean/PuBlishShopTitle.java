/*
 * Carries an adsGoods string and a list of TreeBean entries, each a catId and title pair, through
 * plain accessors with no validation.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class PuBlishShopTitle {
    private String adsGoods;
    /**
     * tree is null until setTree runs. The list passed in is stored as is, so later changes the
     * caller makes to it show through getTree.
     */
    private List<TreeBean> tree;

    public String getAdsGoods() {
        return adsGoods;
    }

    public void setAdsGoods(String adsGoods) {
        this.adsGoods = adsGoods;
    }

    public List<TreeBean> getTree() {
        return tree;
    }

    public void setTree(List<TreeBean> tree) {
        this.tree = tree;
    }

    public static class TreeBean {
        private String catId;
        private String title;

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
