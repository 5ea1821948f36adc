/*
 * Carries a failed login reply as an exception, holding the server status code, its message and an
 * optional payload. The status and message are also joined into the exception text. The
 * ApiErrorInfo constructor parses the reply's original JSON as ErrorUser and keeps its data field
 * as the payload.
 */
package com.drarono.autoeasy.module.login.exception;

import carmodel.presenter.JsonUtil;

import android.support.annotation.NonNull;

import com.ralvadex.libcommon.net.retrofit2.ApiErrorInfo;
import com.drarono.autoeasy.module.login.data.ErrorUser;

/**
 * 登录失败
 */

public class LoginFailureException extends LoginException {

    public static final int STATUS_SUCCESS = 1;

    /**
     * 登录失败
     */
    public static final int STATUS_FAILURE = 0;

    /**
     * 参数错误
     */
    public static final int STATUS_ARGUMENTS_ERROR = 2;

    public static final int STATUS_OUT_INTERFACE_FAILURE = 7;

    public static final int STATUS_BIND_THIRD_SUCCESS = 202;

    public static final int STATUS_MOBILE_REGISTERED = 206;

    /**
     * Status code as returned by the server, compared against the STATUS_ constants by callers.
     */
    public final int status;
    public final String message;
    /**
     * Extra payload; stays null when the two-argument constructor is used, and is the only mutable
     * field.
     */
    public Object object;

    public LoginFailureException(int status, String message) {
        super("status = " + status + " message = " + message);
        this.status = status;
        this.message = message;
    }

    public LoginFailureException(int status, String message, Object object) {
        super("status = " + status + " message = " + message);
        this.status = status;
        this.message = message;
        this.object = object;
    }


    /**
     * Requires non-null errorInfo; the original JSON string is parsed again here, so the payload
     * comes from the raw reply rather than from errorInfo's own fields.
     */
    public LoginFailureException(@NonNull ApiErrorInfo errorInfo) {
        this(errorInfo.getStatus(), errorInfo.getMessage(), JsonUtil.fromJson(errorInfo.getOriginJsonString(), ErrorUser.class).data);
    }


}
