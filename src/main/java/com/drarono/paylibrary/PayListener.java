package com.drarono.paylibrary;

/**
 * A pay channel's start and finish (with the SDK's result string), told to PayHelper.
 */
public interface PayListener {
    void onPayStart(int payType);

    void onPayFinish(int payType, String result);
}
