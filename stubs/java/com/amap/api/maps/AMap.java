// Stand-in for the AMap map SDK (com.amap.api.maps): draws nothing, but keeps the camera and the
// own-location state. With the location layer enabled it activates the LocationSource; each fix
// it gets is passed to the OnMyLocationChangeListener and (unless the style only shows it) moves
// the camera there, reported to the OnCameraChangeListener.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private LocationSource source;
    private boolean locating;
    private MyLocationStyle style = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private OnCameraChangeListener cameraListener;
    private final LocationSource.OnLocationChangedListener fixes = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!locating || location == null) return;
            if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
            // Every type but SHOW recentres on each fix, so LOCATE behaves like FOLLOW here, while
            // the real map centres only on the first fix for LOCATE.
            if (style.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
                moveCamera(new CameraUpdate(null, new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    };

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? update.zoom : camera.zoom);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public CameraPosition getCameraPosition() { return camera; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setLocationSource(LocationSource source) { this.source = source; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == locating || source == null) return;
        locating = enabled;
        if (enabled) source.activate(fixes);
        else source.deactivate();
    }

    public void setMyLocationStyle(MyLocationStyle style) { this.style = style; }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { myLocationListener = listener; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }
}
