// Stand-in for Baidu Map SDK: the map's view; a plain FrameLayout (a map renderer is not rebuilt) whose BaiduMap keeps what the code puts on the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // a light ground colour where the map would be
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** The stand-in draws no scale bar. */
    public void showScaleControl(boolean show) {
    }

    /** The stand-in draws no zoom buttons. */
    public void showZoomControls(boolean show) {
    }
}
