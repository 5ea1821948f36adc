package shared;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads the app's distribution channel from the manifest's meta-data (the given key, or "CHANNEL"),
 * or answers the default when none is set.
 */
public class ChannelReader {

    private static final String DEFAULT_KEY = "CHANNEL";

    public static String getChannel(Context context, String key, String defaultChannel) {
        if (context == null) {
            return defaultChannel;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get(TextUtils.isEmpty(key) ? DEFAULT_KEY : key);
            if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the own package is always found
        }
        return defaultChannel;
    }
}
