package com.ralvadex.clues.bean;

/**
 * The server's message about an upload.
 */
public class MessageInfoBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
