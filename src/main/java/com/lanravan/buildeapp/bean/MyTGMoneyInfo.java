/*
 * Holds adsUrl and money strings plus a recom list of RecomBean options. Each option has a price
 * string, a recomId string and a boolean select flag.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class MyTGMoneyInfo {
    private String adsUrl;
    private String money;
    private List<RecomBean> recom;

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<RecomBean> getRecom() {
        return recom;
    }

    public void setRecom(List<RecomBean> recom) {
        this.recom = recom;
    }

    public static class RecomBean {
        private String price;
        private String recomId;
        /**
         * Defaults to false. Setting one entry does not clear the others, so the caller must
         * enforce single selection across recom.
         */
        private boolean select;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRecomId() {
            return recomId;
        }

        public void setRecomId(String recomId) {
            this.recomId = recomId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
