// Stand-in for RxPermissions' Permission (RxJava 1 line, not served): one permission's answer.
package com.tbruyelle.rxpermissions;

public class Permission {

    public final String name;
    public final boolean granted;
    /**
     * False for a denied permission means the user chose never to be asked again.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
