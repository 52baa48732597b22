/*
 * Combines a money string, an adsUrl and adsDescs pair, and a list of BondsBean entries, each with
 * a bondsId, a bondsPrice string and a selection flag. The list getter returns the stored list
 * itself, so setting isSelect on an element changes the entry this object holds. Nothing here
 * clears the other entries' flags, so single selection must be kept by the caller.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class MyMoneyInfo {
    private String money;
    private String adsUrl;
    private String adsDescs;
    private List<BondsBean> bonds;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public String getAdsDescs() {
        return adsDescs;
    }

    public void setAdsDescs(String adsDescs) {
        this.adsDescs = adsDescs;
    }

    public List<BondsBean> getBonds() {
        return bonds;
    }

    public void setBonds(List<BondsBean> bonds) {
        this.bonds = bonds;
    }

    /**
     * The class is static, so entries can be built without a MyMoneyInfo. bondsPrice is text, so
     * "10" plus "5" needs parsing to give 15 rather than the string "105".
     */
    public static class BondsBean {
        private String bondsId;
        private String bondsPrice;
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getBondsId() {
            return bondsId;
        }

        public void setBondsId(String bondsId) {
            this.bondsId = bondsId;
        }

        public String getBondsPrice() {
            return bondsPrice;
        }

        public void setBondsPrice(String bondsPrice) {
            this.bondsPrice = bondsPrice;
        }
    }

}
