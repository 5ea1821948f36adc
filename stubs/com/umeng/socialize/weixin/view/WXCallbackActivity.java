// Stand-in for Umeng share: the screen WeChat calls back into; it hands WeChat's intent to onReq/onResp.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    protected UMWXHandler mWxHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxHandler = (UMWXHandler) UMShareAPI.get(this).getHandler(SHARE_MEDIA.WEIXIN);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        WXAPIFactory.createWXAPI(this, PlatformConfig.getWeixinAppId(), false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (mWxHandler != null) {
            mWxHandler.getWXEventHandler().onReq(req);
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // In this stub the handler's onResp does nothing, so no share or sign-in listener hears
        // WeChat's result, unlike Umeng, which completes the pending request.
        if (mWxHandler != null) {
            mWxHandler.getWXEventHandler().onResp(resp);
        }
        finish();
    }
}
