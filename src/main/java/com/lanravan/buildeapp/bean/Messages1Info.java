/*
 * Wraps a dataList of rows, each holding formatTime, orderSn, statusName, storeName and tenderId
 * strings. Unlike MessagesInfo, it has no banner list.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class Messages1Info {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list reference as is, so both sides see later edits.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String formatTime;
        private String orderSn;
        /**
         * Display text as received. No separate status code is kept, so any logic that depends on
         * status has to compare this text.
         */
        private String statusName;
        private String storeName;
        /**
         * Identifier passed through as a String with no parsing.
         */
        private String tenderId;

        public String getFormatTime() {
            return formatTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTenderId() {
            return tenderId;
        }

        public void setTenderId(String tenderId) {
            this.tenderId = tenderId;
        }
    }
}
