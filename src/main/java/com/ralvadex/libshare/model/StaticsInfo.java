/*
 * The statistics source of a share: ShareDispatcher puts the content id in refid and the content
 * type in reftitle.
 */
package com.ralvadex.libshare.model;

/**
 * 分享统计的来源:内容id(refid)与内容类型(reftitle)
 */
public class StaticsInfo {
    public String refid;
    public String reftitle;

    public StaticsInfo(String refid, String reftitle) {
        this.refid = refid;
        this.reftitle = reftitle;
    }
}
