/*
 * Holds one photo's server id, path and pixel size; serializable so it can travel inside a
 * serializable Question.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * A photo of a question or answer.
 */
public class QaPhoto implements Serializable {
    public int id;
    public String path;
    public int width;
    public int height;

    /**
     * Leaves id, width and height at 0 and path null until set field by field.
     */
    public QaPhoto() {
    }

    public QaPhoto(int id, String path, int width, int height) {
        this.id = id;
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
