package com.ralvadex.libcommon.model;

/**
 * The Android A/B test: a fixed filter, or the percentage of devices put into group B.
 */
public class AndAbTestModel {
    public String filters;
    public int percent;
}
