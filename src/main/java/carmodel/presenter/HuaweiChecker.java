/*
 * True only when the manufacturer contains HUAWEI, ignoring case, on Android P or later; a null or
 * empty manufacturer gives false.
 */
package carmodel.presenter;

import android.os.Build;

import com.ralvadex.libcommon.tools.DeviceInfo;
import android.text.TextUtils;

public class HuaweiChecker {

    public static boolean isHuaweiAndroidP() {
        String brand = DeviceInfo.getInstance().getManufacturer();
        return !TextUtils.isEmpty(brand)
                && brand.toUpperCase().contains("HUAWEI")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
