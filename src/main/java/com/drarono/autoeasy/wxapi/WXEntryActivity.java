/*
 * An activity that receives callbacks from the messaging SDK and extends the library's callback
 * activity. Responses go to the library's event handler when one is present. Requests of type 4
 * are read as ShowMessageFromWX.Req: a non-empty extInfo from the attached app-extend object goes
 * to WXExtInfoDispatcher.handler if one is set, and otherwise is routed as a URI with Router.
 * Other request types go to the library handler. Both callbacks finish the activity once handled.
 */
package com.drarono.autoeasy.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.drarono.router.Router;

/**
 * 微信授权回调类
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the parent's setup throws, the activity closes itself instead of letting the
        // exception escape.
        try {
            super.onCreate(savedInstanceState);
        }catch (Exception e){
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both the handler and its event handler are checked, so a missing one only skips
        // forwarding.
        if (mWxHandler != null && mWxHandler.getWXEventHandler() != null) {
            mWxHandler.getWXEventHandler().onResp(baseResp);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (null != baseReq && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req wxReq = (ShowMessageFromWX.Req) baseReq;
            if (wxReq.message != null) {
            }
        }

        switch (baseReq.getType()) {
            // The request is cast without a type check, on the assumption that type 4 always
            // arrives as ShowMessageFromWX.Req.
            case 4:
                //获取微信传递过来的内容
                WXMediaMessage message = ((ShowMessageFromWX.Req) baseReq).message;
                if (message != null) {
                    // The media object is likewise cast directly to WXAppExtendObject.
                    WXAppExtendObject mediaObject = (WXAppExtendObject) message.mediaObject;
                    if (mediaObject != null && !TextUtils.isEmpty(mediaObject.extInfo)) {
                        // 跳转逻辑
                        if (WXExtInfoDispatcher.handler != null) {
                            WXExtInfoDispatcher.handler.handleExtInfo(this, mediaObject.extInfo);
                        } else {
                            Router.buildWithUri(mediaObject.extInfo).go(this);
                        }
                    }
                }
                break;
            default:
                if (null != mWxHandler) {
                    mWxHandler.getWXEventHandler().onReq(baseReq);
                }
                break;
        }

        finish();
    }
}
