/*
 * Form-style encoding: a space becomes "+", and "a&b" becomes "a%26b".
 */
package com.ralvadex.carmodel.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A request parameter's text URL-encoded (UTF-8); null becomes "".
 */
public final class ParamEncoder {

    private ParamEncoder() {
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
