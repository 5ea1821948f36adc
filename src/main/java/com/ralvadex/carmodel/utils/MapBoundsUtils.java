package com.ralvadex.carmodel.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Moves the dealers' map: the dealers' box fitted to the strip of the map left above the list
 * sheet, or to the whole map, or the map centred on one dealer. A null box or map changes nothing.
 */
public class MapBoundsUtils {

    /** The box zoomed to fit a strip visibleHeight pixels high (the list sheet covers the rest). */
    public static void fitBounds(int visibleHeight, LatLngBounds bounds, BaiduMap baiduMap) {
        if (bounds != null && baiduMap != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 0, Math.max(visibleHeight, 0)));
        }
    }

    /** The sheet is down: the box fitted to the whole map. */
    public static void moveToCollapsed(int visibleHeight, LatLngBounds bounds, BaiduMap baiduMap) {
        if (bounds != null && baiduMap != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    public static void moveTo(LatLng latLng, BaiduMap baiduMap) {
        BaiduMapHelper.moveMapTo(latLng, baiduMap);
    }
}
