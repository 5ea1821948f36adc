package com.ralvadex.libcommon.tools;

/**
 * 回调接口
 */
public interface Callback {

    /**
     * All three events must be implemented; what each one signals is decided by the code that
     * invokes it.
     */
    void onEventOne();

    void onEventTwo();

    void onEventThree();
}
