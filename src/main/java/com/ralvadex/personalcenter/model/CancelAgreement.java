package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The terms shown before an account is cancelled, and the token that lets the cancellation go on.
 */
public class CancelAgreement {
    public String token;
    public List<Content> contents;

    public static class Content {
        public String content;
    }
}
