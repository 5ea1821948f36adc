/*
 * Holds the path string of a single photo.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class QaPhoto {
    public String path;
}
