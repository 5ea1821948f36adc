package com.ralvadex.libcommon.net.retrofit2;

/**
 * An error the backend reported, shown to the user by its message.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
