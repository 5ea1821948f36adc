/*
 * Reports a login call that failed with a given HTTP status code.
 */
package com.drarono.autoeasy.module.login.exception;

/**
 * http 错误码异常
 */

public class LoginHttpCodeException extends LoginException {

    /**
     * Kept privately; only the exception text exposes it.
     */
    private final int httpCode;

    public LoginHttpCodeException(int httpCode) {
        super("http code = " + httpCode);
        this.httpCode = httpCode;
    }


}
