/*
 * Holds ad data in eight slots, ads1 through ads8. Slots ads1, ads2, ads6 and ads8 are lists, and
 * ads3, ads4, ads5 and ads7 are single objects. Ads2Bean and Ads3Bean extend Ads4Bean, and
 * Ads7Bean extends Ads5Bean, so adding a field to a parent adds it to each child slot. Ads1Bean,
 * Ads6Bean and Ads8Bean extend nothing, even where their fields overlap with other types. Every
 * getter returns the stored reference, which is null until its setter runs.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class HomeInfo {
    private List<Ads1Bean> ads1;
    private List<Ads2Bean> ads2;
    /**
     * A single object, not a list, so a caller checking for an absent ad must test for null rather
     * than emptiness.
     */
    private Ads3Bean ads3;
    private Ads4Bean ads4;
    private Ads5Bean ads5;
    private List<Ads6Bean> ads6;
    private Ads7Bean ads7;
    private List<Ads8Bean> ads8;

    public List<Ads1Bean> getAds1() {
        return ads1;
    }

    public void setAds1(List<Ads1Bean> ads1) {
        this.ads1 = ads1;
    }

    public List<Ads2Bean> getAds2() {
        return ads2;
    }

    /**
     * The element type is Ads2Bean, so a List<Ads4Bean> cannot be passed here even though the
     * fields match, because Java generics are invariant.
     */
    public void setAds2(List<Ads2Bean> ads2) {
        this.ads2 = ads2;
    }

    public Ads3Bean getAds3() {
        return ads3;
    }

    public void setAds3(Ads3Bean ads3) {
        this.ads3 = ads3;
    }

    public Ads4Bean getAds4() {
        return ads4;
    }

    public void setAds4(Ads4Bean ads4) {
        this.ads4 = ads4;
    }

    public Ads5Bean getAds5() {
        return ads5;
    }

    public void setAds5(Ads5Bean ads5) {
        this.ads5 = ads5;
    }

    public List<Ads6Bean> getAds6() {
        return ads6;
    }

    public void setAds6(List<Ads6Bean> ads6) {
        this.ads6 = ads6;
    }

    public Ads7Bean getAds7() {
        return ads7;
    }

    public void setAds7(Ads7Bean ads7) {
        this.ads7 = ads7;
    }

    public List<Ads8Bean> getAds8() {
        return ads8;
    }

    public void setAds8(List<Ads8Bean> ads8) {
        this.ads8 = ads8;
    }

    /**
     * Same three fields as FindWorkInfo.BannerInfo but a separate type, so values must be copied
     * field by field to move between them.
     */
    public static class Ads1Bean {
        private String simg;
        private String title;
        private String url;

        public String getSimg() {
            return simg;
        }

        public void setSimg(String simg) {
            this.simg = simg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has Ads4Bean's fields except simg, but does not extend Ads4Bean, so code written against
     * Ads4Bean cannot take it.
     */
    public static class Ads6Bean {
        /**
         * isUrlType and isValue are plain strings, and nothing here links them to url.
         */
        private String isUrlType;
        private String isValue;
        private String title;
        private String url;

        public String getIsUrlType() {
            return isUrlType;
        }

        public void setIsUrlType(String isUrlType) {
            this.isUrlType = isUrlType;
        }

        public String getIsValue() {
            return isValue;
        }

        public void setIsValue(String isValue) {
            this.isValue = isValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Parent of Ads2Bean and Ads3Bean. Its five fields and their accessors are all those
     * subclasses have, so a change here reaches ads2, ads3 and ads4 alike.
     */
    public static class Ads4Bean {
        private String isUrlType;
        private String isValue;
        private String simg;
        private String title;
        private String url;

        public String getIsUrlType() {
            return isUrlType;
        }

        public void setIsUrlType(String isUrlType) {
            this.isUrlType = isUrlType;
        }

        public String getIsValue() {
            return isValue;
        }

        public void setIsValue(String isValue) {
            this.isValue = isValue;
        }

        public String getSimg() {
            return simg;
        }

        public void setSimg(String simg) {
            this.simg = simg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The only ad type with adsId and descs. It shares isValue, title, url and simg with Ads4Bean
     * but lacks isUrlType, and it extends nothing.
     */
    public static class Ads8Bean {
        private String adsId;
        private String isValue;
        private String title;
        private String url;
        private String descs;
        private String simg;

        public String getAdsId() {
            return adsId;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public String getIsValue() {
            return isValue;
        }

        public void setIsValue(String isValue) {
            this.isValue = isValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getSimg() {
            return simg;
        }

        public void setSimg(String simg) {
            this.simg = simg;
        }
    }

    /** An ad with the same fields as Ads4Bean. */
    public static class Ads3Bean extends Ads4Bean {
    }

    /** An ad with the same fields as Ads4Bean. */
    public static class Ads2Bean extends Ads4Bean {
    }

    /** An ad with the same field as Ads5Bean. */
    public static class Ads7Bean extends Ads5Bean {
    }

    /**
     * Holds only simg. Ads7Bean inherits it, so the ads5 and ads7 slots carry the same single
     * field.
     */
    public static class Ads5Bean {
        private String simg;

        public String getSimg() {
            return simg;
        }

        public void setSimg(String simg) {
            this.simg = simg;
        }
    }
}
