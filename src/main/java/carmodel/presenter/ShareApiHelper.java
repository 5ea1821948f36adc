/*
 * Returns the UMShareAPI instance for a context after setting a new config with
 * isNeedAuthOnGetUserInfo(true), and applies that config again on every call.
 */
package carmodel.presenter;

import android.content.Context;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

public class ShareApiHelper {
    public static UMShareAPI getShareApi(Context context) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI api = UMShareAPI.get(context);
        api.setShareConfig(config);
        return api;
    }
}
