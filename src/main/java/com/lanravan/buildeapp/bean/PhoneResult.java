/*
 * Wraps a response made of status and msg strings and a nested DataBean holding telephone and
 * extMsg. The outer and inner values are independent, and nothing here checks any of them.
 */
package com.lanravan.buildeapp.bean;

public class PhoneResult {
    /**
     * data stays null until setData is called, so getData().getTelephone() throws
     * NullPointerException when no data was set.
     */
    private DataBean data;
    private String msg;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {
        private String extMsg;
        private String telephone;

        public String getExtMsg() {
            return extMsg;
        }

        public void setExtMsg(String extMsg) {
            this.extMsg = extMsg;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
