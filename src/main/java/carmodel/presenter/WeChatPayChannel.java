/*
 * Sends a WeChat Pay request for an activity. isAvailable sets pay type 2, creates the WeChat API
 * and records whether WeChat is installed. pay then registers the request's app id and sends the
 * PayReq.
 */
package carmodel.presenter;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.handler.UMWXHandler;
import com.drarono.paylibrary.BasePay;

/**
 * 微信支付渠道
 */
public class WeChatPayChannel extends BasePay {

    IWXAPI api;
    boolean wxInstalled;

    public WeChatPayChannel(Activity activity) {
        super(activity);
        tag = "WXPay";
    }

    @Override
    public boolean isAvailable() {
        payType = 2;
        try {
            api = WXAPIFactory.createWXAPI(activity, null);
            wxInstalled = api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void pay(PayPayload payload) {
        // Sends nothing unless the inherited available flag and wxInstalled are both true, so
        // isAvailable must run first; the payload must hold a PayReq.
        if (available && wxInstalled) {
            if (payload != null && payload.payload != null) {
                PayReq req = (PayReq) payload.payload;
                api.registerApp(req.appId);
                api.sendReq(req);
            }
        }
    }

    UMWXHandler shareHandler;

    @Override
    public void detachActivity() {
        super.detachActivity();
        // The API exists only after isAvailable has run, hence the null check.
        if (api != null) {
            api.detach();
        }
        shareHandler = null;
    }


}
