/*
 * Registers two library activities in the route map under keys equal to their fully qualified
 * class names, and removes those same keys.
 */
package com.drarono.router;

import com.ralvadex.libcommon.qr.QrEntryActivity;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class ComponentRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeInfoTable) {
        // The key and the second argument repeat the same class-name string, so renaming the class
        // means editing both, plus the remove call.
        routeInfoTable.put("com.ralvadex.libcommon.webview.BPWebViewActivity",RouteInfo.build(BPWebViewActivity.class,"com.ralvadex.libcommon.webview.BPWebViewActivity","ralvadex.yicheapp://drarono.app/comm.webview",""));
        routeInfoTable.put("com.ralvadex.libcommon.qr.QrEntryActivity",RouteInfo.build(QrEntryActivity.class,"com.ralvadex.libcommon.qr.QrEntryActivity","ralvadex.yicheapp://drarono.app/user.qrcode",""));
    }

    /**
     * Each string here must match its handle key exactly, or that entry stays in the map.
     */
    @Override
    public void remove(Map<String, RouteInfo> routeInfoTable) {
        routeInfoTable.remove("com.ralvadex.libcommon.webview.BPWebViewActivity");
        routeInfoTable.remove("com.ralvadex.libcommon.qr.QrEntryActivity");
    }

}
