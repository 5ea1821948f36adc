package com.ralvadex.msgcenter.utils;

/**
 * The page title each message-centre fragment reports its views under, by the fragment's simple
 * name.
 */
public enum MsgFragmentEvent {
    CarModelGroupTabFragment("qunliaoyeqian"),
    MessageTabFragment("xiaoxiyeqian");

    private final String value;

    MsgFragmentEvent(String value) {
        this.value = value;
    }

    /** The title for a fragment name, or null for a fragment that reports no page view. */
    public static String getValueByKey(String key) {
        for (MsgFragmentEvent event : values()) {
            if (event.name().equals(key)) {
                return event.value;
            }
        }
        return null;
    }
}
