/*
 * Holds the fields of one item: id, title, descs, url, simg, bid, ord, region_id and the flags
 * is_url_type, is_value and is_show, all as strings. Fields are declared in scattered places
 * between accessors, which Java allows because members are in scope across the whole class.
 * Accessor names keep the underscores of their fields, as in getRegion_id. Flag values are
 * compared as text, and an unset flag is null, not false.
 */
package com.lanravan.buildeapp.bean;

public class ShareInfo {
    private String id;

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    private String descs;
    private String is_url_type;
    private String url;
    private String title;
    private String bid;
    private String is_value;
    private String is_show;
    private String simg;
    private String region_id;

    public String getSimg() {
        return simg;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    /**
     * Because ord is a String, compareTo orders values as text: "10" comes before "9" unless the
     * caller parses them first.
     */
    private String ord;

    public void setSimg(String simg) {
        this.simg = simg;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getIs_url_type() {
        return is_url_type;
    }

    public void setIs_url_type(String is_url_type) {
        this.is_url_type = is_url_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getIs_value() {
        return is_value;
    }

    public void setIs_value(String is_value) {
        this.is_value = is_value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }
}
