/*
 * Maps a search result fragment's simple class name to the page-title string its tab reports.
 * getValueByKey compares the key with each constant's name exactly and case-sensitively.
 */
package com.ralvadex.search.utils;

/**
 * Page titles the search result tabs report, by fragment class name.
 */
public enum SearchFragmentEvent {
    SearchAllFragment("sousuoquanbu"),
    SearchPicFragment("sousuotupian"),
    SearchCarFragment("sousuochexing"),
    SearchVideoFragment("sousuoshipin"),
    SearchForumFragment("sousuoluntan"),
    SearchQaFragment("sousuowenda"),
    SearchArticleFragment("sousuowenzhang"),
    SearchUserFragment("sousuoyonghu");

    private final String value;

    SearchFragmentEvent(String value) {
        this.value = value;
    }

    public static String getValueByKey(String key) {
        for (SearchFragmentEvent event : values()) {
            if (event.name().equals(key)) {
                return event.value;
            }
        }
        // An unknown or null key matches no constant, so the caller gets the empty string and
        // never null.
        return "";
    }
}
