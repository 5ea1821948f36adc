package com.ralvadex.emoji.model;

/**
 * The current emoji pack on the server: its version and where to download it.
 */
public class MojiBeen {
    public int version;
    public String downloadUrl;
}
