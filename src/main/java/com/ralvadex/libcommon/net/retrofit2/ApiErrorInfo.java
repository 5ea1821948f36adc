package com.ralvadex.libcommon.net.retrofit2;

/**
 * What a failed envelope tells: its status, its message and the whole answer as JSON.
 */
public interface ApiErrorInfo {

    int getStatus();

    String getMessage();

    String getOriginJsonString();
}
