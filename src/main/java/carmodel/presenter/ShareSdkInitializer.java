/*
 * Configures the social-share platforms and initializes the analytics SDK from keys in the
 * application's manifest meta-data. initShareSdk reads the WeChat, Weibo, QQ and analytics keys,
 * registers each platform, then initializes the SDK as a phone device under the given channel
 * name.
 */
package carmodel.presenter;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class ShareSdkInitializer {

    public static void initShareSdk(Application app, boolean enableACrossProcessTracking, String channelName) {

        try {
            ApplicationInfo appInfo = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);

            String wechatAppId = appInfo.metaData.getString("WEIXIN_APP_ID");
            String wechatAppSecret = appInfo.metaData.getString("WEIXIN_APP_SECRET");
            String weiboAppKey = appInfo.metaData.getString("WEIBO_KEY");
            String qqAppId = appInfo.metaData.getString("QQ_APP_ID");
            String qqAppKey = appInfo.metaData.getString("QQ_APP_KEY");
            String umengApiKey = appInfo.metaData.getString("UMENG_APIKEY");

            PlatformConfig.setWeixin(wechatAppId, wechatAppSecret);
            PlatformConfig.setSinaWeibo(weiboAppKey, wechatAppSecret, "http://sns.whalecloud.com");
            PlatformConfig.setQQZone(qqAppId, qqAppKey);

            UMConfigure.init(app, umengApiKey, channelName, UMConfigure.DEVICE_TYPE_PHONE, "");

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("友盟初始化失败，未能获取metdata");
        }
    }

}
