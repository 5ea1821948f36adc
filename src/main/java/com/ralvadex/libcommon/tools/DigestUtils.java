/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes each byte as two lowercase hex digits,
 * high nibble first. null is hashed as empty text.
 */
package com.ralvadex.libcommon.tools;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要:文字的 MD5,32 位小写十六进制
 */
public class DigestUtils {

    public static String digest(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xf keeps negative bytes in range: for byte -1 (0xff) both nibbles
                // are 15, giving "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
