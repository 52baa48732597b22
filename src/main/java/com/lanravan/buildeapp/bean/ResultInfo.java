/*
 * Pairs a status string with a msg string; both are null until set, and nothing here interprets
 * either of them.
 */
package com.lanravan.buildeapp.bean;

public class ResultInfo {
    private String msg;
    private String status;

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
}
