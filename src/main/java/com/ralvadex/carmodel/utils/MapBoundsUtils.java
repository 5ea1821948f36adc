package com.ralvadex.carmodel.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

public class MapBoundsUtils {
    public static Object moveTo(LatLng latLng, BaiduMap baiduMap) {
        return null;
    }
}
