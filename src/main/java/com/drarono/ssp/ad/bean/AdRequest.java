/*
 * An ad request that adds untyped city, config, model and pid, plus a series id.
 */
package com.drarono.ssp.ad.bean;

public class AdRequest extends com.drarono.ssp.ad.bean.AdInfo {
    public Object cityId;
    public Object configId;
    public Object modelId;
    public Object pid;
    public int serialId;
}
