/*
 * Holds one permission's name, whether it was granted, and whether the rationale is still shown.
 * All three fields are final and set once in the constructor.
 */
package com.ralvadex.libcommon.tools.permission;

/**
 * 一个权限的请求结果
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    /** 系统是否还会为此权限显示说明(用户未选"不再询问") */
    public final boolean shouldShowRequestPermissionRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
