/*
 * Collects two image strings, a list of banner strings, a nested list of WorkSort entries, a list
 * of LikedStoreBean entries and a list of StoreListBean entries. sortList is a list of lists, so a
 * caller walks two levels to reach a single WorkSort. Every list getter hands back the stored list
 * itself, and any list is null until its setter runs, so callers should check before iterating.
 * Several fields are declared after the accessors that use them, which Java permits.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class StoreHomeInfo {
    private String allStoreImage;
    private List<String> bannerList;

    public String getLikeStoreImage() {
        return likeStoreImage;
    }

    public void setLikeStoreImage(String likeStoreImage) {
        this.likeStoreImage = likeStoreImage;
    }

    private String likeStoreImage;

    public String getAllStoreImage() {
        return allStoreImage;
    }

    public void setAllStoreImage(String allStoreImage) {
        this.allStoreImage = allStoreImage;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Inner lists are independent: nothing requires them to have the same length, and an empty
     * inner list is kept as given.
     */
    public List<List<WorkSort>> getSortList() {
        return sortList;
    }

    public void setSortList(List<List<WorkSort>> sortList) {
        this.sortList = sortList;
    }

    public List<LikedStoreBean> getLikedStore() {
        return likedStore;
    }

    public void setLikedStore(List<LikedStoreBean> likedStore) {
        this.likedStore = likedStore;
    }

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    private List<List<WorkSort>> sortList;
    private List<LikedStoreBean> likedStore;
    private List<StoreListBean> storeList;

    /**
     * LikedStoreBean carries only storeId and storeThumb, which are also fields of StoreListBean.
     */
    public static class LikedStoreBean {
        private String storeId;
        private String storeThumb;

        public String getStoreThumb() {
            return storeThumb;
        }

        public void setStoreThumb(String storeThumb) {
            this.storeThumb = storeThumb;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }

    public static class StoreListBean {

        private String storeId;
        /**
         * liked and isTop are strings, so a caller tests them by comparing text, and an unset
         * value is null.
         */
        private String liked;
        private String storeName;
        private String isTop;
        private String storeThumb;
        /**
         * distance is the only numeric field in StoreListBean. As a primitive double, a never-set
         * distance reads 0.0 rather than null, and a caller cannot tell it apart from a real zero.
         */
        private double distance;
        private String ext;
        private String storeDes;

        public String getStoreDes() {
            return storeDes;
        }

        public void setStoreDes(String storeDes) {
            this.storeDes = storeDes;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getStoreThumb() {
            return storeThumb;
        }

        public void setStoreThumb(String storeThumb) {
            this.storeThumb = storeThumb;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }
    }
}
