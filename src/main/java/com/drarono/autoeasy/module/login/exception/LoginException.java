package com.drarono.autoeasy.module.login.exception;

/**
 * A sign-in request that failed: the server refused it or answered with an error code.
 */
public class LoginException extends RuntimeException {

    public LoginException(String message) {
        super(message);
    }
}
