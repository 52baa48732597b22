/*
 * Holds a user's userName, userFaces, mobile and userTime as four strings, each set and read
 * unchanged through its own setter and getter. Nothing is parsed or formatted, so userTime keeps
 * whatever text it was given, and any unset field reads null.
 */
package com.lanravan.buildeapp.bean;

public class FriendInfo {
    private String userName;
    private String userFaces;
    private String mobile;
    private String userTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserFaces() {
        return userFaces;
    }

    public void setUserFaces(String userFaces) {
        this.userFaces = userFaces;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }
}
