/*
 * Holds three strings, adsSimg, adsTitle and adsDescs, each stored and returned unchanged by its
 * setter and getter, with null returned for any field that was never set.
 */
package com.lanravan.buildeapp.bean;

public class AboutInfo {
    private String adsSimg;
    private String adsTitle;
    private String adsDescs;

    public String getAdsSimg() {
        return adsSimg;
    }

    public void setAdsSimg(String adsSimg) {
        this.adsSimg = adsSimg;
    }

    public String getAdsTitle() {
        return adsTitle;
    }

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public String getAdsDescs() {
        return adsDescs;
    }

    public void setAdsDescs(String adsDescs) {
        this.adsDescs = adsDescs;
    }
}
