// Stand-in for the AMap map SDK (com.amap.api.maps): the map's control settings.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
}
