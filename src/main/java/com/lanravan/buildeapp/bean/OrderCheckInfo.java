/*
 * Groups a goods line item as text fields inside two levels of static nesting. The outer class and
 * GoodsBean hold no state of their own, so only ListsBean carries data, reached as
 * OrderCheckInfo.GoodsBean.ListsBean.
 */
package com.lanravan.buildeapp.bean;

public class OrderCheckInfo {

    public static class GoodsBean {

        /**
         * It has the same four fields as ShopSureInfo.GoodsBean.ListsBean but is a distinct type
         * and is not Serializable, so neither can be passed where the other is expected.
         */
        public static class ListsBean {
            private String goodsName;
            private String goodsNumber;
            private String goodsPrice;
            private String goodsThumb;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public void setGoodsNumber(String goodsNumber) {
                this.goodsNumber = goodsNumber;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public void setGoodsThumb(String goodsThumb) {
                this.goodsThumb = goodsThumb;
            }
        }
    }
}
