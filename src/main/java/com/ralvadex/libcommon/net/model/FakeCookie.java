package com.ralvadex.libcommon.net.model;

/**
 * Name and value of a cookie the app's HTTP client holds, handed to the WebView by CookieSync.
 */
public class FakeCookie {

    private final String name;

    private final String value;

    public FakeCookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }
}
