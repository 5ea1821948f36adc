package com.ralvadex.libcommon.tools;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program (its id and page path) through the WeChat app.
 */
public class LiteAppLauncher {

    public static void launch(Context context, String liteId, String litePath) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = liteId;
        req.path = litePath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
