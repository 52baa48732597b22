// Stand-in for the AMap map SDK (com.amap.api.maps): how the own-location layer behaves.
// LOCATION_TYPE_SHOW only shows the fix; the other types also move the camera to it.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private int type = LOCATION_TYPE_LOCATE;
    private boolean show = true;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle showMyLocation(boolean show) { this.show = show; return this; }

    public int getMyLocationType() { return type; }
}
