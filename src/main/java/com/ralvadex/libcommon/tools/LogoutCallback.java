package com.ralvadex.libcommon.tools;

/**
 * Hears how a sign-out went: onSuccess or onFailure, then onComplete.
 */
public interface LogoutCallback {
    void onSuccess();

    void onFailure();

    void onComplete();
}
