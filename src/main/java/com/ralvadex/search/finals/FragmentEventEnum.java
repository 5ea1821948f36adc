package com.ralvadex.search.finals;

/**
 * Page titles the fast search's result tabs report, by fragment class name.
 */
public enum FragmentEventEnum {
    SearchAllResultFragment("sousuoquanbu"),
    SearchNewCarFragment("sousuoxinche");

    private final String value;

    FragmentEventEnum(String value) {
        this.value = value;
    }

    public static String getValueByKey(String key) {
        for (FragmentEventEnum event : values()) {
            if (event.name().equals(key)) {
                return event.value;
            }
        }
        return "";
    }
}
