package com.ralvadex.news.model;

/** Whether sharing is set up by the server, and its text. */
public class ShareConfig {
    public boolean isConfig;
    public String configContent;

}
