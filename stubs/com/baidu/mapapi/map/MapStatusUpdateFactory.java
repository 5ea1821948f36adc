// Stand-in for Baidu Map SDK: makes changes of the map's centre and zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, null, null, 0, 0, 0, 0);
    }

    /** Centres the box and zooms so that it fits the map. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(null, null, bounds, 0, 0, 0, 0);
    }

    /** Centres the box and zooms so that it fits an area of width by height pixels. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return new MapStatusUpdate(null, null, bounds, width, height, 0, 0);
    }

    /** Moves the view by pixels: positive x to the east, positive y to the south. */
    public static MapStatusUpdate scrollBy(int x, int y) {
        return new MapStatusUpdate(null, null, null, 0, 0, x, y);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom, null, 0, 0, 0, 0);
    }
}
