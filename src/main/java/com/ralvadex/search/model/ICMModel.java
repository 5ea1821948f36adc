package com.ralvadex.search.model;

/**
 * A model that creates its API service in initialize().
 */
public interface ICMModel {
    void initialize();
}
