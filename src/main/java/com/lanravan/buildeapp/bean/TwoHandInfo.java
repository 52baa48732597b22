/*
 * Holds one answer made of a list of banner strings and a list of DataListBean rows, each row a
 * flat set of text fields. Both lists are stored and returned by reference with no copy or check,
 * so they stay null until set and any change a caller makes to a returned list shows in the bean.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class TwoHandInfo {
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
     * One row of dataList; every field, the price included, is kept as a String, so no number
     * format is checked here.
     */
    public static class DataListBean {
        private String dataId;
        private String shopImage;
        private String shopInstance;
        private String shopPrice;
        private String shopTitle;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public String getShopInstance() {
            return shopInstance;
        }

        public void setShopInstance(String shopInstance) {
            this.shopInstance = shopInstance;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }
    }
}
