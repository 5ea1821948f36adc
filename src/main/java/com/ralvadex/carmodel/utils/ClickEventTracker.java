package com.ralvadex.carmodel.utils;

public class ClickEventTracker {
    public static void trackClick(String text) {
    }
}
