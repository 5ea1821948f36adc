package com.ralvadex.personalcenter.finals;

/**
 * The page title each personal-centre tab page reports its views under, by the page's simple
 * name.
 */
public enum PersonalCenterFragmentEvent {
    FastPersonalTabFragment("gerenzhongxin"),
    PersonalCenterFragment("gerenzhuye"),
    RobCoinFragment("fulizhongxinye"),
    SettingFragment("shezhi");

    private final String value;

    PersonalCenterFragmentEvent(String value) {
        this.value = value;
    }

    /** The title for a page name, or null for a page that reports no views. */
    public static String getValueByKey(String key) {
        for (PersonalCenterFragmentEvent event : values()) {
            if (event.name().equals(key)) {
                return event.value;
            }
        }
        return null;
    }
}
