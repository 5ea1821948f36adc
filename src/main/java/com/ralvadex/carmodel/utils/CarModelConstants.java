/*
 * Module-wide constants; as interface fields each one is implicitly public, static and final, so
 * callers compile the values in.
 */
package com.ralvadex.carmodel.utils;

public interface CarModelConstants {
    boolean ENABLED = true;
    int MAX_ITEMS = 100;

    String PLATFORM_ID = "16";
    String PLATFORM_CODE = "16";
    int DEFAULT_STATE = 0;
    String CHANNEL_CODE = "c18";
    int PAGE_SIZE = 20;
    /**
     * Thirty seconds in milliseconds.
     */
    int TIMEOUT_MS = 30 * 1000;

    String APP_ID = "YOUR_APP_ID";

    String DEVICE_UUID = "00000000-0000-0000-0000-000000000000";

    int PREVIEW_COUNT = 20;

    long ONE_DAY_MILLIS = 86_400_000L;

    String STATUS_ON = "1";
    String STATUS_OFF = "0";

    String IDENTIFY_KEY = "identify";

    String BRAND_KEY = "samplebrand";
}
