// Stand-in for Baidu Map SDK: the description of a marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        none,
        drop,
        grow,
        jump
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private ArrayList<BitmapDescriptor> icons;
    private int zIndex;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Images shown in turn. */
    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons;
        return this;
    }

    /** Frames between two images of icons(); the stand-in shows the first image. */
    public MarkerOptions period(int period) {
        return this;
    }

    /** The stand-in map takes no gestures, so markers are never dragged. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /** How the marker appears; the stand-in does not animate it. */
    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        Marker marker = new Marker();
        marker.position = position;
        marker.icons = icons;
        marker.icon = icon != null ? icon : (icons != null && !icons.isEmpty() ? icons.get(0) : null);
        marker.zIndex = zIndex;
        marker.extraInfo = extraInfo;
        return marker;
    }
}
