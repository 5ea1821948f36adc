// Stand-in for Baidu Map SDK: a change of the map's centre and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int boundsWidth;
    private final int boundsHeight;
    private final int scrollX;
    private final int scrollY;

    MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds, int boundsWidth, int boundsHeight, int scrollX, int scrollY) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    /** Degrees of longitude that one pixel spans at a zoom level (256-pixel tiles, the world at level 0). */
    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    /** The status after this change, for a map of the given size in pixels. */
    MapStatus applyTo(MapStatus status, int mapWidth, int mapHeight) {
        LatLng newTarget = status.target;
        float newZoom = status.zoom;
        if (target != null) {
            newTarget = target;
        }
        if (zoom != null) {
            newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        }
        if (bounds != null) {
            newTarget = bounds.getCenter();
            int width = boundsWidth > 0 ? boundsWidth : mapWidth;
            int height = boundsHeight > 0 ? boundsHeight : mapHeight;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            if (width > 0 && height > 0 && (lngSpan > 0 || latSpan > 0)) {
                // Latitude gets the same degrees per pixel as longitude, unlike the SDK's Mercator
                // map; a 0.1° box in 1080 by 1920 pixels gives about 13.9 and 14.7, so zoom 13.
                double fit = Math.min(
                        lngSpan > 0 ? log2(360.0 * width / (256.0 * lngSpan)) : MAX_ZOOM,
                        latSpan > 0 ? log2(360.0 * height / (256.0 * latSpan)) : MAX_ZOOM);
                newZoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.floor(fit)));
            }
        }
        if ((scrollX != 0 || scrollY != 0) && newTarget != null) {
            double perPixel = degreesPerPixel(newZoom);
            // Scrolling likewise treats a pixel as the same number of degrees on both axes.
            newTarget = new LatLng(newTarget.latitude - scrollY * perPixel, newTarget.longitude + scrollX * perPixel);
        }
        return new MapStatus(newTarget, newZoom);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
