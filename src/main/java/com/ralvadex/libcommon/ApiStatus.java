/*
 * Maps a request's outcome to the int that is reported: 1 for success, 0 for error.
 */
package com.ralvadex.libcommon;

/**
 * 接口请求的结果,随页面耗时统计上报(api_status)
 */
public enum ApiStatus {
    API_SUCCESS(1),
    API_ERROR(0);

    private final int status;

    ApiStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
