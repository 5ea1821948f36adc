package com.ralvadex.libcommon.tools;

import com.ralvadex.libcommon.config.finals.FeatureSwitch;
import com.ralvadex.libcommon.model.AndAbTestModel;

/**
 * Puts this device into A/B test group "A" or "B": group B holds the given percentage of devices,
 * chosen by the device id.
 */
public class AbTestGroupResolver {

    public static String getGroup(AndAbTestModel model) {
        String deviceId = DeviceInfo.getInstance().getSpDeviceId();
        int bucket = deviceId == null ? 0 : (deviceId.hashCode() & 0x7fffffff) % 100;
        return bucket < model.percent ? FeatureSwitch.VARIANT_B : FeatureSwitch.VARIANT_A;
    }
}
