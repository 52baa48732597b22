/*
 * Represents one store through six String fields (mobile, storeId, ext, liked, storeName and
 * storeThumb), with plain accessors and no validation, so unset values read back as null.
 */
package com.lanravan.buildeapp.bean;

public class SingleStoreInfo {
    private String mobile;
    private String storeId;
    private String ext;
    /**
     * liked is a String rather than a boolean or number, so callers compare or parse its text
     * themselves; nothing here restricts its values.
     */
    private String liked;
    private String storeName;
    private String storeThumb;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreThumb() {
        return storeThumb;
    }

    public void setStoreThumb(String storeThumb) {
        this.storeThumb = storeThumb;
    }
}
