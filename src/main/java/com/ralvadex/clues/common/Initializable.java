package com.ralvadex.clues.common;

/**
 * A part that is set up once, right after it is created.
 */
public interface Initializable {
    void initialize();
}
