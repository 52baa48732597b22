/*
 * Pairs a brand id and name with a select flag that starts false and changes through setSelect; no
 * other state or logic is kept.
 */
package com.lanravan.buildeapp.bean;

public class PingInfo {
    private String brandId;
    private String brandName;
    private boolean select;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
