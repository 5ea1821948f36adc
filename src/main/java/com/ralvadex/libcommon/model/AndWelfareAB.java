package com.ralvadex.libcommon.model;

/**
 * Whether the welfare centre is on.
 */
public class AndWelfareAB {
    public boolean open;
}
