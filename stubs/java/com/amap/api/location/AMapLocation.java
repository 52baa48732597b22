// Stand-in for the AMap location SDK (com.amap.api.location): a fix with its address parts, or an
// error code (0 = success) and error text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;
    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    String country = "", province = "", city = "", district = "", address = "", poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    /**
     * Every successful fix reports GPS here, whatever produced it, while the real SDK also reports
     * network, cached and other location types.
     */
    public int getLocationType() { return errorCode == 0 ? LOCATION_TYPE_GPS : 0; }

    public String getCountry() { return country; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getAddress() { return address; }

    public String getPoiName() { return poiName; }

    public String getAoiName() { return poiName; }

    public String getBuildingId() { return ""; }

    public String getFloor() { return ""; }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", lat=" + getLatitude()
                + ", lng=" + getLongitude() + ", " + province + city + district + " " + address + "}";
    }
}
