package com.ralvadex.libcommon.tools;

/**
 * 回调接口
 */
public interface Callback {

    /**
     * The operation starts; then exactly one of onSuccess and onFailure follows.
     */
    void onStart();

    void onSuccess();

    void onFailure();
}
