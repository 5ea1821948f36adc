// Stand-in for Baidu Map SDK: which gestures and controls the map offers (the stand-in map takes no gestures and draws no controls).
package com.baidu.mapapi.map;

public class UiSettings {

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
