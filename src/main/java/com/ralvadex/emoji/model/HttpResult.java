package com.ralvadex.emoji.model;

/**
 * The envelope of the emoji pack answer (status 1 is success).
 */
public class HttpResult<T> {
    public int status;
    public String message;
    public T data;
}
