// Stand-in for Baidu Map SDK: a point of interest of the base map that was tapped (the stand-in draws no base map, so none is ever tapped).
package com.baidu.mapapi.map;

public class MapPoi {
}
