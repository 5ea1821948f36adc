package com.ralvadex.personalcenter.model;

/**
 * A newer version of the app: its version, whether it must be installed (versionType 2), the notes
 * shown to the user and where the package downloads from.
 */
public class AppUpgradeInfo {
    public String version;
    public int versionType;
    public String title;
    public String content;
    public String downloadUrl;
}
