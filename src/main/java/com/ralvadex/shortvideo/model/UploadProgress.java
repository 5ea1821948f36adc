/*
 * An immutable snapshot of one upload: its cover image plus bytes sent and bytes total, all fixed
 * at construction.
 */
package com.ralvadex.shortvideo.model;

/** How far a recorded video's upload has gone. */
public class UploadProgress {
    private final String coverImage;
    /**
     * The constructor does not check this against totalBytes. A caller computing a fraction
     * divides by totalBytes, which may be zero.
     */
    private final long uploadBytes;
    private final long totalBytes;

    public UploadProgress(String coverImage, long uploadBytes, long totalBytes) {
        this.coverImage = coverImage;
        this.uploadBytes = uploadBytes;
        this.totalBytes = totalBytes;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
