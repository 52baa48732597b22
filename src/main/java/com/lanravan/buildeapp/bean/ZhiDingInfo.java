/*
 * Carries a price offer made of an ad URL, an ad description, two money amounts held as text, and
 * a list of options of the nested TopsBean type. Each option has an id, price, valid-day count and
 * title as Strings, plus a selection flag that lives only in memory. The accessors store and
 * return the same list reference, so changes a caller makes to the returned list are seen by this
 * object.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class ZhiDingInfo {

    private String adsUrl;
    private String recomMoney;
    private String money;
    private String adsDescs;
    /**
     * Null until setTops is called; getTops hands back this exact list rather than a copy.
     */
    private List<TopsBean> tops;

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public String getRecomMoney() {
        return recomMoney;
    }

    public void setRecomMoney(String recomMoney) {
        this.recomMoney = recomMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdsDescs() {
        return adsDescs;
    }

    public void setAdsDescs(String adsDescs) {
        this.adsDescs = adsDescs;
    }

    public List<TopsBean> getTops() {
        return tops;
    }

    public void setTops(List<TopsBean> tops) {
        this.tops = tops;
    }

    public static class TopsBean {

        private String topId;
        private String price;
        private String validDay;
        private String title;
        /**
         * The only non-String member; it starts as false and is toggled through
         * isSelect/setSelect, whose names drop the field's "is" prefix on the setter side.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getTopId() {
            return topId;
        }

        public void setTopId(String topId) {
            this.topId = topId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getValidDay() {
            return validDay;
        }

        public void setValidDay(String validDay) {
            this.validDay = validDay;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
