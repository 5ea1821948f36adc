/*
 * Base of ad requests: the device and the ad position, both untyped.
 */
package com.drarono.ssp.ad.bean;

public class AdInfo {
    public Object deviceId;
    public Object positionId;
}
