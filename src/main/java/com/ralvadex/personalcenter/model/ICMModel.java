package com.ralvadex.personalcenter.model;

/** A personal-centre model that makes its API service when initialised. */
public interface ICMModel {
    void initialize();
}
