/*
 * Static helpers that set up a Baidu MapView for display only, draw one marker per vendor and fit
 * the camera around them, add an animated current-position marker, and move or zoom the camera.
 * drawVendorMarkers clears every overlay first, so a current-position marker added earlier is
 * removed; call addMyLocationMarker after it. With no vendors, drawVendorMarkers centres on the
 * device position from LocationManager2 instead. Each move method applies its MapStatusUpdate
 * objects in sequence, so the later update acts on the camera the earlier one produced.
 */
package com.ralvadex.carmodel.utils;

import carmodel.presenter.LocationManager2;
import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Baidu地图辅助类
 *
 */

public class BaiduMapHelper {

    private static int zoomLevelNear = 12;
    private static int zoomLevelFar = 11;

    /**
     * Turns off every gesture and hides the zoom and scale controls, so the user cannot pan or
     * zoom and camera changes must come from code such as the methods below; a null view is
     * ignored.
     */
    public static void initMapView(MapView mapView) {
        if (mapView != null) {
            BaiduMap baiduMap = mapView.getMap();
            UiSettings mUiSettings = baiduMap.getUiSettings();

            // 是否支持所有手势
            mUiSettings.setAllGesturesEnabled(false);

            // 不启用放大缩小
            mapView.showZoomControls(false);

            // 不启用比例尺
            mapView.showScaleControl(false);

            // 不启用指南针(启用则右上角有一个图表)
            mUiSettings.setCompassEnabled(false);

            // Pads the map by 20 pixels on the left and bottom (padding order is left, top, right,
            // bottom).
            baiduMap.setPadding(20, 0, 0, 20);
        }
    }

