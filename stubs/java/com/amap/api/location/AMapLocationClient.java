// Stand-in for the AMap location SDK (com.amap.api.location): startLocation reports, on the main
// thread, the position set in the system property buildeapp.location
// ("latitude,longitude,province,city,district,address"), or an error fix when it is unset or bad.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onLocationChanged(locate(option.needAddress));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    /**
     * Each call reports a single fix whatever onceLocation says, while the real client keeps
     * locating at its interval unless set to locate once.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() { handler.removeCallbacks(report); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation locate(boolean needAddress) {
        AMapLocation loc = new AMapLocation("lbs");
        String value = System.getProperty("buildeapp.location");
        String[] p = value == null ? new String[0] : value.split(",", 6);
        try {
            if (p.length < 6) throw new NumberFormatException("buildeapp.location is not set");
            loc.setLatitude(Double.parseDouble(p[0].trim()));
            loc.setLongitude(Double.parseDouble(p[1].trim()));
            loc.setAccuracy(30f);
            loc.setTime(System.currentTimeMillis());
            if (needAddress) {
                loc.country = "中国";
                loc.province = p[2].trim();
                loc.city = p[3].trim();
                loc.district = p[4].trim();
                loc.address = p[5].trim();
                loc.poiName = loc.address;
            }
        } catch (NumberFormatException e) {
            loc.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            loc.errorInfo = "no position: " + e.getMessage();
        }
        return loc;
    }
}
