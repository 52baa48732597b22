/*
 * Combines a Consignee, a set of contact and location strings, with a GoodsBean that carries line
 * items, shipping fee and times, a total count and price, and a list of validity options.
 * OrderDetInfo reuses the nested Consignee and GoodsBean.ListsBean, so their field shapes are
 * shared by both classes. Setters store references as given and getters return them. Nothing is
 * computed, so totalPrice is whatever value was set, not a sum of the line items.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;
import java.util.List;

public class ShopSureInfo {
    private Consignee consignee;
    private GoodsBean goods;

    public Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * shippingFee and totalPrice are doubles that default to 0.0, while each line item keeps
     * goodsPrice as a String, so summing them needs parsing first. Double sums carry binary
     * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004, so round before comparing or
     * displaying.
     */
    public static class GoodsBean {
        private List<GoodsBean.ListsBean> lists;
        private double shippingFee;
        /**
         * shippingTime is a List of String here but a single String in OrderDetInfo.
         */
        private List<String> shippingTime;
        /**
         * totalNums is a String held independently of lists; nothing here counts the items or adds
         * up their goodsNumber values into it.
         */
        private String totalNums;
        private double totalPrice;
        /**
         * Each ValidTimeBean pairs a num string with a unit string; both stay text, so any
         * conversion is left to the caller.
         */
        private List<GoodsBean.ValidTimeBean> validTime;

        public List<GoodsBean.ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<GoodsBean.ListsBean> lists) {
            this.lists = lists;
        }

        public double getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(double shippingFee) {
            this.shippingFee = shippingFee;
        }

        public List<String> getShippingTime() {
            return shippingTime;
        }

        public void setShippingTime(List<String> shippingTime) {
            this.shippingTime = shippingTime;
        }

        public String getTotalNums() {
            return totalNums;
        }

        public void setTotalNums(String totalNums) {
            this.totalNums = totalNums;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<GoodsBean.ValidTimeBean> getValidTime() {
            return validTime;
        }

        public void setValidTime(List<GoodsBean.ValidTimeBean> validTime) {
            this.validTime = validTime;
        }

        /**
         * This class is Serializable and every field is a String, so a goods list typed with it
         * can pass through Java serialization. No serialVersionUID is declared, so changing the
         * fields changes the derived one and breaks reading of older serialized copies.
         */
        public static class ListsBean implements Serializable {
            private String goodsNumber;
            private String goodsThumb;
            private String goodsName;
            private String goodsPrice;

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public void setGoodsNumber(String goodsNumber) {
                this.goodsNumber = goodsNumber;
            }

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public void setGoodsThumb(String goodsThumb) {
                this.goodsThumb = goodsThumb;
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
        }

        public static class ValidTimeBean {
            private String num;
            private String unit;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    /**
     * OrderDetInfo shares this class, which holds ten String fields. Its own consignee field sits
     * inside a class of the same name, so getConsignee on this type returns a String, while
     * ShopSureInfo.getConsignee returns the Consignee object.
     */
    public static class Consignee {
        private String area;
        private String city;
        private String consignee;
        private String consigneeId;
        private String district;
        /**
         * latitude and longitude are kept as separate Strings, with no check that both are
         * present.
         */
        private String latitude;
        private String longitude;
        private String mobile;
        private String province;
        private String address;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeId() {
            return consigneeId;
        }

        public void setConsigneeId(String consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
