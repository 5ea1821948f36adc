// Stand-in for Baidu Map SDK: initialisation (no native engine or key check: it keeps the context).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.init(context);
    }
}
