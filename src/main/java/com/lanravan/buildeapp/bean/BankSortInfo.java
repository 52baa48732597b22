/*
 * Holds one bank category entry, an id, a simg string, a title and a select flag, all with plain
 * accessors; Serializable so it can be put into an Intent or Bundle.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;

public class BankSortInfo implements Serializable {
    private String adsId;
    private String simg;
    private String title;
    /**
     * select starts false and has no link to the other fields.
     */
    private boolean select;

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getSimg() {
        return simg;
    }

    public void setSimg(String simg) {
        this.simg = simg;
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
