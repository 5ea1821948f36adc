// Stand-in for Tencent LiteAV's TXImageSprite: seek thumbnails of a video (this stand-in has none).
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public class TXImageSprite {
    public TXImageSprite(Context context) {
    }

    public void setVTTUrlAndImageUrls(String vttUrl, List<String> imageUrls) {
    }

    /** No sprite images are fetched, so there is no thumbnail for any time. */
    public Bitmap getThumbnail(float time) {
        return null;
    }

    public void release() {
    }
}
