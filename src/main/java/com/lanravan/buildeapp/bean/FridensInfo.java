/*
 * Pairs an adsDesc string with a list of FriendsBean entries. Each entry carries userFaces,
 * userName and userTime strings. All values are stored and returned as given, and each stays null
 * until set.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class FridensInfo {
    private String adsDesc;
    private List<FriendsBean> friends;

    public String getAdsDesc() {
        return adsDesc;
    }

    public void setAdsDesc(String adsDesc) {
        this.adsDesc = adsDesc;
    }

    public List<FriendsBean> getFriends() {
        return friends;
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public static class FriendsBean {
        private String userFaces;
        private String userName;
        /**
         * Text as received; no time parsing happens here.
         */
        private String userTime;

        public String getUserFaces() {
            return userFaces;
        }

        public void setUserFaces(String userFaces) {
            this.userFaces = userFaces;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserTime() {
            return userTime;
        }

        public void setUserTime(String userTime) {
            this.userTime = userTime;
        }
    }
}
