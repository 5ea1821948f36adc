package com.ralvadex.personalcenter.model;

/**
 * Whether the account may be cancelled now (cancelStatus 1), with the notice to show otherwise.
 */
public class AllowCancel {
    public int cancelStatus;
    public String title;
    public String content;

    public int getCancelStatus() {
        return cancelStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
