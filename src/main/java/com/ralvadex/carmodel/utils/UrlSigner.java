/*
 * A public class that declares no fields or methods of its own.
 */
package com.ralvadex.carmodel.utils;

public class UrlSigner {
}
