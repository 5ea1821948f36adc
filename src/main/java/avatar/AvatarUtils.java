/*
 * Turns a stored avatar path into a loadable address by filling its size template; null or empty
 * input returns an empty string.
 */
package avatar;

import android.text.TextUtils;

/**
 * 用户头像地址:地址中的尺寸模版 {0} 换为 180
 */
public class AvatarUtils {

    public static String buildAvatarUrl(String avatarPath) {
        if (TextUtils.isEmpty(avatarPath)) {
            return "";
        }
        // Every occurrence of "{0}" is replaced; a path without it comes back unchanged.
        return avatarPath.replace("{0}", "180");
    }
}
