package com.ralvadex.emoji.down;

/**
 * Told the bytes read so far of a download, its length and whether it is done.
 */
public interface DownloadProgressListener {
    void progress(long read, long contentLength, boolean done);
}
