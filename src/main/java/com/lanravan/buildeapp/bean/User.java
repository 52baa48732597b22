/*
 * Carries one user's fields as strings plus a store flag, with plain getters and setters and no
 * checks, so each string is null until set.
 */
package com.lanravan.buildeapp.bean;

public class User {
    private String faces;
    private String mobile;
    private String noreturnDescs;
    /**
     * releaseDataNum is text like the other fields; a caller needing a count must parse it itself.
     */
    private String releaseDataNum;
    /**
     * token is held like any other field: setToken replaces it and nothing in this class clears
     * it.
     */
    private String token;
    private String userName;
    private String uuid;
    private String vipType;
    /**
     * A primitive boolean, so store reads false until setStore(true) is called and is never null.
     */
    private boolean store;

    public String getFaces() {
        return faces;
    }

    public void setFaces(String faces) {
        this.faces = faces;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNoreturnDescs() {
        return noreturnDescs;
    }

    public void setNoreturnDescs(String noreturnDescs) {
        this.noreturnDescs = noreturnDescs;
    }

    public String getReleaseDataNum() {
        return releaseDataNum;
    }

    public void setReleaseDataNum(String releaseDataNum) {
        this.releaseDataNum = releaseDataNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }
}
