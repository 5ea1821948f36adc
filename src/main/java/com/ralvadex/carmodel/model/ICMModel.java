/*
 * A one-method contract for models that need an initialize call.
 */
package com.ralvadex.carmodel.model;

public interface ICMModel {
    void initialize();
}
