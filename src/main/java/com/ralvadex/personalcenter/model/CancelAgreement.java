package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The terms shown before an account is cancelled.
 */
public class CancelAgreement {
    public List<Content> contents;

    public static class Content {
        public String content;
    }
}
