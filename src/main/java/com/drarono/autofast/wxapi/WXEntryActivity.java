/*
 * Bridges WeChat callbacks into the app: each response and each request is handed to the inherited
 * WeChat event handler, except a show-message request, whose app-extend info string is opened as a
 * route through Router. The activity always finishes after handling a callback, so it never stays
 * on screen.
 */
package com.drarono.autofast.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.drarono.router.Router;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // If the parent's setup throws, the activity closes instead of crashing, and no
            // callback is handled.
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // The inherited handler or its event handler may be absent, so the response is only
        // forwarded when both exist.
        if (mWxHandler != null && mWxHandler.getWXEventHandler() != null) {
            mWxHandler.getWXEventHandler().onResp(resp);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (req != null && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showMessage = (ShowMessageFromWX.Req) req;
            if (showMessage.message != null) {
            }
        }
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // The message's media object is cast to WXAppExtendObject, and its extInfo is
                // taken as a route URI, for example a link that opens a page inside the app.
                WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) req).message;
                if (wxMsg == null) {
                    break;
                }
                WXAppExtendObject extendObject = (WXAppExtendObject) wxMsg.mediaObject;
                if (extendObject != null && !TextUtils.isEmpty(extendObject.extInfo)) {
                    Router.buildWithUri(extendObject.extInfo).go(this);
                }
                break;
            default:
                // Any other request type goes to the inherited handler's event handler.
                if (mWxHandler != null) {
                    mWxHandler.getWXEventHandler().onReq(req);
                }
                break;
        }
        finish();
    }
}
