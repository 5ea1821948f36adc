// Stand-in for Umeng share: settings of UMShareAPI.
package com.umeng.socialize;

public class UMShareConfig {

    /** Whether fetching a profile asks for authorisation first; the stand-in signs in to no platform. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
