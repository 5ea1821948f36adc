// Stand-in for Tencent LiteAV's TXBitrateItem: one bitrate of an adaptive stream, ordered by bitrate.
package com.tencent.rtmp;

public class TXBitrateItem implements Comparable<TXBitrateItem> {
    public int index;
    public int width;
    public int height;
    public int bitrate;

    @Override
    public int compareTo(TXBitrateItem other) {
        return bitrate < other.bitrate ? -1 : (bitrate == other.bitrate ? 0 : 1);
    }
}
