// Stand-in for Umeng share: a WeChat mini program to share; the stand-in shares its web page.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String webUrl) {
        this.url = webUrl;
    }

    /** The page inside the mini program; only WeChat itself opens it. */
    public void setPath(String path) {
    }

    /** The mini program's id; only WeChat itself opens it. */
    public void setUserName(String userName) {
    }
}
