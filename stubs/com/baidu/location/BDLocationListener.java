// Stand-in for Baidu Location SDK: told each location fix (null when there is none).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
