package com.ralvadex.libinteraction_qa.model;

/**
 * A photo as a question or answer is saved with it.
 */
public class PhotoModel {
    public int id;
    public String path;
    public int width;
    public int height;

    public PhotoModel(int id, String path, int width, int height) {
        this.id = id;
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
