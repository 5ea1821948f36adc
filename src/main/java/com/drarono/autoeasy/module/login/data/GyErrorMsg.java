package com.drarono.autoeasy.module.login.data;

/**
 * The JSON message of a failed one-tap login: the operator's error code.
 */
public class GyErrorMsg {

    public String errorCode;
}
