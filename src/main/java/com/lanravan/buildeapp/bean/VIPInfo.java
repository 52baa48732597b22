/*
 * Pairs one UserBean, holding money, rankName and vipUseTime, with a list of VipBean options. Each
 * option carries a vipId, a title, costPrices and price strings, a validDay value and a selection
 * flag. The getters return the stored user and list themselves, so changing an option's isSelect
 * changes the entry held here. Prices and validDay are strings and must be parsed before they are
 * compared or added.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class VIPInfo {
    private UserBean user;
    private List<VipBean> vip;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<VipBean> getVip() {
        return vip;
    }

    public void setVip(List<VipBean> vip) {
        this.vip = vip;
    }

    public static class UserBean {
        private String money;
        private String rankName;
        private String vipUseTime;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getVipUseTime() {
            return vipUseTime;
        }

        public void setVipUseTime(String vipUseTime) {
            this.vipUseTime = vipUseTime;
        }
    }

    public static class VipBean {
        private String title;
        /**
         * costPrices and price are separate strings. Any difference between them, such as "99" and
         * "59" giving 40, must be computed by the caller after parsing.
         */
        private String costPrices;
        private String price;
        private String vipId;
        private String validDay;
        /**
         * isSelect starts false for every option, and setSelect changes only the option it is
         * called on, so keeping a single choice means clearing the others first.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCostPrices() {
            return costPrices;
        }

        public void setCostPrices(String costPrices) {
            this.costPrices = costPrices;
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
    }
}
