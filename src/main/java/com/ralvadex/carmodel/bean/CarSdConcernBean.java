/*
 * Carries a single public int attentionType, which reads as 0 until assigned.
 */
package com.ralvadex.carmodel.bean;

public class CarSdConcernBean {
    public int attentionType;
}
