// Stand-in for Baidu Map SDK: something put on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    Bundle extraInfo;
    int zIndex;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
