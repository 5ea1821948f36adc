package com.ralvadex.libcommon.tools;

/**
 * Video playing settings kept across launches: whether playing over mobile data asks first (it
 * does until the user agrees once).
 */
public class VideoPlayConfig {

    private static final String KEY_MOBILE_DATA_PROMPT = "video_mobile_data_prompt";
    private static final VideoPlayConfig INSTANCE = new VideoPlayConfig();

    public static VideoPlayConfig getInstance() {
        return INSTANCE;
    }

    public boolean isMobileDataPromptEnabled() {
        return BundleStore.getInstance().getBoolean(KEY_MOBILE_DATA_PROMPT, true);
    }

    public void setMobileDataPromptEnabled(boolean enabled) {
        BundleStore.getInstance().put(KEY_MOBILE_DATA_PROMPT, enabled);
    }
}
