// Stand-in for Baidu Map SDK: a marker on the map, at a position with an image (or images shown in turn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
