/*
 * Splits its data into two parts. sortList is a list of groups, where each group is a list of
 * SortListBean entries carrying extendId, title and select. StoreBean holds the store's details,
 * images, licenses and a list of GoodsBean items. Each GoodsBean carries an int count and a select
 * flag, starting at 0 and false, which callers change through setters; nothing here recalculates
 * anything from them. All collections are stored and returned by reference, and unset ones read
 * back as null.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;
import java.util.List;

public class StoreMainList {
    /**
     * sortList is a list of lists, so sortList.get(1).get(0) is the first entry of the second
     * group. Either level may be null or empty, so check both before indexing; an index past the
     * end throws IndexOutOfBoundsException.
     */
    private List<List<SortListBean>> sortList;
    private StoreBean store;

    public List<List<SortListBean>> getSortList() {
        return sortList;
    }

    public void setSortList(List<List<SortListBean>> sortList) {
        this.sortList = sortList;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public static class SortListBean {
        private String extendId;
        private String title;
        /**
         * select starts false. Entries in different groups keep separate flags, and nothing here
         * clears one when another is set.
         */
        private boolean select;

        public String getExtendId() {
            return extendId;
        }

        public void setExtendId(String extendId) {
            this.extendId = extendId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * StoreBean is not Serializable, though its nested GoodsBean is. Serializing a whole StoreBean
     * throws NotSerializableException, while single goods items can be serialized.
     */
    public static class StoreBean {
        /**
         * bonds, isNoreturn and isStatus are Strings rather than booleans or numbers, so any check
         * on them is a string comparison in the caller.
         */
        private String bonds;
        private String company;
        /**
         * consignee here is a plain String, not the ShopSureInfo.Consignee type used by
         * OrderDetInfo.
         */
        private String consignee;
        private List<StoreBean.GoodsBean> goods;
        private String isNoreturn;
        private String latitude;
        /**
         * licenses and storeImages are lists of strings held by reference, and they are null
         * rather than empty when unset.
         */
        private List<String> licenses;
        private String longitude;
        private String mainGoods;
        private String mobile;
        private String regionId;
        private String storeAddress;
        private String storeDes;
        private String storeId;
        private List<String> storeImages;
        private String storeName;
        private String storeType;
        private String storeTypeName;
        private String isStatus;

        public String getBonds() {
            return bonds;
        }

        public void setBonds(String bonds) {
            this.bonds = bonds;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public List<StoreBean.GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<StoreBean.GoodsBean> goods) {
            this.goods = goods;
        }

        public String getIsNoreturn() {
            return isNoreturn;
        }

        public void setIsNoreturn(String isNoreturn) {
            this.isNoreturn = isNoreturn;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public List<String> getLicenses() {
            return licenses;
        }

        public void setLicenses(List<String> licenses) {
            this.licenses = licenses;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMainGoods() {
            return mainGoods;
        }

        public void setMainGoods(String mainGoods) {
            this.mainGoods = mainGoods;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreDes() {
            return storeDes;
        }

        public void setStoreDes(String storeDes) {
            this.storeDes = storeDes;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public List<String> getStoreImages() {
            return storeImages;
        }

        public void setStoreImages(List<String> storeImages) {
            this.storeImages = storeImages;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getStoreTypeName() {
            return storeTypeName;
        }

        public void setStoreTypeName(String storeTypeName) {
            this.storeTypeName = storeTypeName;
        }

        public String getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(String isStatus) {
            this.isStatus = isStatus;
        }

        /**
         * A Serializable goods item with a mutable count and select flag. count is an int starting
         * at 0, and setCount accepts any int, including negatives. goodsPrice is a String, so a
         * line total such as price "12.5" with count 3 needs parsing first, giving 37.5.
         */
        public static class GoodsBean implements Serializable {
            /**
             * Because count is an int, values above Integer.MAX_VALUE (2147483647) cannot be
             * stored, and incrementing past that value wraps to a negative number.
             */
            private int count;
            private String goodsId;
            private String goodsName;
            private String goodsPrice;
            private String goodsThumb;
            /**
             * Each item keeps its own select flag, so selecting one leaves the rest unchanged. No
             * serialVersionUID is declared, so adding or removing fields here changes the derived
             * id and makes earlier serialized items unreadable.
             */
            private boolean select;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public void setGoodsThumb(String goodsThumb) {
                this.goodsThumb = goodsThumb;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
