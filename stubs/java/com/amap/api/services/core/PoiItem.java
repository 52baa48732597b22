// Stand-in for the AMap search SDK (com.amap.api.services): one place found by PoiSearch
// (title, address as snippet, province, city, district as ad name, coordinate).
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet, provinceName, cityName, adName;
    private final LatLonPoint point;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet,
                   String provinceName, String cityName, String adName) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getPoiId() { return poiId; }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getProvinceName() { return provinceName; }

    public String getCityName() { return cityName; }

    public String getAdName() { return adName; }

    @Override
    public String toString() { return title; }
}
