/*
 * Holds one worker's detail as strings plus a list of ImagesBean groups, each group pairing image
 * strings with a content text. Accessors are plain, every field starts null, and getImages returns
 * the held list itself.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class CleanWorkerInfo {
    private String address;
    private String descs;
    private String district;
    private List<ImagesBean> images;
    /**
     * isLiked and isTop are strings, not booleans, and nothing here keeps isLiked consistent with
     * likedNums.
     */
    private String isLiked;
    private String isTop;
    private String likedNums;
    private String telephone;
    /**
     * thumb is a single image string, separate from the grouped images.
     */
    private String thumb;
    private String title;
    /**
     * toUuid is stored as given, with no format check.
     */
    private String toUuid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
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

    public String getToUuid() {
        return toUuid;
    }

    public void setToUuid(String toUuid) {
        this.toUuid = toUuid;
    }

    /**
     * ImagesBean has the same two fields as BaseImageAndContentBean but is a separate type, so
     * neither can be assigned to the other without copying.
     */
    public static class ImagesBean {
        /**
         * The inner images list is also returned by reference.
         */
        private List<String> images;
        private String content;

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
