/*
 * Wraps a single GoodsBean under goods, so callers reach the product fields through getGoods(),
 * which returns null until setGoods runs. GoodsBean holds eight Strings plus an imgs list, with no
 * parsing or checks.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class GoodDetInfo {
    private GoodsBean goods;

    /**
     * Nothing here creates a default GoodsBean, so callers must test for null before reading
     * product fields.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public static class GoodsBean {
        private String goodsName;
        /**
         * Price as text. Arithmetic or formatting needs the caller to parse it, and a non-numeric
         * value would fail there.
         */
        private String goodsPrice;
        private String goodsUrl;
        /**
         * List reference stored by setImgs without copying. It may be null or empty.
         */
        private List<String> imgs;
        private String paramBrand;
        private String paramColor;
        private String paramSpecs;
        private String goodsId;
        private String goodsThumb;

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

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Shares the caller's list rather than copying it.
         */
        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getParamBrand() {
            return paramBrand;
        }

        public void setParamBrand(String paramBrand) {
            this.paramBrand = paramBrand;
        }

        public String getParamColor() {
            return paramColor;
        }

        public void setParamColor(String paramColor) {
            this.paramColor = paramColor;
        }

        public String getParamSpecs() {
            return paramSpecs;
        }

        public void setParamSpecs(String paramSpecs) {
            this.paramSpecs = paramSpecs;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }
    }
}
