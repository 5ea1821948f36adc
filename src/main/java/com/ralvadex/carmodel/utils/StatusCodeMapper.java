/*
 * Maps "1" to "5", "-1" to "2" and "0" to "4". Any other string, including null, maps to "0".
 */
package com.ralvadex.carmodel.utils;

public class StatusCodeMapper {
    public static String mapCode(String code) {
        if ("1".equals(code)) {
            return "5";
        } else if ("-1".equals(code)) {
            return "2";
        } else if ("0".equals(code)) {
            return "4";
        } else {
            return "0";
        }
    }
}
