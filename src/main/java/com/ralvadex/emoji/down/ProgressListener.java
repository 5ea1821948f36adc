package com.ralvadex.emoji.down;

/**
 * Told the bytes read so far of a response, its length and whether it is done.
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