    /**
     * 通过Vendor的坐标画Marker
     *
     * @param type 展示类型 1 或 2
     */
    public static void drawVendorMarkers(LayoutInflater inflater, final MapView mapView, List<CarModelCommonVendorBean> vendorBeans, int type) {
        // Unlike initMapView, mapView is used here without a null check.
        final BaiduMap baiduMap = mapView.getMap();
        baiduMap.clear();
        if (vendorBeans != null && vendorBeans.size() > 0) {
            final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

            List<OverlayOptions> overlays = new ArrayList<>();
            for (int i = 0; i < vendorBeans.size(); i++) {
                CarModelCommonVendorBean vendorBean = vendorBeans.get(i);
                double latitude = vendorBean.getMapLat();
                double longitude = vendorBean.getMapLng();
                // A vendor with latitude or longitude exactly 0 counts as having no position: it
                // gets no marker and does not widen the bounds.
                if (latitude != 0 && longitude != 0) {
                    LatLng location = new LatLng(latitude, longitude);
                    boundsBuilder.include(location);
                    // 获取到经纬度，添加Marker
                    View customMarkerView = inflater.inflate(R.layout.carmodel_item_baidu_map_small_marker, null);
                    TextView markerTextView = customMarkerView.findViewById(R.id.carmodel_marker_text);
                    // Type 1 always shows the vendor type name; type 2 prefers the price, then the
                    // gift label when getHavePresent() is 1, then the type name. Any other type
                    // keeps the text from the inflated layout.
                    if (type == 1) {
                        markerTextView.setText(StrUtils.orEmpty(vendorBean.getVenderTypeName()));
                    } else if (type == 2) {
                        if (!StrUtils.isZeroNumber(vendorBean.getFavPrice())) {
                            // A non-zero price gets the down icon at the left of the text and the
                            // 万 unit after it, so a price of 12.5 shows as 12.5万.
                            markerTextView.setCompoundDrawablesWithIntrinsicBounds(inflater.getContext().getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down), null, null, null);
                            markerTextView.setText(vendorBean.getFavPrice() + "万");
                        } else if (vendorBean.getHavePresent() == 1) {
                            markerTextView.setText("礼包");
                        } else {
                            markerTextView.setText(StrUtils.orEmpty(vendorBean.getVenderTypeName()));
                        }
                    }
                    // Each vendor inflates its own view, because the icon is taken from that
                    // view's rendered state.
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(customMarkerView);
                    // zIndex 0 keeps vendor markers below the current-position marker, which uses
                    // zIndex 100.
                    OverlayOptions option = new MarkerOptions()
                            .position(location)
                            .icon(bitmap)
                            .draggable(false)
                            .zIndex(0)
                            .animateType(MarkerOptions.MarkerAnimateType.grow);
                    overlays.add(option);
                }
            }
            // False when every vendor had a 0 coordinate; the map then stays cleared and the
            // camera does not move.
            if (overlays != null && overlays.size() > 0) {
                baiduMap.addOverlays(overlays);
                // 延迟 100ms 后将地图范围调整到包含所有 Marker
                Observable.timer(100L, TimeUnit.MILLISECONDS).subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object aLong) {
                        updateMapBounds((Long) aLong);
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }

                    public void updateMapBounds(Long aLong) {
                        if (boundsBuilder != null && baiduMap != null) {
                            // The width and height are read when the timer fires, not when the
                            // markers are added. The builder holds every included point, so a
                            // single vendor gives a bounds of one point.
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), mapView.getWidth(), mapView.getHeight());
                            baiduMap.setMapStatus(mapStatusUpdate);
                        }
                    }
                });
            }

        } else {
            // With no vendors, the camera fits a one-point bounds at the device position. This
            // needs location enabled and both coordinates non-empty; Double.valueOf throws
            // NumberFormatException on a non-numeric string.
            if (LocationPermissionHelper.isLocationEnabled()) {
                String lat = LocationManager2.getLatitude();
                String lon = LocationManager2.getLongitude();
                if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lon)) {
                    double latitude = Double.valueOf(lat);
                    double longitude = Double.valueOf(lon);
                    LatLng location = new LatLng(latitude, longitude);
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    boundsBuilder.include(location);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), mapView.getWidth(), mapView.getHeight());
                    baiduMap.setMapStatus(mapStatusUpdate);
                }
            }
        }
    }


    /**
     * 移动BaiduMap地图位置
     */
    public static void moveMapTo(LatLng location, BaiduMap baiduMap) {
        if (baiduMap != null && location != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(location);
            baiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    /**
     * Centres on location, then scrolls vertically by offset pixels. The order matters: centring
     * after the scroll would undo it. An offset of 200 leaves location 200 pixels from the centre.
     */
    public static void moveMapToWithOffset(int offset, LatLng location, BaiduMap baiduMap) {
        if (baiduMap != null && location != null) {
            MapStatusUpdate mapStatusUpdateTop = MapStatusUpdateFactory.newLatLng(location);
            MapStatusUpdate mapStatusUpdateBottom = MapStatusUpdateFactory.scrollBy(0, offset);
            baiduMap.setMapStatus(mapStatusUpdateTop);
            baiduMap.setMapStatus(mapStatusUpdateBottom);
        }
    }

    /**
     * Like moveMapToWithOffset, but the scroll after centring is by -offset.
     */
    public static void moveMapToWithNegativeOffset(int offset, LatLng location, BaiduMap baiduMap) {
        // The scroll update is built first but applied second, as in moveMapToWithOffset. The net
        // move mirrors that method: location ends offset pixels from the centre on the other side.
        if (baiduMap != null && location != null) {
            MapStatusUpdate mapStatusUpdateScroll = MapStatusUpdateFactory.scrollBy(0, -offset);
            MapStatusUpdate mapStatusUpdateLocation = MapStatusUpdateFactory.newLatLng(location);
            baiduMap.setMapStatus(mapStatusUpdateLocation);
            baiduMap.setMapStatus(mapStatusUpdateScroll);
        }
    }

    /**
     * 添加 我的位置 定位标记
     */
    public static void addMyLocationMarker(Context context, MapView mapView, int zoomlevel) {
        // Does nothing when location is disabled, a coordinate is empty or mapView is null. The
        // marker is added over existing overlays without clearing them.
        if (LocationPermissionHelper.isLocationEnabled()) {
            String lat = LocationManager2.getLatitude();
            String lon = LocationManager2.getLongitude();
            if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lon) && mapView != null) {
                double latitude = Double.valueOf(lat);
                double longitude = Double.valueOf(lon);
                LatLng location = new LatLng(latitude, longitude);
                // The two drawables alternate as animation frames, and period(30) sets the frame
                // interval.
                BitmapDescriptor iconMarkerOne = BitmapDescriptorFactory.fromResource(R.drawable.carmodel_baidu_map_myself_icon_1);
                BitmapDescriptor iconMarkerTwo = BitmapDescriptorFactory.fromResource(R.drawable.carmodel_baidu_map_myself_icon_2);
                ArrayList<BitmapDescriptor> iconList = new ArrayList<BitmapDescriptor>();
                iconList.add(iconMarkerOne);
                iconList.add(iconMarkerTwo);
                OverlayOptions overlayOptions = new MarkerOptions()
                        .position(location)
                        .icons(iconList)
                        .zIndex(100)
                        .period(30);
                mapView.getMap().addOverlay(overlayOptions);
            }
        }
    }


    /**
     * 设置 Map 显示的放大倍数
     */
    public static void setMapZoom(Context context, MapView mapView, int zoomLevel) {
        // zoomTo sets an absolute zoom level rather than stepping from the current one; a null
        // view is ignored.
        if (mapView != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoomLevel);
            mapView.getMap().setMapStatus(mapStatusUpdate);
        }
    }
}
